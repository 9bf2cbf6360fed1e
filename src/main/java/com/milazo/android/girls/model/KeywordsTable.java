/*
 * Declares the keywords table: a primary key, a word column and an optional timestamp, created
 * from GirlsDatabase's onCreate and also during upgrades from version 1.
 */
package com.milazo.android.girls.model;

import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class KeywordsTable extends Table {
	final GirlsDatabase database;

	KeywordsTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("keywords");
		addPrimaryKey(BaseColumns._ID);
		addTextColumn(WORD, true, false);
		addTextColumn(TIMESTAMP, false, false);
	}

	static final String WORD = "word";
	static final String TIMESTAMP = "timestamp";
}
