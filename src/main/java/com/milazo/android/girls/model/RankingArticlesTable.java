/*
 * Declares the ranking_articles table, which pairs a ranking with an article and its rank.
 * GirlsDatabase creates it for new installs and adds it for databases older than version 3.
 */
package com.milazo.android.girls.model;

import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class RankingArticlesTable extends Table {
	final GirlsDatabase database;

	RankingArticlesTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("ranking_articles");
		addPrimaryKey(BaseColumns._ID);
		addIntegerColumn(RANKING_ID, true, false);
		addIntegerColumn(ARTICLE_ID, true, false);
		// The ranking id, article id and rank are integer columns with no default given here.
		addIntegerColumn(RANK, true, false);
		addTextColumn(TIMESTAMP, false, false);
	}

	public static final String RANKING_ID = "ranking_id";
	public static final String ARTICLE_ID = "article_id";
	public static final String RANK = "rank";
	public static final String TIMESTAMP = "timestamp";
}
