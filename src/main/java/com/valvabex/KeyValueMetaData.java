/*
 * Holds Thrift metadata for a key/value pair, ids 1 and 2, both with default requirement (3).
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class KeyValueMetaData
  extends HashMap
{
  KeyValueMetaData()
  {
    put(1, new FieldMetaData("key", (byte)3, new FieldValueMetaData((byte)11)));
    // Unlike StringPairMetaData, the value here is a Thrift double (4), not a string.
    put(2, new FieldMetaData("value", (byte)3, new FieldValueMetaData((byte)4)));
  }
}
