/*
 * Holds one related link (row id, article id, URL and title) in a ContentValues map keyed by the
 * RelatedLinksTable names. A link is built from a cursor or through setters and written back with
 * toContentValues, which returns the live map. findByArticleId loads every link whose article_id
 * column equals the given value through the content resolver, building one RelatedLink per row.
 */
package com.milazo.android.girls.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.milazo.android.girls.contract.RelatedLinksContract;

import java.util.ArrayList;
import java.util.List;

public class RelatedLink {
	private final ContentValues values = new ContentValues();
	public RelatedLink() { super(); }
	/**
	 * Copies only the columns the cursor has; the rest stay unset and read back as null.
	 */
	public RelatedLink(Cursor cursor) {
		int index;

		if ((index = cursor.getColumnIndex(BaseColumns._ID)) != -1) {
			setId(cursor.getLong(index));
		}

		if ((index = cursor.getColumnIndex(RelatedLinksTable.ARTICLE_ID)) != -1) {
			setArticleId(cursor.getInt(index));
		}

		if ((index = cursor.getColumnIndex(RelatedLinksTable.URL)) != -1) {
			setUrl(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(RelatedLinksTable.TITLE)) != -1) {
			setTitle(cursor.getString(index));
		}
	}

	/**
	 * Always returns a list, empty when no rows match; the cursor is closed before returning.
	 */
	public static List<RelatedLink> findByArticleId(long id, ContentResolver resolver) {
		Cursor cursor = null;
		List<RelatedLink> links = new ArrayList<RelatedLink>();
		try {
			String[] projection = new String[] {
					BaseColumns._ID, RelatedLinksTable.ARTICLE_ID,
					RelatedLinksTable.URL, RelatedLinksTable.TITLE };
			String selection = RelatedLinksTable.ARTICLE_ID + " = ?";
			// The id is bound as a string argument, e.g. 42 gives {"42"}, and is compared with the
			// article_id column.
			String[] selectionArgs = new String[] { String.valueOf(id) };
			cursor = resolver.query(
					RelatedLinksContract.contentUri,
					projection, selection, selectionArgs, null);
			// A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
			// an empty result skips the loop.
			while (cursor.moveToNext()) {
				links.add(new RelatedLink(cursor));
			}
		} finally {
			// Closing in finally releases the cursor even if building a link throws.
			if (cursor != null) cursor.close();
		}
		return links;
	}

	public String getUrl() {
		return values.getAsString(RelatedLinksTable.URL);
	}

	public void setArticleId(int articleId) {
		values.put(RelatedLinksTable.ARTICLE_ID, articleId);
	}

	public void setId(long id) {
		values.put(BaseColumns._ID, id);
	}

	public void setUrl(String url) {
		values.put(RelatedLinksTable.URL, url);
	}

	public String getTitle() {
		return values.getAsString(RelatedLinksTable.TITLE);
	}

	public void setTitle(String title) {
		values.put(RelatedLinksTable.TITLE, title);
	}

	public ContentValues toContentValues() {
		return values;
	}
}
