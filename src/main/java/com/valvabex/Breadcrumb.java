package com.valvabex;

import java.util.Collections;
import java.util.Map;

/** List element struct: a view of the URL with id urlID, started at viewStart, for duration. */
public class Breadcrumb extends ThriftRecord {
  public static final Map metaDataMap = Collections.unmodifiableMap(new ViewMetaData());

  public Breadcrumb() {
    super("Breadcrumb", metaDataMap);
  }

  public Breadcrumb(short urlID, double duration, String viewStart) {
    super("Breadcrumb", metaDataMap, urlID, duration, viewStart);
  }

  public Breadcrumb(Breadcrumb other) {
    super(other);
  }
}
