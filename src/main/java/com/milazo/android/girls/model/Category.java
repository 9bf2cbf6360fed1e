/*
 * Keeps one category's columns in a ContentValues map keyed by the CategoriesTable names, filled
 * from a Cursor or through setters. findByCode turns a numeric code into a Category: 0 and -1 give
 * the fixed TopCategory and FavoriteCategory singletons, and any other code is looked up through
 * the content resolver. getWhereClause and getWhereArgs together form a selection on the articles
 * table that picks this category's articles; subclasses override them to select differently.
 */
package com.milazo.android.girls.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.BaseColumns;

import com.milazo.android.girls.contract.CategoriesContract;

public class Category {
	final private ContentValues values = new ContentValues();
	public Category() {}

	/**
	 * Copies only the columns the cursor has; findByCode's projection leaves out CAT_ORDER, so
	 * categories it returns carry no order value.
	 */
	public Category(Cursor cursor) {
		int i;
		if ((i = cursor.getColumnIndex(BaseColumns._ID)) != -1) {
			setId(cursor.getLong(i));
		}
		if ((i = cursor.getColumnIndex(CategoriesTable.CODE)) != -1) {
			setCode(cursor.getInt(i));
		}
		if ((i = cursor.getColumnIndex(CategoriesTable.NAME)) != -1) {
			setName(cursor.getString(i));
		}
		if ((i = cursor.getColumnIndex(CategoriesTable.LABEL)) != -1) {
			setLabel(cursor.getString(i));
		}
		if ((i = cursor.getColumnIndex(CategoriesTable.COLOR)) != -1) {
			setColor(cursor.getInt(i));
		}
		if ((i = cursor.getColumnIndex(CategoriesTable.CAT_ORDER)) != -1) {
			setCatOrder(cursor.getInt(i));
		}
	}

	/**
	 * Returns null when no stored row has the given code.
	 */
	public static Category findByCode(int code, ContentResolver resolver) {
		Category category = null;
		// code 0 is the top category, -1 the favorites; neither is stored in the database
		if (code == 0) {
			category = TopCategory.getInstance();
		} else if (code == -1) {
			category = FavoriteCategory.getInstance();
		} else {
			Cursor cursor = null;
			try {
				// The limit travels as a URI query parameter for the provider to read.
				Uri uri = CategoriesContract.contentUri.buildUpon()
						.appendQueryParameter("limit", "1").build();
				String[] columns = new String[] {
						BaseColumns._ID, CategoriesTable.NAME,
						CategoriesTable.CODE, CategoriesTable.LABEL,
						CategoriesTable.COLOR
				};
				String where_clause = CategoriesTable.CODE + " = ?";
				String[] where_args = new String[] { String.valueOf(code) };
				cursor = resolver.query(
						uri, columns, where_clause, where_args, null);
				// Zero matching rows, or more than one, leaves category null.
				if (cursor.getCount() == 1) {
					cursor.moveToFirst();
					category = new Category(cursor);
				}
			} finally {
				// Closing in finally releases the cursor even when building the Category throws.
				if (cursor != null) cursor.close();
			}
		}
		return category;
	}

	public long getId() {
		Long extracted = values.getAsLong(BaseColumns._ID);
		// -1 marks a category with no _ID set.
		return extracted == null ? -1 : extracted.longValue();
	}

	public void setId(long id) {
		values.put(BaseColumns._ID, id);
	}

	public void setName(String name) {
		values.put(CategoriesTable.NAME, name);
	}

	public void setCode(int code) {
		values.put(CategoriesTable.CODE, code);
	}

	public void setLabel(String label) {
		values.put(CategoriesTable.LABEL, label);
	}

	public void setCatOrder(int catOrder) {
		values.put(CategoriesTable.CAT_ORDER, catOrder);
	}

	public void setColorFromString(String colorString) {
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name and throws
		// IllegalArgumentException otherwise, in which case the stored color is left unchanged.
		values.put(CategoriesTable.COLOR, Color.parseColor(colorString));
	}

	public void setColor(int color) {
		values.put(CategoriesTable.COLOR, color);
	}

	public int getCode() {
		Integer code = values.getAsInteger(CategoriesTable.CODE);
		// -1 when no code is set, the same number findByCode maps to favorites.
		return code == null ? -1 : code.intValue();
	}

	public String getName() {
		return values.getAsString(CategoriesTable.NAME);
	}

	public String getLabel() {
		return values.getAsString(CategoriesTable.LABEL);
	}

	public int getColor() {
		Integer color = values.getAsInteger(CategoriesTable.COLOR);
		return color != null ? color.intValue() : Color.WHITE;
	}

	/**
	 * Reads the map directly rather than calling getColor, so subclass overrides of getColor do
	 * not affect it; for TopCategory and FavoriteCategory the map is empty and the result is
	 * "#ffffff".
	 */
	public String getColorHex() {
		Integer colorDecimal = values.getAsInteger(CategoriesTable.COLOR);
		if (colorDecimal == null) colorDecimal = Color.WHITE;
		// Alpha is dropped and each channel is written as two lowercase hex digits, e.g.
		// 0xFFC5A785 becomes "#c5a785".
		return String.format("#%02x%02x%02x",
				Color.red(colorDecimal),
				Color.green(colorDecimal),
				Color.blue(colorDecimal));
	}

	public ContentValues toContentValues() {
		return values;
	}

	public String getWhereClause() {
		// One placeholder on the articles table's category column, filled by getWhereArgs.
		return ArticlesTable.CATEGORY_CODE + " = ?";
	}

	public String[] getWhereArgs() {
		// The code as a string, e.g. code 5 gives {"5"}; an unset code gives {"-1"}.
		return new String[] { String.valueOf(getCode()) };
	}

	@Override
	public String toString() {
		return String.format(
				"<Category: %s => %d, %s => %d, %s => \"%s\", %s => \"%s\">",
				BaseColumns._ID, getId(),
				CategoriesTable.CODE, getCode(),
				CategoriesTable.NAME, getName(),
				CategoriesTable.LABEL, getLabel()
		);
	}
}
