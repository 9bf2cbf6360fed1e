/*
 * The top category: a single shared instance with code 0 whose selection is null, so an articles
 * query using it applies no filter and returns every article. Like FavoriteCategory, it inherits
 * NullCategory's no-op setters.
 */
package com.milazo.android.girls.model;

import android.graphics.Color;

class TopCategory extends NullCategory {
	private static TopCategory INSTANCE = new TopCategory();
	private TopCategory() { }
	public static TopCategory getInstance() { return INSTANCE;	}

	@Override
	public int getCode() { return 0; }
	/**
	 * getLabel is not overridden, so the label is null from NullCategory.
	 */
	@Override
	public String getName() { return "トップ"; }
	@Override
	public int getColor() {
		return Color.parseColor("#c5a785");
	}
	@Override
	public String[] getWhereArgs() { return null; }
	/**
	 * Paired with the null arguments above; ContentResolver.query treats a null selection as no
	 * WHERE clause.
	 */
	@Override
	public String getWhereClause() { return null; }
	@Override
	public String toString() {
		return "<TopCategory>";
	}
}
