/*
 * Holds Thrift metadata for three visit fields, ids 1 to 3, all with default requirement (3).
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class VisitFieldMetaData
  extends HashMap
{
  VisitFieldMetaData()
  {
    // id and visitCount are i16 values (6), and url is a string (11).
    put(1, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)6)));
    put(2, new FieldMetaData("url", (byte)3, new FieldValueMetaData((byte)11)));
    put(3, new FieldMetaData("visitCount", (byte)3, new FieldValueMetaData((byte)6)));
  }
}
