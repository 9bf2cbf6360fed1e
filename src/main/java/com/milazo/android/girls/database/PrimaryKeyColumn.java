/*
 * Integer column rendered with a trailing PRIMARY KEY, e.g. "_id INTEGER PRIMARY KEY".
 */
package com.milazo.android.girls.database;

class PrimaryKeyColumn extends IntegerColumn {
  public PrimaryKeyColumn(String name) {
    super(name, false, false);
  }

  @Override
  public String buildDefinition() {
    return new StringBuilder(super.buildDefinition()).append(" ").append("PRIMARY KEY").toString();
  }
}
