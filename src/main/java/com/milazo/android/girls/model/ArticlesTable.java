/*
 * Declares the articles table for the Table base class: defineColumns sets the table name and adds
 * each column, and GirlsDatabase turns the result into CREATE TABLE SQL through createTableSql.
 * The static names are also the keys Article uses in its ContentValues, so renaming a constant
 * changes the schema and the model together.
 */
package com.milazo.android.girls.model;

import android.provider.BaseColumns;

import com.milazo.android.girls.database.Table;

class ArticlesTable extends Table {
	final GirlsDatabase database;

	ArticlesTable(GirlsDatabase database) {
		super();
		this.database = database;
	}

	@Override
	public void defineColumns() {
		setTableName("articles");
		addPrimaryKey(BaseColumns._ID);
		// The -1 default matches the -1 that Article.getArticleId returns when no article id is
		// set.
		addIntegerColumnWithDefault(ARTICLE_ID, true, true, -1);
		addTextColumn(TITLE, true, false);
		addTextColumn(DATE, true, false);
		addTextColumn(BODY, true, false);
		addIntegerColumnWithDefault(READ, true, false, 0);
		addIntegerColumnWithDefault(FAVORITED, true, false, 0);
		// The -1 default equals the code Category.findByCode maps to the favorites category, and
		// it is also Article.getCategoryCode's fallback.
		addIntegerColumnWithDefault(CATEGORY_CODE, true, false, -1);
		addTextColumn(PERMALINK, true, true);
		addTextColumn(IMAGE_URL, false, false);
		addTextColumn(IMAGE_CAPTION, false, false);
		addTextColumn(VENDER_NAME, true, false);
		addTextColumn(TIMESTAMP, false, false);
	}

	/**
	 * The same strings are read by Article's cursor constructor, so a column left out of a query
	 * projection simply stays unset on the model.
	 */
	public static final String ARTICLE_ID = "article_id";
	public static final String TITLE = "title";
	public static final String DATE = "date";
	public static final String BODY  = "body";
	public static final String READ = "read";
	public static final String FAVORITED = "favorited";
	public static final String CATEGORY_CODE = "category_code";
	public static final String PERMALINK = "permalink";
	public static final String IMAGE_URL = "image_url";
	public static final String IMAGE_CAPTION = "image_caption";
	public static final String VENDER_NAME = "vender_name";
	public static final String TIMESTAMP = "timestamp";
}
