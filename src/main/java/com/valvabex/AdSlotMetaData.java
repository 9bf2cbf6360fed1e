/*
 * Holds Thrift metadata for four ad slot fields, ids 1 to 4.
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class AdSlotMetaData
  extends HashMap
{
  AdSlotMetaData()
  {
    // Requirement 2 is Thrift's optional; value types are i32 (8) and i16 (6), and slotName is a
    // string (11) with default requirement (3).
    put(1, new FieldMetaData("adSlotID", (byte)2, new FieldValueMetaData((byte)8)));
    put(2, new FieldMetaData("width", (byte)2, new FieldValueMetaData((byte)6)));
    put(3, new FieldMetaData("height", (byte)2, new FieldValueMetaData((byte)6)));
    put(4, new FieldMetaData("slotName", (byte)3, new FieldValueMetaData((byte)11)));
  }
}
