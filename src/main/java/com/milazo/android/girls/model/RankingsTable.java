/*
 * Declares the rankings table: a primary key, name, label and an optional timestamp, created from
 * GirlsDatabase's onCreate and during upgrades from version 1.
 */
package com.milazo.android.girls.model;

import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class RankingsTable extends Table {
	final GirlsDatabase database;

	RankingsTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("rankings");
		addPrimaryKey(BaseColumns._ID);
		addTextColumn(NAME, true, false);
		addTextColumn(LABEL, true, false);
		addTextColumn(TIMESTAMP, false, false);
	}

	static final String NAME = "name";
	static final String LABEL = "label";
	static final String TIMESTAMP = "timestamp";
}
