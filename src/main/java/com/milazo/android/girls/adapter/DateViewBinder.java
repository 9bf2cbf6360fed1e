/*
 * Binds cursor columns to row views. A column named "date" holds epoch milliseconds and is shown
 * as formatted text. Every other column is passed on to the parent binder.
 */
package com.milazo.android.girls.adapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateViewBinder extends ArticleViewBinder {

	/**
	 * Static, so all binders share it, but each thread calling get() receives its own formatter.
	 */
	private static final ThreadLocal dateFormat = new DateFormatThreadLocal();

	public DateViewBinder(ContentResolver cr, CompoundButton.OnCheckedChangeListener listener) {
		super(cr, listener);
	}

	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		boolean result;

		if ("date".equals(cursor.getColumnName(columnIndex))) {
			// The stored long is read as milliseconds since the epoch; for example, 0 formats as
			// 1970/01/01 plus the local zone offset.
			Date date = new Date(cursor.getLong(columnIndex));
			TextView textView = (TextView) view;
			textView.setText(((SimpleDateFormat) dateFormat.get()).format(date));

			result = true;

		} else {
			result = super.setViewValue(view, cursor, columnIndex);
		}
		
		return result;
	}
}
