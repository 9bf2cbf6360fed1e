/*
 * Builds a CREATE TABLE statement from columns that a subclass declares in defineColumns. Each
 * call to createTableSql clears and rebuilds the column list, so it can be called repeatedly. If
 * the subclass declared no primary key, an "_id" INTEGER PRIMARY KEY column is appended last.
 */
package com.milazo.android.girls.database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Table {
  private final List columns;
  private boolean hasPrimaryKey;
  private String tableName;

  public Table() {
    super();
    columns = new ArrayList();
  }

  /**
   * Called from createTableSql; subclasses add columns here in the order they should appear.
   */
  public abstract void defineColumns();

  protected final void setTableName(String tableName) {
    this.tableName = tableName;
  }

  protected void addTextColumn(String name, boolean isNotNull, boolean isUnique) {
    columns.add(new TextColumn(name, isNotNull, isUnique));
  }

  protected void addIntegerColumnWithDefault(String name, boolean isNotNull, boolean isUnique, int defaultValue) {
    columns.add(new IntegerColumn(name, isNotNull, isUnique, defaultValue));
  }

  /**
   * Example: defineColumns adds a non-null "title" text column on table "a" and gives "CREATE
   * TABLE a (title TEXT NOT NULL,_id INTEGER PRIMARY KEY);". The table name must be set before
   * this runs.
   */
  public final String createTableSql() {
    // Reset first so repeated calls don't duplicate columns or keep a stale primary-key flag.
    columns.clear();
    hasPrimaryKey = false;
    defineColumns();

    if (!hasPrimaryKey) {
      addPrimaryKey("_id");
    }

    StringBuilder sql = new StringBuilder();
    String delimiter = "";
    sql.append("CREATE TABLE ");
    sql.append(tableName);
    sql.append(" (");

    for (Iterator iter = columns.iterator(); iter.hasNext();) {
      Column column = (Column) iter.next();
      sql.append(delimiter);
      sql.append(column.toString());
      delimiter = ",";
    }
    sql.append(");");

    return sql.toString();
  }

  protected final void addPrimaryKey(String name) {
    columns.add(new PrimaryKeyColumn(name));
    hasPrimaryKey = true;
  }

  protected void addIntegerColumn(String name, boolean isNotNull, boolean isUnique) {
    columns.add(new IntegerColumn(name, isNotNull, isUnique));
  }
}
