/*
 * Binder used for keyword lists: it formats the "date" column as full date and time, e.g.
 * "2020/01/05 09:05", and delegates every other column to the article binder.
 */
package com.milazo.android.girls.adapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateTimeViewBinder extends ArticleViewBinder {
  private static final ThreadLocal dateFormats = new FullDateFormatHolder();

  public DateTimeViewBinder(ContentResolver contentResolver, CompoundButton.OnCheckedChangeListener listener) {
    super(contentResolver, listener);
  }

  @Override
  public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
    String column = cursor.getColumnName(columnIndex);
    // Handled before delegating, so the parent's time-only format never applies to this column.
    if ("date".equals(column)) {
      Date date = new Date(cursor.getLong(columnIndex));
      TextView textView = (TextView) view;
      textView.setText(((SimpleDateFormat) dateFormats.get()).format(date));
      return true;
    }

    return super.setViewValue(view, cursor, columnIndex);
  }
}
