/*
 * Declares the keyword_articles table, which pairs a keyword with an article and a position in a
 * list. GirlsDatabase creates it for new installs and adds it for databases older than version 3.
 */
package com.milazo.android.girls.model;

import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class KeywordArticlesTable extends Table {
	final GirlsDatabase database;

	KeywordArticlesTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("keyword_articles");
		addPrimaryKey(BaseColumns._ID);
		// The keyword, article and list position are integer columns with no default given here.
		addIntegerColumn(KEYWORD, true, false);
		addIntegerColumn(ARTICLE_ID, true, false);
		addIntegerColumn(LIST_ORDER, true, false);
		addTextColumn(TIMESTAMP, false, false);
	}

	static final String KEYWORD = "keyword";
	static final String ARTICLE_ID = "article_id";
	static final String LIST_ORDER = "list_order";
	static final String TIMESTAMP = "timestamp";
}
