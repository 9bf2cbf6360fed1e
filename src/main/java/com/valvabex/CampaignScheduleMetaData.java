/*
 * Holds Thrift metadata for four campaign schedule fields, ids 1 to 4.
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class CampaignScheduleMetaData
  extends HashMap
{
  CampaignScheduleMetaData()
  {
    // startTime and endTime are strings (11) with default requirement (3), and maxImpressions is
    // an i32 (8).
    put(1, new FieldMetaData("startTime", (byte)3, new FieldValueMetaData((byte)11)));
    put(2, new FieldMetaData("endTime", (byte)3, new FieldValueMetaData((byte)11)));
    put(3, new FieldMetaData("maxImpressions", (byte)3, new FieldValueMetaData((byte)8)));
    // dayModifier is the only optional field (requirement 2) and is an i32 (8).
    put(4, new FieldMetaData("dayModifier", (byte)2, new FieldValueMetaData((byte)8)));
  }
}
