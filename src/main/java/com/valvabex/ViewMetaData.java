/*
 * Holds Thrift metadata for three view fields, ids 1 to 3, all with default requirement (3).
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class ViewMetaData
  extends HashMap
{
  ViewMetaData()
  {
    // urlID is an i16 (6), duration is a double (4), and viewStart is a string (11).
    put(1, new FieldMetaData("urlID", (byte)3, new FieldValueMetaData((byte)6)));
    put(2, new FieldMetaData("duration", (byte)3, new FieldValueMetaData((byte)4)));
    put(3, new FieldMetaData("viewStart", (byte)3, new FieldValueMetaData((byte)11)));
  }
}
