/*
 * Holds one keyword row in ContentValues under the keys _ID and "word", filled from a cursor or
 * through setters. toContentValues returns that same live map, so changes made through it also
 * change the record.
 */
package com.milazo.android.girls.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

public class KeywordRecord {
	private final ContentValues values = new ContentValues();
	public KeywordRecord() { }
	public KeywordRecord(Cursor cursor) {
		int i;
		if ((i = cursor.getColumnIndex(BaseColumns._ID)) != -1) {
			setId(cursor.getLong(i));
		}
		// The literal "word" must equal KeywordsTable.WORD; the two are kept in step by hand.
		if ((i = cursor.getColumnIndex("word")) != -1) {
			setWord(cursor.getString(i));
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

	public void setWord(String word) {
		values.put("word", word);
	}

	public String getWord() {
		return values.getAsString("word");
	}

	public ContentValues toContentValues() {
		return values;
	}
}
