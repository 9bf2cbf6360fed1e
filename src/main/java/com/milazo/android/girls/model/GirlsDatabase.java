/*
 * Opens the app's SQLite file "girls.db" at schema version 3 and creates or upgrades its tables
 * from the Table subclasses, each of which builds its own CREATE TABLE statement. getInstance
 * hands out one helper per process. onCreate builds all seven tables for a new install, while
 * onUpgrade adds only the tables that came after the stored version.
 */
package com.milazo.android.girls.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GirlsDatabase extends SQLiteOpenHelper {
	private static GirlsDatabase instance;

	private GirlsDatabase(Context context) {
		super(context, "girls.db", null, 3);
	}

	/**
	 * synchronized so two threads cannot each build a helper; the application context keeps the
	 * static field from holding on to an Activity.
	 */
	public static synchronized GirlsDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new GirlsDatabase(context.getApplicationContext());
		}
		return instance;
	}

	private String articlesSchema() {
		// A fresh table object is built for each schema string and then dropped.
		return new ArticlesTable(this).createTableSql();
	}

	private String relatedLinksSchema() {
		return new RelatedLinksTable(this).createTableSql();
	}

	private String categoriesSchema() {
		return new CategoriesTable(this).createTableSql();
	}

	private String rankingsSchema() {
		return new RankingsTable(this).createTableSql();
	}

	private String keywordsSchema() {
		return new KeywordsTable(this).createTableSql();
	}

	private String rankingArticlesSchema() {
		return new RankingArticlesTable(this).createTableSql();
	}

	private String keywordArticlesSchema() {
		return new KeywordArticlesTable(this).createTableSql();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(articlesSchema());
		db.execSQL(relatedLinksSchema());
		db.execSQL(categoriesSchema());
		db.execSQL(rankingsSchema());
		db.execSQL(keywordsSchema());
		db.execSQL(rankingArticlesSchema());
		db.execSQL(keywordArticlesSchema());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// From version 1 both blocks run and add four tables; from version 2 only the second block
		// runs. Tables that already exist are not altered here.
		if (oldVersion < 2) {
			db.execSQL(rankingsSchema());
			db.execSQL(keywordsSchema());
		}
		if (oldVersion < 3) {
			db.execSQL(rankingArticlesSchema());
			db.execSQL(keywordArticlesSchema());
		}
	}
}
