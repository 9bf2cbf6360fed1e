/*
 * Holds Thrift metadata for two fields, ids 1 and 2, both with Thrift's default requirement (3).
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class AdUpdateMetaData
  extends HashMap
{
  AdUpdateMetaData()
  {
    // adVersion is a Thrift i16 (6), and updateBundleURL is a string (11).
    put(1, new FieldMetaData("adVersion", (byte)3, new FieldValueMetaData((byte)6)));
    put(2, new FieldMetaData("updateBundleURL", (byte)3, new FieldValueMetaData((byte)11)));
  }
}
