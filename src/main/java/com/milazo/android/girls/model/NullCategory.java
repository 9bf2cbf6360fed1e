/*
 * A Category whose setters all do nothing and whose getters return fixed empty values, so its
 * state never changes. TopCategory and FavoriteCategory build on it. It does not override
 * getWhereClause, getWhereArgs or getColorHex, so those still read the inherited map, which stays
 * empty.
 */
package com.milazo.android.girls.model;

import android.content.ContentValues;
import android.graphics.Color;

class NullCategory extends Category {
	@Override
	public long getId() { return -1; }
	@Override
	public void setId(long id) {}
	@Override
	public void setCode(int code) {}
	@Override
	public void setName(String name) {}
	@Override
	public int getCode() { return Integer.MIN_VALUE;	}
	@Override
	public void setColor(int color) {}
	@Override
	public void setLabel(String label) {}
	@Override
	public String getName() { return null;	}
	@Override
	public void setColorFromString(String colorHex) {}
	@Override
	public String getLabel() { return null; }
	@Override
	public int getColor() { return Color.TRANSPARENT; }
	@Override
	public ContentValues toContentValues() { return null;	}
	@Override
	public String toString() {
		return "<NullCategory>";
	}
}
