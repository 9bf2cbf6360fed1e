/*
 * A ThriftRecord named "NumericValue" whose fields come from KeyValueMetaData; the two-argument
 * constructor puts key and value into the first two fields in id order.
 */
package com.valvabex;

import java.util.Collections;
import java.util.Map;

/** List element struct: a number under a key. */
public class NumericValue extends ThriftRecord {
  /**
   * Must stay public and static: ThriftRecord reads it by reflection to rebuild its fields after
   * Java deserialization.
   */
  public static final Map metaDataMap = Collections.unmodifiableMap(new KeyValueMetaData());

  public NumericValue() {
    super("NumericValue", metaDataMap);
  }

  public NumericValue(String key, double value) {
    super("NumericValue", metaDataMap, key, value);
  }

  public NumericValue(NumericValue other) {
    super(other);
  }
}
