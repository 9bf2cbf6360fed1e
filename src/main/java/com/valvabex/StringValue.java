/*
 * A ThriftRecord named "StringValue" whose fields come from StringPairMetaData; the two-argument
 * constructor puts key and value into the first two fields in id order.
 */
package com.valvabex;

import java.util.Collections;
import java.util.Map;

/** List element struct: a string value under a key. */
public class StringValue extends ThriftRecord {
  public static final Map metaDataMap = Collections.unmodifiableMap(new StringPairMetaData());

  public StringValue() {
    super("StringValue", metaDataMap);
  }

  public StringValue(String key, String value) {
    super("StringValue", metaDataMap, key, value);
  }

  public StringValue(StringValue other) {
    super(other);
  }
}
