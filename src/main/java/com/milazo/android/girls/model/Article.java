/*
 * Holds one article's column values in a ContentValues map keyed by the ArticlesTable column
 * names, plus an in-memory list of related links that sits outside that map. An Article is filled
 * either from a Cursor, copying only the columns the cursor actually has, or through setters.
 * Getters read the same map back and return -1, 0, false or null when a value is absent.
 * toContentValues hands out that same live map for writing, so later setter calls also change what
 * was handed out. Booleans are stored as the integers 1 and 0.
 */
package com.milazo.android.girls.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.milazo.android.girls.contract.ArticlesContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article {
	/**
	 * Related links live only in memory; toContentValues does not carry them, so they are written
	 * separately from the article row.
	 */
	private final ArrayList<RelatedLink> relatedLinks = new ArrayList<RelatedLink>();
	/**
	 * Single store for every column value; all getters and toContentValues read from it.
	 */
	private final ContentValues values = new ContentValues();

	public Article() {
		super();
	}

	/**
	 * Each column is copied only when getColumnIndex finds it, so a cursor with a partial
	 * projection yields an Article whose missing fields keep their fallbacks (-1 ids and category
	 * code, 0 date, false flags, null strings).
	 */
	public Article(Cursor cursor) {
		super();

		int index;
		if ((index = cursor.getColumnIndex(BaseColumns._ID)) != -1) {
			setId(cursor.getLong(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.ARTICLE_ID)) != -1) {
			setArticleId(cursor.getInt(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.CATEGORY_CODE)) != -1) {
			setCategoryCode(cursor.getInt(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.TITLE)) != -1) {
			setTitle(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.PERMALINK)) != -1) {
			setPermalink(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.IMAGE_URL)) != -1) {
			setImageUrl(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.IMAGE_CAPTION)) != -1) {
			setImageCaption(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.BODY)) != -1) {
			setBody(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.FAVORITED)) != -1) {
			// Only exactly 1 counts as true; 0, any other number, or a NULL column (read as 0) all
			// give false.
			setFavorited(cursor.getInt(index) == 1);
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.DATE)) != -1) {
			setDateMillis(cursor.getLong(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.VENDER_NAME)) != -1) {
			setVenderName(cursor.getString(index));
		}

		if ((index = cursor.getColumnIndex(ArticlesTable.READ)) != -1) {
			setRead(cursor.getInt(index) == 1);
		}
	}

	public long getId() {
		Long extracted = values.getAsLong(BaseColumns._ID);
		// -1 marks an article with no _ID yet, for example one built with the no-argument
		// constructor that has never been read from the database.
		return extracted == null ? -1 : extracted.longValue();
	}

	public Category getCategory(ContentResolver resolver) {
		// Code 0 and code -1 resolve to the fixed top and favorites categories without any query;
		// other codes query the provider and can return null when no row matches.
		return Category.findByCode(getCategoryCode(), resolver);
	}

	public void setArticleId(int articleId) {
		values.put(ArticlesTable.ARTICLE_ID, articleId);
	}

	public void setId(long id) {
		values.put(BaseColumns._ID, id);
	}

	public void addRelatedLink(RelatedLink link) {
		relatedLinks.add(link);
	}

	public void setTitle(String title) {
		values.put(ArticlesTable.TITLE, title);
	}

	public void setDate(Date date) {
		// A null date is stored as 0 millis, the same value getDateMillis returns when no date was
		// ever set.
		setDateMillis(date == null ? 0 : date.getTime());
	}

	public void setFavorited(boolean favorited) {
		values.put(ArticlesTable.FAVORITED, favorited ? 1 : 0);
	}

	public int getArticleId() {
		Integer extracted = values.getAsInteger(ArticlesTable.ARTICLE_ID);
		return extracted == null ? -1 : extracted.intValue();
	}

	public void setCategoryCode(int categoryCode) {
		values.put(ArticlesTable.CATEGORY_CODE, categoryCode);
	}

	public void setDateMillis(long millis) {
		values.put(ArticlesTable.DATE, millis);
	}

	public void setPermalink(String permalink) {
		values.put(ArticlesTable.PERMALINK, permalink);
	}

	public void setRead(boolean read) {
		values.put(ArticlesTable.READ, read ? 1 : 0);
	}

	public int getCategoryCode() {
		Integer extracted = values.getAsInteger(ArticlesTable.CATEGORY_CODE);
		return extracted == null ? -1 : extracted.intValue();
	}

	public void setImageUrl(String imageUrl) {
		values.put(ArticlesTable.IMAGE_URL, imageUrl);
	}

	public String getTitle() {
		return values.getAsString(ArticlesTable.TITLE);
	}

	public void setImageCaption(String caption) {
		values.put(ArticlesTable.IMAGE_CAPTION, caption);
	}

	public String getPermalink() {
		return values.getAsString(ArticlesTable.PERMALINK);
	}

	public void setVenderName(String venderName) {
		values.put(ArticlesTable.VENDER_NAME, venderName);
	}

	public String getVenderName() {
		return values.getAsString(ArticlesTable.VENDER_NAME);
	}

	public void setDateFromString(String dateString) {
		// Parsing is left to ArticlesContract.parseDate; if it returns null, setDate stores 0.
		setDate(ArticlesContract.parseDate(dateString));
	}

	public Date getDate() {
		// With no stored date this is new Date(0), the epoch, never null.
		return new Date(getDateMillis());
	}

	public void setBody(String body) {
		values.put(ArticlesTable.BODY, body);
	}

	public long getDateMillis() {
		Long extracted = values.getAsLong(ArticlesTable.DATE);
		return extracted == null ? 0 : extracted.longValue();
	}

	public String getBody() {
		return values.getAsString(ArticlesTable.BODY);
	}

	public boolean isFavorited() {
		Integer extracted = values.getAsInteger(ArticlesTable.FAVORITED);
		// An absent value or any value other than 1 reads as not favorited.
		return (extracted != null && extracted.intValue() == 1) ? true : false;
	}

	public List<RelatedLink> getRelatedLinks() {
		// Returns the live list, so a caller's additions or removals change this article directly.
		return relatedLinks;
	}

	public ContentValues toContentValues() {
		// Returns the backing map itself, so anything the caller puts into or removes from it also
		// changes this article.
		return values;
	}

	@Override
	public String toString() {
		// Only the row id, article id, title and category code are shown; missing ids print as -1
		// and a missing title as null.
		return String.format(
				"<Article: %s => %d, %s => %d, %s => \"%s\", %s => %d>",
				BaseColumns._ID, getId(),
				ArticlesTable.ARTICLE_ID, getArticleId(),
				ArticlesTable.TITLE, getTitle(),
				ArticlesTable.CATEGORY_CODE, getCategoryCode()
		);
	}
}
