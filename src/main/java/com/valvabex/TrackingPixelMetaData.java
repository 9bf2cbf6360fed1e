package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

// Thrift field metadata keyed by field id
final class TrackingPixelMetaData
  extends HashMap
{
  TrackingPixelMetaData()
  {
    // This single string field uses default requirement 3.
    put(1, new FieldMetaData("trackingPixelURL", (byte)3, new FieldValueMetaData((byte)11)));
  }
}
