/*
 * The favorites category: a single shared instance with code -1 whose selection picks articles by
 * their favorited flag instead of by category code. Its setters come from NullCategory and do
 * nothing, so its fixed name, label, color and code cannot be changed.
 */
package com.milazo.android.girls.model;

import android.graphics.Color;

class FavoriteCategory extends NullCategory {
	private static final FavoriteCategory INSTANCE = new FavoriteCategory();
	private FavoriteCategory() { }
	public static FavoriteCategory getInstance() { return INSTANCE; }

	@Override
	public int getCode() {
		return -1;
	}

	@Override
	public String getName() {
		return "お気に入り";
	}

	@Override
	public String getLabel() {
		return "お気に入り";
	}

	@Override
	public int getColor() {
		// Parsed on each call rather than stored, because NullCategory's setColor ignores writes.
		return Color.parseColor("#f2c770");
	}

	@Override
	public String[] getWhereArgs() {
		// No arguments, because the clause below has no placeholder.
		return null;
	}

	@Override
	public String getWhereClause() {
		// Matches the 1 that Article.setFavorited stores for a favorited article.
		return ArticlesTable.FAVORITED + " = 1";
	}

	@Override
	public String toString() {
		return "<FavoriteCategory>";
	}
}
