/*
 * Declares the categories table for the Table base class, whose createTableSql GirlsDatabase runs
 * in onCreate. The column names double as the ContentValues keys Category reads and writes.
 */
package com.milazo.android.girls.model;

import android.graphics.Color;
import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class CategoriesTable extends Table {
	final GirlsDatabase database;

	CategoriesTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("categories");
		addPrimaryKey(BaseColumns._ID);
		addTextColumn(NAME, true, false);
		addTextColumn(CODE, true, true);
		addTextColumn(LABEL, true, false);
		// Rows inserted without a color get Color.WHITE, the same fallback Category.getColor uses.
		addIntegerColumnWithDefault(COLOR, true, false, Color.WHITE);
		addTextColumn(TIMESTAMP, false, false);
		// Rows inserted without an order value get Integer.MIN_VALUE.
		addIntegerColumnWithDefault(CAT_ORDER, true, false, Integer.MIN_VALUE);
	}

	static final String NAME = "name";
	static final String CODE = "code";
	static final String LABEL = "label";
	static final String COLOR = "color";
	static final String TIMESTAMP = "timestamp";

	static final String CAT_ORDER = "cat_order";
}
