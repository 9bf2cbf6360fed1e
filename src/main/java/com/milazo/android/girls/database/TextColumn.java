/*
 * Column definition with SQL type TEXT and no default.
 */
package com.milazo.android.girls.database;

class TextColumn extends AbstractColumn {
  public TextColumn(String name, boolean isNotNull, boolean isUnique) {
    super(name, "TEXT", isNotNull, isUnique, null);
  }
}
