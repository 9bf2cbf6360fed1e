/*
 * Renders one SQL column definition from its name, type, and constraints.
 */
package com.milazo.android.girls.database;

abstract class AbstractColumn implements Column {
  private final boolean notNull;
  private final boolean unique;
  private final String name;
  private final String type;
  private final String defaultValue;

  public AbstractColumn(String name, String type, boolean isNotNull, boolean isUnique, String defaultValue) {
    this.name = name;
    this.type = type;
    this.notNull = isNotNull;
    this.unique = isUnique;
    this.defaultValue = defaultValue;
  }

  /**
   * Appends the parts in a fixed order: type, NOT NULL, UNIQUE, DEFAULT. Example: "INTEGER NOT
   * NULL DEFAULT 0".
   */
  public String buildDefinition() {
    StringBuilder sql = new StringBuilder();
    sql.append(type);
    if (notNull) {
      sql.append(" NOT NULL");
    }
    if (unique) {
      sql.append(" UNIQUE");
    }
    if (defaultValue != null) {
      sql.append(" DEFAULT " + defaultValue);
    }
    return sql.toString();
  }

  @Override
  public String toString() {
    // Name, a space, then the definition, e.g. "read INTEGER NOT NULL DEFAULT 0".
    return new StringBuilder(String.valueOf(name)).append(" ").append(buildDefinition()).toString();
  }
}
