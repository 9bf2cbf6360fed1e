/*
 * Event holds one record and moves it to and from an Apache Thrift protocol. The record has three
 * strings, an int connection code, several short counters, doubles for position, accuracy and
 * direction, a string map and three lists of nested value structs. read consumes tagged fields
 * until the stop marker, and write emits them in field-id order; both call validate, which checks
 * conn against NetworkConstants.connectionTypes. Object fields count as present when non-null.
 * Primitive fields keep presence bits in __isset, which setters, read and the copy constructor
 * turn on. Only the methods that consult a bit (write, toString, isEqualTo for some fields) change
 * behaviour with it.
 */
package com.valvabex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Implements TSerializable so any Thrift protocol can drive read and write, and Cloneable with
 * clone returning a deep copy rather than the shallow copy of Object.clone.
 */
@SuppressWarnings ("all") public class Event implements TSerializable, Serializable, Cloneable {
  // Name passed to writeStructBegin at the start of every write; read does not compare the
  // incoming struct name against it.
  private static final TStruct structDesc = new TStruct("Event");

  // wire type codes: 4 double, 6 i16, 8 i32, 11 string, 12 struct, 13 map, 15 list
  private static final TField eventIDField = new TField("eventID", (byte)11, (short)1);
  // Each descriptor pairs a field name with its wire type code and id; write hands them to
  // writeFieldBegin, and the type codes must match the checks in read's switch, for example conn
  // is declared as type 8 and read only accepts conn when the incoming type is 8.
  private static final TField keyField = new TField("key", (byte)11, (short)2);
  private static final TField timeField = new TField("time", (byte)11, (short)3);
  private static final TField connField = new TField("conn", (byte)8, (short)4);
  private static final TField countHrField = new TField("countHr", (byte)6, (short)5);
  private static final TField countDayField = new TField("countDay", (byte)6, (short)6);
  private static final TField countMonField = new TField("countMon", (byte)6, (short)7);
  private static final TField latField = new TField("lat", (byte)4, (short)8);
  private static final TField lonField = new TField("lon", (byte)4, (short)9);
  private static final TField altField = new TField("alt", (byte)4, (short)10);
  private static final TField uCountField = new TField("uCount", (byte)6, (short)11);
  private static final TField uDurField = new TField("uDur", (byte)6, (short)12);
  // uDict is declared as map type 13; write emits its header with string key and value types, and
  // read only accepts the field when the incoming type is 13.
  private static final TField uDictField = new TField("uDict", (byte)13, (short)13);
  private static final TField horizontalAccuracyField = new TField("horizontalAccuracy", (byte)4, (short)14);
  private static final TField verticalAccuracyField = new TField("verticalAccuracy", (byte)4, (short)15);
  // The three lists are declared as list type 15; write emits each list header with element type
  // 12 (struct), and each element then reads or writes itself.
  private static final TField stringValuesField = new TField("stringValues", (byte)15, (short)16);
  private static final TField numericValuesField = new TField("numericValues", (byte)15, (short)17);
  private static final TField durationValuesField = new TField("durationValues", (byte)15, (short)18);
  private static final TField directionField = new TField("direction", (byte)4, (short)19);
  private static final TField directionAccuracyField = new TField("directionAccuracy", (byte)4, (short)20);

  // For the three string fields, presence is simply non-null; there is no flag, so setting null
  // makes them absent to write and isEqualTo.
  private String eventID;
  private String key;
  private String time;
  // Presence of conn lives in __isset.conn; when the flag is on, validate requires the value to be
  // in NetworkConstants.connectionTypes.
  private int conn;
  private short countHr;
  private short countDay;
  private short countMon;
  private double lat;
  private double lon;
  private double alt;
  private short uCount;
  private short uDur;
  // Null means absent; read replaces it with a fresh HashMap and the copy constructor with a new
  // HashMap holding the same entries.
  private Map<String,String> uDict;
  private double horizontalAccuracy;
  private double verticalAccuracy;
  // A null list means absent; when present, the elements are structs that handle their own
  // serialization.
  private List<StringValue> stringValues;
  private List<NumericValue> numericValues;
  private List<NumericValue> durationValues;
  private double direction;
  private double directionAccuracy;

  /** Metadata for the fields of this struct. */
  public static final Map metaDataMap = Collections.unmodifiableMap(new FieldMetaDataMap());

  // Presence bits for the primitive fields, written by setters, read and the copy constructor and
  // read by write, toString and isEqualTo; being final, the copy constructor copies each bit into
  // this object's own instance instead of sharing the other's.
  private final IsSetFlags __isset = new IsSetFlags();


  // Leaves strings, map and lists null and primitives at zero, with presence bits in whatever
  // state IsSetFlags starts them.
  public Event() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Event(Event other) {
    if (other.isSetEventID()) {
      this.eventID = other.eventID;
    }
    if (other.isSetKey()) {
      this.key = other.key;
    }
    if (other.isSetTime()) {
      this.time = other.time;
    }
    __isset.conn = other.__isset.conn;
    this.conn = other.conn;
    __isset.countHr = other.__isset.countHr;
    this.countHr = other.countHr;
    __isset.countDay = other.__isset.countDay;
    this.countDay = other.countDay;
    __isset.countMon = other.__isset.countMon;
    this.countMon = other.countMon;
    __isset.lat = other.__isset.lat;
    this.lat = other.lat;
    __isset.lon = other.__isset.lon;
    this.lon = other.lon;
    __isset.alt = other.__isset.alt;
    this.alt = other.alt;
    __isset.uCount = other.__isset.uCount;
    this.uCount = other.uCount;
    __isset.uDur = other.__isset.uDur;
    this.uDur = other.uDur;
    if (other.isSetUDict()) {
      // A new HashMap ensures later puts or removes on either Event's map do not show up in the
      // other; copying the String keys and values by reference is enough since they cannot change.
      Map<String,String> __this__uDict = new HashMap<String,String>();
      for (Map.Entry<String, String> other_element : other.uDict.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__uDict_copy_key = other_element_key;

        String __this__uDict_copy_value = other_element_value;

        __this__uDict.put(__this__uDict_copy_key, __this__uDict_copy_value);
      }
      this.uDict = __this__uDict;
    }
    __isset.horizontalAccuracy = other.__isset.horizontalAccuracy;
    this.horizontalAccuracy = other.horizontalAccuracy;
    __isset.verticalAccuracy = other.__isset.verticalAccuracy;
    this.verticalAccuracy = other.verticalAccuracy;
    if (other.isSetStringValues()) {
      List<StringValue> __this__stringValues = new ArrayList<StringValue>();
      for (StringValue other_element : other.stringValues) {
        // Copying each element through the StringValue copy constructor keeps the two lists from
        // sharing element objects, so mutating an element in one Event leaves the other intact.
        __this__stringValues.add(new StringValue(other_element));
      }
      this.stringValues = __this__stringValues;
    }
    if (other.isSetNumericValues()) {
      List<NumericValue> __this__numericValues = new ArrayList<NumericValue>();
      for (NumericValue other_element : other.numericValues) {
        __this__numericValues.add(new NumericValue(other_element));
      }
      this.numericValues = __this__numericValues;
    }
    if (other.isSetDurationValues()) {
      List<NumericValue> __this__durationValues = new ArrayList<NumericValue>();
      for (NumericValue other_element : other.durationValues) {
        __this__durationValues.add(new NumericValue(other_element));
      }
      this.durationValues = __this__durationValues;
    }
    __isset.direction = other.__isset.direction;
    this.direction = other.direction;
    __isset.directionAccuracy = other.__isset.directionAccuracy;
    this.directionAccuracy = other.directionAccuracy;
  }

  // clone delegates here, so both paths produce the same field-by-field copy built by the copy
  // constructor.
  public Event deepCopy() {
    return new Event(this);
  }

  @Override
  public Object clone() {
    return deepCopy();
  }

  // Because presence for strings is a null test, passing null here makes eventID absent again, and
  // write will then omit field 1.
  public void setEventID(String eventID) {
    this.eventID = eventID;
  }

  /** Returns true if field eventID is set (has been assigned a value) and false otherwise */
  public boolean isSetEventID() {
    return this.eventID != null;
  }

  public void setKey(String key) {
    this.key = key;
  }

  /** Returns true if field key is set (has been assigned a value) and false otherwise */
  public boolean isSetKey() {
    return this.key != null;
  }

  public void setTime(String time) {
    this.time = time;
  }

  /** Returns true if field time is set (has been assigned a value) and false otherwise */
  public boolean isSetTime() {
    return this.time != null;
  }

  // No check happens here; an out-of-range code is only rejected when validate runs at the next
  // write or at the end of a read.
  public void setConn(int conn) {
    this.conn = conn;
    __isset.conn = true;
  }

  /** Returns true if field conn is set (has been assigned a value) and false otherwise */
  public boolean isSetConn() {
    return __isset.conn;
  }

  // Turns on the presence bit, though write and isEqualTo treat countHr as always present
  // regardless of it.
  public void setCountHr(short countHr) {
    this.countHr = countHr;
    __isset.countHr = true;
  }

  public void setCountDay(short countDay) {
    this.countDay = countDay;
    __isset.countDay = true;
  }

  public void setCountMon(short countMon) {
    this.countMon = countMon;
    __isset.countMon = true;
  }

  // The presence bit decides whether write emits field 8, whether toString prints lat and whether
  // isEqualTo compares it; there is no call that turns it back off.
  public void setLat(double lat) {
    this.lat = lat;
    __isset.lat = true;
  }

  /** Returns true if field lat is set (has been assigned a value) and false otherwise */
  public boolean isSetLat() {
    return __isset.lat;
  }

  public void setLon(double lon) {
    this.lon = lon;
    __isset.lon = true;
  }

  /** Returns true if field lon is set (has been assigned a value) and false otherwise */
  public boolean isSetLon() {
    return __isset.lon;
  }

  public void setAlt(double alt) {
    this.alt = alt;
    __isset.alt = true;
  }

  /** Returns true if field alt is set (has been assigned a value) and false otherwise */
  public boolean isSetAlt() {
    return __isset.alt;
  }

  // As with the other counters, write always emits uCount and isEqualTo always compares it,
  // whether or not this bit is on.
  public void setUCount(short uCount) {
    this.uCount = uCount;
    __isset.uCount = true;
  }

  /** Returns true if field uDict is set (has been assigned a value) and false otherwise */
  public boolean isSetUDict() {
    return this.uDict != null;
  }

  // Turns on the bit that makes write emit field 14 and toString print the value.
  public void setHorizontalAccuracy(double horizontalAccuracy) {
    this.horizontalAccuracy = horizontalAccuracy;
    __isset.horizontalAccuracy = true;
  }

  /** Returns true if field horizontalAccuracy is set (has been assigned a value) and false otherwise */
  public boolean isSetHorizontalAccuracy() {
    return __isset.horizontalAccuracy;
  }

  /** Returns true if field verticalAccuracy is set (has been assigned a value) and false otherwise */
  public boolean isSetVerticalAccuracy() {
    return __isset.verticalAccuracy;
  }

  // Stores the caller's list reference itself, so later changes the caller makes to that list
  // appear in this Event and in what write sends.
  public void setStringValues(List<StringValue> stringValues) {
    this.stringValues = stringValues;
  }

  /** Returns true if field stringValues is set (has been assigned a value) and false otherwise */
  public boolean isSetStringValues() {
    return this.stringValues != null;
  }

  public void setNumericValues(List<NumericValue> numericValues) {
    this.numericValues = numericValues;
  }

  /** Returns true if field numericValues is set (has been assigned a value) and false otherwise */
  public boolean isSetNumericValues() {
    return this.numericValues != null;
  }

  public void setDurationValues(List<NumericValue> durationValues) {
    this.durationValues = durationValues;
  }

  /** Returns true if field durationValues is set (has been assigned a value) and false otherwise */
  public boolean isSetDurationValues() {
    return this.durationValues != null;
  }

  // Turns on the bit that makes write emit field 19 and isEqualTo compare it.
  public void setDirection(double direction) {
    this.direction = direction;
    __isset.direction = true;
  }

  /** Returns true if field direction is set (has been assigned a value) and false otherwise */
  public boolean isSetDirection() {
    return __isset.direction;
  }

  /** Returns true if field directionAccuracy is set (has been assigned a value) and false otherwise */
  public boolean isSetDirectionAccuracy() {
    return __isset.directionAccuracy;
  }

  // Returns false for null and for any object that is not an Event; otherwise the field-by-field
  // rules of isEqualTo decide.
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Event)
      return this.isEqualTo((Event)that);
    return false;
  }

  // For each field, presence on only one side returns false, presence on both compares the values,
  // and absence on both skips the field. Strings, map and lists use equals while primitives use
  // !=. Example: two Events with lat unset on both but different stored lat values are still
  // equal, while lat set on only one makes them unequal.
  public boolean isEqualTo(Event that) {
    if (that == null)
      return false;

    boolean this_present_eventID = true && this.isSetEventID();
    boolean that_present_eventID = true && that.isSetEventID();
    if (this_present_eventID || that_present_eventID) {
      if (!(this_present_eventID && that_present_eventID))
        return false;
      if (!this.eventID.equals(that.eventID))
        return false;
    }

    boolean this_present_key = true && this.isSetKey();
    boolean that_present_key = true && that.isSetKey();
    if (this_present_key || that_present_key) {
      if (!(this_present_key && that_present_key))
        return false;
      if (!this.key.equals(that.key))
        return false;
    }

    boolean this_present_time = true && this.isSetTime();
    boolean that_present_time = true && that.isSetTime();
    if (this_present_time || that_present_time) {
      if (!(this_present_time && that_present_time))
        return false;
      if (!this.time.equals(that.time))
        return false;
    }

    // Both presence values are the literal true, so conn is compared whatever its bit says; an
    // Event that never had setConn and one with setConn(0) compare equal here. The same holds for
    // countHr, countDay, countMon, uCount and uDur.
    boolean this_present_conn = true;
    boolean that_present_conn = true;
    if (this_present_conn || that_present_conn) {
      if (!(this_present_conn && that_present_conn))
        return false;
      if (this.conn != that.conn)
        return false;
    }

    boolean this_present_countHr = true;
    boolean that_present_countHr = true;
    if (this_present_countHr || that_present_countHr) {
      if (!(this_present_countHr && that_present_countHr))
        return false;
      if (this.countHr != that.countHr)
        return false;
    }

    boolean this_present_countDay = true;
    boolean that_present_countDay = true;
    if (this_present_countDay || that_present_countDay) {
      if (!(this_present_countDay && that_present_countDay))
        return false;
      if (this.countDay != that.countDay)
        return false;
    }

    boolean this_present_countMon = true;
    boolean that_present_countMon = true;
    if (this_present_countMon || that_present_countMon) {
      if (!(this_present_countMon && that_present_countMon))
        return false;
      if (this.countMon != that.countMon)
        return false;
    }

    boolean this_present_lat = true && this.isSetLat();
    boolean that_present_lat = true && that.isSetLat();
    if (this_present_lat || that_present_lat) {
      if (!(this_present_lat && that_present_lat))
        return false;
      // Uses primitive != on doubles, so a NaN lat on both sides counts as unequal and 0.0 against
      // -0.0 counts as equal; the other double fields follow the same rule.
      if (this.lat != that.lat)
        return false;
    }

    boolean this_present_lon = true && this.isSetLon();
    boolean that_present_lon = true && that.isSetLon();
    if (this_present_lon || that_present_lon) {
      if (!(this_present_lon && that_present_lon))
        return false;
      if (this.lon != that.lon)
        return false;
    }

    boolean this_present_alt = true && this.isSetAlt();
    boolean that_present_alt = true && that.isSetAlt();
    if (this_present_alt || that_present_alt) {
      if (!(this_present_alt && that_present_alt))
        return false;
      if (this.alt != that.alt)
        return false;
    }

    boolean this_present_uCount = true;
    boolean that_present_uCount = true;
    if (this_present_uCount || that_present_uCount) {
      if (!(this_present_uCount && that_present_uCount))
        return false;
      if (this.uCount != that.uCount)
        return false;
    }

    boolean this_present_uDur = true;
    boolean that_present_uDur = true;
    if (this_present_uDur || that_present_uDur) {
      if (!(this_present_uDur && that_present_uDur))
        return false;
      if (this.uDur != that.uDur)
        return false;
    }

    boolean this_present_uDict = true && this.isSetUDict();
    boolean that_present_uDict = true && that.isSetUDict();
    if (this_present_uDict || that_present_uDict) {
      if (!(this_present_uDict && that_present_uDict))
        return false;
      // Map.equals compares entries regardless of iteration order, so two maps built in different
      // orders with the same pairs match.
      if (!this.uDict.equals(that.uDict))
        return false;
    }

    boolean this_present_horizontalAccuracy = true && this.isSetHorizontalAccuracy();
    boolean that_present_horizontalAccuracy = true && that.isSetHorizontalAccuracy();
    if (this_present_horizontalAccuracy || that_present_horizontalAccuracy) {
      if (!(this_present_horizontalAccuracy && that_present_horizontalAccuracy))
        return false;
      if (this.horizontalAccuracy != that.horizontalAccuracy)
        return false;
    }

    boolean this_present_verticalAccuracy = true && this.isSetVerticalAccuracy();
    boolean that_present_verticalAccuracy = true && that.isSetVerticalAccuracy();
    if (this_present_verticalAccuracy || that_present_verticalAccuracy) {
      if (!(this_present_verticalAccuracy && that_present_verticalAccuracy))
        return false;
      if (this.verticalAccuracy != that.verticalAccuracy)
        return false;
    }

    boolean this_present_stringValues = true && this.isSetStringValues();
    boolean that_present_stringValues = true && that.isSetStringValues();
    if (this_present_stringValues || that_present_stringValues) {
      if (!(this_present_stringValues && that_present_stringValues))
        return false;
      // List.equals is order-sensitive and compares element by element with StringValue.equals, so
      // the same values in another order are unequal.
      if (!this.stringValues.equals(that.stringValues))
        return false;
    }

    boolean this_present_numericValues = true && this.isSetNumericValues();
    boolean that_present_numericValues = true && that.isSetNumericValues();
    if (this_present_numericValues || that_present_numericValues) {
      if (!(this_present_numericValues && that_present_numericValues))
        return false;
      if (!this.numericValues.equals(that.numericValues))
        return false;
    }

    boolean this_present_durationValues = true && this.isSetDurationValues();
    boolean that_present_durationValues = true && that.isSetDurationValues();
    if (this_present_durationValues || that_present_durationValues) {
      if (!(this_present_durationValues && that_present_durationValues))
        return false;
      if (!this.durationValues.equals(that.durationValues))
        return false;
    }

    boolean this_present_direction = true && this.isSetDirection();
    boolean that_present_direction = true && that.isSetDirection();
    if (this_present_direction || that_present_direction) {
      if (!(this_present_direction && that_present_direction))
        return false;
      if (this.direction != that.direction)
        return false;
    }

    boolean this_present_directionAccuracy = true && this.isSetDirectionAccuracy();
    boolean that_present_directionAccuracy = true && that.isSetDirectionAccuracy();
    if (this_present_directionAccuracy || that_present_directionAccuracy) {
      if (!(this_present_directionAccuracy && that_present_directionAccuracy))
        return false;
      if (this.directionAccuracy != that.directionAccuracy)
        return false;
    }

    return true;
  }

  // Every instance returns the same value, which keeps hashCode consistent with equals since any
  // two equal Events get equal hashes.
  @Override
  public int hashCode() {
    return 0;
  }

  /** Reads this struct from the given protocol. */
  @Override
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // Type 0 is the Thrift stop marker written after the last field, so reaching it ends the
      // struct.
      if (field.type == 0) {
        break;
      }
      // Dispatch is on the field id. Each case stores the value only when the type code matches
      // the declared one. Otherwise the payload goes to TProtocolUtil.skip and the field is left
      // unchanged.
      switch (field.id) {
        case 1: // EVENT_ID
          if (field.type == 11) {
            this.eventID = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // KEY
          if (field.type == 11) {
            this.key = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // TIME
          if (field.type == 11) {
            this.time = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // CONN
          if (field.type == 8) {
            this.conn = iprot.readI32();
            __isset.conn = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // COUNT_HR
          if (field.type == 6) {
            this.countHr = iprot.readI16();
            __isset.countHr = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // COUNT_DAY
          if (field.type == 6) {
            this.countDay = iprot.readI16();
            __isset.countDay = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // COUNT_MON
          if (field.type == 6) {
            this.countMon = iprot.readI16();
            __isset.countMon = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // LAT
          if (field.type == 4) {
            this.lat = iprot.readDouble();
            __isset.lat = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9: // LON
          if (field.type == 4) {
            this.lon = iprot.readDouble();
            __isset.lon = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10: // ALT
          if (field.type == 4) {
            this.alt = iprot.readDouble();
            __isset.alt = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11: // U_COUNT
          if (field.type == 6) {
            this.uCount = iprot.readI16();
            __isset.uCount = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12: // U_DUR
          if (field.type == 6) {
            this.uDur = iprot.readI16();
            __isset.uDur = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 13: // U_DICT
          if (field.type == 13) {
            {
              TMap _map0 = iprot.readMapBegin();
              // Presizing to twice the entry count keeps the map under its 0.75 load factor while
              // filling, for example 6 entries gives capacity 12, above the 8 needed. A key
              // repeated on the wire leaves only its last value.
              this.uDict = new HashMap<String,String>(2*_map0.size);
              for (int _i1 = 0; _i1 < _map0.size; ++_i1) {
                String _key2;
                String _val3;
                _key2 = iprot.readString();
                _val3 = iprot.readString();
                this.uDict.put(_key2, _val3);
              }
              iprot.readMapEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 14: // HORIZONTAL_ACCURACY
          if (field.type == 4) {
            this.horizontalAccuracy = iprot.readDouble();
            __isset.horizontalAccuracy = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 15: // VERTICAL_ACCURACY
          if (field.type == 4) {
            this.verticalAccuracy = iprot.readDouble();
            __isset.verticalAccuracy = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 16: // STRING_VALUES
          if (field.type == 15) {
            {
              TList _list4 = iprot.readListBegin();
              // The list is presized to the declared count; each element reads itself from the
              // same protocol, so it consumes exactly its own bytes before the next element
              // starts.
              this.stringValues = new ArrayList<StringValue>(_list4.size);
              for (int _i5 = 0; _i5 < _list4.size; ++_i5) {
                StringValue _elem6;
                _elem6 = new StringValue();
                _elem6.read(iprot);
                this.stringValues.add(_elem6);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 17: // NUMERIC_VALUES
          if (field.type == 15) {
            {
              TList _list7 = iprot.readListBegin();
              this.numericValues = new ArrayList<NumericValue>(_list7.size);
              for (int _i8 = 0; _i8 < _list7.size; ++_i8) {
                NumericValue _elem9;
                _elem9 = new NumericValue();
                _elem9.read(iprot);
                this.numericValues.add(_elem9);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 18: // DURATION_VALUES
          if (field.type == 15) {
            {
              TList _list10 = iprot.readListBegin();
              this.durationValues = new ArrayList<NumericValue>(_list10.size);
              for (int _i11 = 0; _i11 < _list10.size; ++_i11) {
                NumericValue _elem12;
                _elem12 = new NumericValue();
                _elem12.read(iprot);
                this.durationValues.add(_elem12);
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 19: // DIRECTION
          if (field.type == 4) {
            this.direction = iprot.readDouble();
            __isset.direction = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 20: // DIRECTION_ACCURACY
          if (field.type == 4) {
            this.directionAccuracy = iprot.readDouble();
            __isset.directionAccuracy = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Skipping ids this class does not know lets input with extra fields still parse, with
        // those fields dropped.
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      // Called after every field, including skipped ones, so the protocol stays in step for the
      // next readFieldBegin.
      iprot.readFieldEnd();
    }
    // validate runs only after the whole struct has been consumed, so when conn is invalid the
    // exception comes after this object's fields have already been overwritten.
    iprot.readStructEnd();

    // reject an out-of-range conn value
    validate();
  }

  /** Writes this struct to the given protocol. */
  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(structDesc);
    if (this.eventID != null) {
      oprot.writeFieldBegin(eventIDField);
      oprot.writeString(this.eventID);
      oprot.writeFieldEnd();
    }
    if (this.key != null) {
      oprot.writeFieldBegin(keyField);
      oprot.writeString(this.key);
      oprot.writeFieldEnd();
    }
    if (this.time != null) {
      oprot.writeFieldBegin(timeField);
      oprot.writeString(this.time);
      oprot.writeFieldEnd();
    }
    // conn is emitted even when its bit is off; an Event that never had setConn sends 0 without
    // validate checking it, and the receiving read then marks conn set and validates that 0.
    oprot.writeFieldBegin(connField);
    oprot.writeI32(this.conn);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(countHrField);
    oprot.writeI16(this.countHr);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(countDayField);
    oprot.writeI16(this.countDay);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(countMonField);
    oprot.writeI16(this.countMon);
    oprot.writeFieldEnd();
    if (isSetLat()) {
      oprot.writeFieldBegin(latField);
      oprot.writeDouble(this.lat);
      oprot.writeFieldEnd();
    }
    if (isSetLon()) {
      oprot.writeFieldBegin(lonField);
      oprot.writeDouble(this.lon);
      oprot.writeFieldEnd();
    }
    if (isSetAlt()) {
      oprot.writeFieldBegin(altField);
      oprot.writeDouble(this.alt);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(uCountField);
    oprot.writeI16(this.uCount);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(uDurField);
    oprot.writeI16(this.uDur);
    oprot.writeFieldEnd();
    if (this.uDict != null) {
      oprot.writeFieldBegin(uDictField);
      {
        // The header carries string type for key and value plus the entry count; entries then
        // follow key-then-value in HashMap iteration order, so byte output can differ between maps
        // holding the same pairs.
        oprot.writeMapBegin(new TMap((byte)11, (byte)11, this.uDict.size()));
        for (Map.Entry<String, String> _iter13 : this.uDict.entrySet())        {
          oprot.writeString(_iter13.getKey());
          oprot.writeString(_iter13.getValue());
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    if (isSetHorizontalAccuracy()) {
      oprot.writeFieldBegin(horizontalAccuracyField);
      oprot.writeDouble(this.horizontalAccuracy);
      oprot.writeFieldEnd();
    }
    if (isSetVerticalAccuracy()) {
      oprot.writeFieldBegin(verticalAccuracyField);
      oprot.writeDouble(this.verticalAccuracy);
      oprot.writeFieldEnd();
    }
    if (this.stringValues != null) {
      if (isSetStringValues()) {
        oprot.writeFieldBegin(stringValuesField);
        {
          // The list header carries struct type 12 and the current size; each element then writes
          // itself, so the count must not change while the loop runs.
          oprot.writeListBegin(new TList((byte)12, this.stringValues.size()));
          for (StringValue _iter14 : this.stringValues)          {
            _iter14.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (this.numericValues != null) {
      if (isSetNumericValues()) {
        oprot.writeFieldBegin(numericValuesField);
        {
          oprot.writeListBegin(new TList((byte)12, this.numericValues.size()));
          for (NumericValue _iter15 : this.numericValues)          {
            _iter15.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (this.durationValues != null) {
      if (isSetDurationValues()) {
        oprot.writeFieldBegin(durationValuesField);
        {
          oprot.writeListBegin(new TList((byte)12, this.durationValues.size()));
          for (NumericValue _iter16 : this.durationValues)          {
            _iter16.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (isSetDirection()) {
      oprot.writeFieldBegin(directionField);
      oprot.writeDouble(this.direction);
      oprot.writeFieldEnd();
    }
    if (isSetDirectionAccuracy()) {
      oprot.writeFieldBegin(directionAccuracyField);
      oprot.writeDouble(this.directionAccuracy);
      oprot.writeFieldEnd();
    }
    // The stop marker is what read's loop detects as type 0 to end the struct.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  // Throws TProtocolException when conn is set and NetworkConstants.connectionTypes does not contain it for it. It
  // runs at the end of every read and at the start of every write.
  public void validate() throws TProtocolException {
    // contains receives the int autoboxed to Integer. Example: after setConn(99), with 99 not in
    // connectionTypes, this throws with the message ending in "invalid value 99"; an unset conn is
    // never checked, whatever its stored value.
    if (isSetConn() && !NetworkConstants.connectionTypes.contains(this.conn)) {
      throw new TProtocolException("The field 'conn' has been assigned the invalid value " + this.conn);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Event(");

    sb.append("eventID:");
    if (this.eventID == null) {
      sb.append("null");
    } else {
      sb.append(this.eventID);
    }
    sb.append(", ");
    sb.append("key:");
    if (this.key == null) {
      sb.append("null");
    } else {
      sb.append(this.key);
    }
    sb.append(", ");
    sb.append("time:");
    if (this.time == null) {
      sb.append("null");
    } else {
      sb.append(this.time);
    }
    sb.append(", ");
    sb.append("conn:");
    // The int is autoboxed for the lookup; when connectionNames has an entry for the code, output
    // looks like "conn:NAME (code)", otherwise just the number.
    String conn_name = (String) NetworkConstants.connectionNames.get(this.conn);
    if (conn_name != null) {
      sb.append(conn_name);
      sb.append(" (");
    }
    sb.append(this.conn);
    if (conn_name != null) {
      sb.append(")");
    }
    sb.append(", ");
    sb.append("countHr:");
    sb.append(this.countHr);
    sb.append(", ");
    sb.append("countDay:");
    sb.append(this.countDay);
    sb.append(", ");
    sb.append("countMon:");
    sb.append(this.countMon);
    if (isSetLat()) {
      sb.append(", ");
      sb.append("lat:");
      sb.append(this.lat);
    }
    if (isSetLon()) {
      sb.append(", ");
      sb.append("lon:");
      sb.append(this.lon);
    }
    if (isSetAlt()) {
      sb.append(", ");
      sb.append("alt:");
      sb.append(this.alt);
    }
    sb.append(", ");
    sb.append("uCount:");
    sb.append(this.uCount);
    sb.append(", ");
    sb.append("uDur:");
    sb.append(this.uDur);
    sb.append(", ");
    sb.append("uDict:");
    if (this.uDict == null) {
      sb.append("null");
    } else {
      sb.append(this.uDict);
    }
    if (isSetHorizontalAccuracy()) {
      sb.append(", ");
      sb.append("horizontalAccuracy:");
      sb.append(this.horizontalAccuracy);
    }
    if (isSetVerticalAccuracy()) {
      sb.append(", ");
      sb.append("verticalAccuracy:");
      sb.append(this.verticalAccuracy);
    }
    // The list is printed only when non-null, using its own toString, which in turn calls each
    // element's toString.
    if (isSetStringValues()) {
      sb.append(", ");
      sb.append("stringValues:");
      if (this.stringValues == null) {
        sb.append("null");
      } else {
        sb.append(this.stringValues);
      }
    }
    if (isSetNumericValues()) {
      sb.append(", ");
      sb.append("numericValues:");
      if (this.numericValues == null) {
        sb.append("null");
      } else {
        sb.append(this.numericValues);
      }
    }
    if (isSetDurationValues()) {
      sb.append(", ");
      sb.append("durationValues:");
      if (this.durationValues == null) {
        sb.append("null");
      } else {
        sb.append(this.durationValues);
      }
    }
    if (isSetDirection()) {
      sb.append(", ");
      sb.append("direction:");
      sb.append(this.direction);
    }
    if (isSetDirectionAccuracy()) {
      sb.append(", ");
      sb.append("directionAccuracy:");
      sb.append(this.directionAccuracy);
    }
    sb.append(")");
    return sb.toString();
  }

}
