/*
 * Maps each Thrift field id of Event to its name, requirement and type in the FieldMetaData form
 * that Thrift uses for reflection over a struct. The byte codes are Thrift constants: requirement
 * 3 is DEFAULT and 2 is OPTIONAL; type 11 is STRING, 8 is I32, 6 is I16, 4 is DOUBLE, 13 is MAP,
 * 15 is LIST and 12 is STRUCT.
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;

/** Field id to metadata for Event. */
final class FieldMetaDataMap
  extends HashMap
{
  /**
   * Keys are int literals autoboxed to Integer, so lookups must pass an Integer, not a Short field
   * id.
   */
  FieldMetaDataMap()
  {
    put(1, new FieldMetaData("eventID", (byte)3, new FieldValueMetaData((byte)11)));
    put(2, new FieldMetaData("key", (byte)3, new FieldValueMetaData((byte)11)));
    put(3, new FieldMetaData("time", (byte)3, new FieldValueMetaData((byte)11)));
    put(4, new FieldMetaData("conn", (byte)3, new FieldValueMetaData((byte)8)));
    put(5, new FieldMetaData("countHr", (byte)3, new FieldValueMetaData((byte)6)));
    put(6, new FieldMetaData("countDay", (byte)3, new FieldValueMetaData((byte)6)));
    put(7, new FieldMetaData("countMon", (byte)3, new FieldValueMetaData((byte)6)));
    // lat, lon and alt, like every double and list field here, are OPTIONAL; the ids, the counters
    // and uDict are DEFAULT.
    put(8, new FieldMetaData("lat", (byte)2, new FieldValueMetaData((byte)4)));
    put(9, new FieldMetaData("lon", (byte)2, new FieldValueMetaData((byte)4)));
    put(10, new FieldMetaData("alt", (byte)2, new FieldValueMetaData((byte)4)));
    put(11, new FieldMetaData("uCount", (byte)3, new FieldValueMetaData((byte)6)));
    put(12, new FieldMetaData("uDur", (byte)3, new FieldValueMetaData((byte)6)));
    put(13, new FieldMetaData("uDict", (byte)3, new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new FieldValueMetaData((byte)11))));
    put(14, new FieldMetaData("horizontalAccuracy", (byte)2, new FieldValueMetaData((byte)4)));
    put(15, new FieldMetaData("verticalAccuracy", (byte)2, new FieldValueMetaData((byte)4)));
    // List elements are recorded only as STRUCT, with no element class named.
    put(16, new FieldMetaData("stringValues", (byte)2, new ListMetaData((byte)15, new FieldValueMetaData((byte)12))));
    put(17, new FieldMetaData("numericValues", (byte)2, new ListMetaData((byte)15, new FieldValueMetaData((byte)12))));
    put(18, new FieldMetaData("durationValues", (byte)2, new ListMetaData((byte)15, new FieldValueMetaData((byte)12))));
    put(19, new FieldMetaData("direction", (byte)2, new FieldValueMetaData((byte)4)));
    put(20, new FieldMetaData("directionAccuracy", (byte)2, new FieldValueMetaData((byte)4)));
  }
}
