/*
 * Holds Thrift metadata for ten location fields, ids 1 to 10, giving each field's name,
 * requirement and Thrift value type.
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

// Thrift field metadata keyed by field id
final class LocationMetaData
  extends HashMap
{
  LocationMetaData()
  {
    // time and rev (id 10) are strings (11), and locTrOn and locSrvOn are booleans (2), all with
    // default requirement (3).
    put(1, new FieldMetaData("time", (byte)3, new FieldValueMetaData((byte)11)));
    put(2, new FieldMetaData("locTrOn", (byte)3, new FieldValueMetaData((byte)2)));
    put(3, new FieldMetaData("locSrvOn", (byte)3, new FieldValueMetaData((byte)2)));
    // Coordinates and accuracies, ids 4 to 8, are optional (2) doubles (4), so they may be absent.
    put(4, new FieldMetaData("lat", (byte)2, new FieldValueMetaData((byte)4)));
    put(5, new FieldMetaData("lon", (byte)2, new FieldValueMetaData((byte)4)));
    put(6, new FieldMetaData("alt", (byte)2, new FieldValueMetaData((byte)4)));
    put(7, new FieldMetaData("horizontalAccuracy", (byte)2, new FieldValueMetaData((byte)4)));
    put(8, new FieldMetaData("verticalAccuracy", (byte)2, new FieldValueMetaData((byte)4)));
    // runs is a list (15) of Run structs (12).
    put(9, new FieldMetaData("runs", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, Run.class))));
    put(10, new FieldMetaData("rev", (byte)3, new FieldValueMetaData((byte)11)));
  }
}
