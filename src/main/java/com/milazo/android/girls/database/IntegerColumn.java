/*
 * Column definition with SQL type INTEGER, optionally with a numeric default.
 */
package com.milazo.android.girls.database;

class IntegerColumn extends AbstractColumn {
  public IntegerColumn(String name, boolean isNotNull, boolean isUnique, int defaultValue) {
    // The default is written as decimal text, so 0 renders as "DEFAULT 0".
    super(name, "INTEGER", isNotNull, isUnique, "" + defaultValue);
  }

  public IntegerColumn(String name, boolean isNotNull, boolean isUnique) {
    super(name, "INTEGER", isNotNull, isUnique, null);
  }
}
