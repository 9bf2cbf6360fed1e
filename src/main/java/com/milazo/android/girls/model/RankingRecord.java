/*
 * Holds one ranking row in ContentValues under the keys _ID, "name" and "label", filled from a
 * cursor or through setters. The constructor copies only the columns the cursor has, and getters
 * return null, or -1 for the id, when a value is absent. toContentValues returns the same live
 * map.
 */
package com.milazo.android.girls.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

public class RankingRecord {
	private final ContentValues values = new ContentValues();
	public RankingRecord() { }
	public RankingRecord(Cursor cursor) {
		int i;
		if ((i = cursor.getColumnIndex(BaseColumns._ID)) != -1) {
			setId(cursor.getLong(i));
		}
		// The literals "name" and "label" must equal RankingsTable.NAME and LABEL; they are kept
		// in step by hand.
		if ((i = cursor.getColumnIndex("name")) != -1) {
			setName(cursor.getString(i));
		}
		if ((i = cursor.getColumnIndex("label")) != -1) {
			setLabel(cursor.getString(i));
		}
	}

	public long getId() {
		Long extracted = values.getAsLong(BaseColumns._ID);
		// -1 marks a record with no _ID set.
		return extracted == null ? -1 : extracted.longValue();
	}
	public void setId(long id) {
		values.put(BaseColumns._ID, id);
	}

	public void setName(String name) {
		values.put("name", name);
	}

	public String getName() {
		return values.getAsString("name");
	}

	public void setLabel(String label) {
		values.put("label", label);
	}

	public String getLabel() {
		return values.getAsString("label");
	}

	public ContentValues toContentValues() {
		return values;
	}
}
