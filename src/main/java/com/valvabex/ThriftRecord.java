/*
 * Reads and writes a Thrift struct generically. describe turns the metadata map into TFields
 * sorted by field id, and values keeps one value per field at the same index. The constructors
 * fill values by position, read matches incoming fields by id and type, and write emits the
 * non-null values in id order. equals, hashCode and toString also work from values. Each subclass
 * must declare a public static metaDataMap, because Java deserialization rebuilds the transient
 * fields from it.
 */
package com.valvabex;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * A list element struct whose fields (strings, i16s and doubles, all default requirement) are
 * described by its field metadata map. Strings are written when non-null; i16s and doubles are
 * always written, as 0 when never set.
 */
abstract class ThriftRecord implements TSerializable, Serializable {
  private final String name;
  /** Described anew from the class's metaDataMap after Java deserialization, not serialized. */
  private transient TField[] fields;
  /**
   * Parallel to fields: values[i] belongs to fields[i], and both arrays have the same length.
   */
  private final Object[] values;

  ThriftRecord(String name, Map metaData, Object... values) {
    this.name = name;
    fields = describe(metaData);
    this.values = new Object[fields.length];
    for (int i = 0; i < fields.length; i++) {
      byte type = fields[i].type;
      // Given values fill fields by position and the rest get defaults by Thrift type code (6 is
      // i16, 4 is double, else null). For example, a record with two string fields built with only
      // "k" holds ["k", null].
      this.values[i] = i < values.length ? values[i]
          : type == 6 ? (Object) (short) 0 : type == 4 ? (Object) 0.0 : null;
    }
  }

  private static TField[] describe(Map metaData) {
    // The TreeMap orders entries by field id, so ids 2 and 1 become fields[0] = id 1 and fields[1]
    // = id 2, whatever order the map gives.
    Map<Integer, FieldMetaData> sorted = new TreeMap<Integer, FieldMetaData>(metaData);
    TField[] fields = new TField[sorted.size()];
    int i = 0;
    for (Map.Entry<Integer, FieldMetaData> entry : sorted.entrySet()) {
      fields[i++] = new TField(entry.getValue().fieldName, entry.getValue().valueMetaData.type,
          entry.getKey().shortValue());
    }
    return fields;
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    try {
      // A subclass without a public static metaDataMap ends up here as an InvalidClassException.
      fields = describe((Map) getClass().getField("metaDataMap").get(null));
    } catch (ReflectiveOperationException e) {
      throw new InvalidClassException(getClass().getName(), e.toString());
    }
  }

  ThriftRecord(ThriftRecord other) {
    name = other.name;
    // The TField array is never changed after describe, so the copy can share it; values is cloned
    // so that setting one copy's value leaves the other as it was.
    fields = other.fields;
    values = other.values.clone();
  }

  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      // Type 0 is Thrift's stop marker, which ends the struct.
      if (field.type == 0) {
        break;
      }
      int index = 0;
      while (index < fields.length && fields[index].id != field.id) {
        index++;
      }
      // A field with an unknown id or a different type is skipped, and its old value stays.
      if (index == fields.length || fields[index].type != field.type) {
        TProtocolUtil.skip(iprot, field.type);
      } else if (field.type == 11) {
        values[index] = iprot.readString();
      } else if (field.type == 6) {
        values[index] = iprot.readI16();
      } else {
        values[index] = iprot.readDouble();
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(new TStruct(name));
    for (int i = 0; i < fields.length; i++) {
      // A null value, such as a string never set, leaves its field out of the output.
      if (values[i] != null) {
        oprot.writeFieldBegin(fields[i]);
        if (fields[i].type == 11) {
          oprot.writeString((String) values[i]);
        } else if (fields[i].type == 6) {
          oprot.writeI16((Short) values[i]);
        } else {
          oprot.writeDouble((Double) values[i]);
        }
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public boolean equals(Object that) {
    // Only the runtime class and the values take part; name and fields follow from the class.
    return that != null && that.getClass() == getClass()
        && Arrays.equals(values, ((ThriftRecord) that).values);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(name).append("(");
    for (int i = 0; i < fields.length; i++) {
      // Produces the form Name(a:x, b:y), with the fields in id order.
      sb.append(i == 0 ? "" : ", ").append(fields[i].name).append(":").append(values[i]);
    }
    return sb.append(")").toString();
  }
}
