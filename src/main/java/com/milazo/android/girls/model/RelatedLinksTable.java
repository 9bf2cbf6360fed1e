/*
 * Declares the related_links table: a primary key, the owning article id, a URL, a title and an
 * optional timestamp. GirlsDatabase creates it in onCreate.
 */
package com.milazo.android.girls.model;

import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class RelatedLinksTable extends Table {
	final GirlsDatabase database;

	RelatedLinksTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("related_links");
		addPrimaryKey(BaseColumns._ID);
		// Rows inserted without an article id get 0.
		addIntegerColumnWithDefault(ARTICLE_ID, true, false, 0);
		addTextColumn(URL, true, false);
		addTextColumn(TITLE, true, false);
		addTextColumn(TIMESTAMP, false, false);
	}

	public static final String ARTICLE_ID = "article_id";
	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String TIMESTAMP = "timestamp";
}
