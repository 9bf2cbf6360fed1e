/*
 * Holds Thrift metadata for a key/value pair, ids 1 and 2, both strings (11) with default
 * requirement (3).
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class StringPairMetaData
  extends HashMap
{
  StringPairMetaData()
  {
    put(1, new FieldMetaData("key", (byte)3, new FieldValueMetaData((byte)11)));
    put(2, new FieldMetaData("value", (byte)3, new FieldValueMetaData((byte)11)));
  }
}
