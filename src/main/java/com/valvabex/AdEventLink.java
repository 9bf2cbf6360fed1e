package com.valvabex;

import java.util.Collections;
import java.util.Map;

/** List element struct: a link of the ad visited visitCount times. */
public class AdEventLink extends ThriftRecord {
  public static final Map metaDataMap = Collections.unmodifiableMap(new VisitFieldMetaData());

  public AdEventLink() {
    super("AdEventLink", metaDataMap);
  }

  public AdEventLink(short id, String url, short visitCount) {
    super("AdEventLink", metaDataMap, id, url, visitCount);
  }

  public AdEventLink(AdEventLink other) {
    super(other);
  }
}
