/*
 * Adapts an article cursor into list rows and sorts each row into one of three kinds: the first
 * row, a row that starts a new calendar day, or a plain row. A view binder fills each row's
 * columns first. The adapter then adjusts the header, divider and date-label visibility for that
 * row's kind. Finding the kind means stepping a shared cursor to other rows. Each such lookup
 * locks on the cursor and puts it back where it was, so the adapter's own binding is not
 * disturbed.
 */
package com.milazo.android.girls.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.database.PeachyLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ArticleCursorAdapter extends SimpleCursorAdapter {
  /**
   * FROM_COLUMNS and TO_VIEW_IDS are parallel arrays: entry i of one binds to entry i of the
   * other. So "title" and "read" both bind to the title view, one setting its text and the other
   * its color.
   */
  public static final String[] FROM_COLUMNS = { "category_code", "title", "date", "favorited", "read" };
  /**
   * Query projection. It includes "_id", which CursorAdapter requires and which the binder reads
   * to tag the favorite checkbox.
   */
  public static final String[] ARTICLE_COLUMNS = { "_id", "article_id", "title", "body", "date", "read", "category_code", "favorited",
      "permalink", "image_url", "vender_name" };
  public static final int[] TO_VIEW_IDS = { R.id.article_category, R.id.article_title, R.id.article_date, R.id.favorite_button,
      R.id.article_title };
  /**
   * Holds one SimpleDateFormat per thread, because SimpleDateFormat instances are not thread-safe.
   */
  private static final ThreadLocal DATE_FORMAT = new ArticleDateFormatHolder();
  private static final TimeZone TOKYO_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
  /**
   * The same cursor the adapter binds from, kept so row-kind and date lookups can move to other
   * positions; swapCursor keeps it in step.
   */
  private Cursor cursor;

  /**
   * @param context Context
   * @param layout Layout resource ID
   * @param cursor Results
   * @param listener CheckedChangeListener
   */
  public ArticleCursorAdapter(Context context, int layout, Cursor cursor, CompoundButton.OnCheckedChangeListener listener) {
    super(context, layout, cursor, FROM_COLUMNS, TO_VIEW_IDS, 0);

    this.cursor = cursor;
    // Replaces the default column binding with the article-specific one.
    setViewBinder(new ArticleViewBinder(context.getContentResolver(), listener));
  }

  /**
   * @param context Context
   * @param cursor Results
   * @param listener CheckedChangeListener
   */
  public ArticleCursorAdapter(Context context, Cursor cursor, CompoundButton.OnCheckedChangeListener listener) {
    super(context, R.layout.article_row, cursor, FROM_COLUMNS, TO_VIEW_IDS, 0);

    this.cursor = cursor;
    setViewBinder(new ArticleViewBinder(context.getContentResolver(), listener));
  }

  /**
   * Values returned by getItemViewType and switched on in getView.
   */
  protected static final int TYPE_PLAIN_ROW = 0;
  protected static final int TYPE_DATE_ROW = 1;
  protected static final int TYPE_DATE_HEADER_ROW = 2;

  /**
   * Shows the date label for the first row, filled from that row's "date" column. It leaves
   * list_header as it is so subclasses can decide whether to show it. If moveToPosition fails, the
   * label keeps whatever text the recycled view had.
   */
  protected View bindDateRow(int position, View view, ViewGroup parent) {
    TextView dateText = (TextView) view.findViewById(R.id.list_divider_date);
    dateText.setVisibility(View.VISIBLE);

    synchronized (cursor) {
      int cursorPos = cursor.getPosition();
      if (cursor.moveToPosition(position)) {
        Date date = new Date(cursor.getLong(cursor.getColumnIndex("date")));
        dateText.setText(((SimpleDateFormat) DATE_FORMAT.get()).format(date));
      }
      // Restores the original position even when the move failed, so the caller's row is still
      // current.
      cursor.moveToPosition(cursorPos);
    }

    view.findViewById(R.id.article_row_divider).setVisibility(View.GONE);

    return view;
  }

  @Override
  public Cursor swapCursor(Cursor newCursor) {
    cursor = newCursor;
    // Assigned before delegating, so lookups during the swap already see the new cursor.
    return super.swapCursor(newCursor);
  }

  /**
   * Plain rows hide the header and date label and show the divider between articles.
   */
  protected View bindPlainRow(int position, View view, ViewGroup parent) {
    view.findViewById(R.id.list_header).setVisibility(View.GONE);
    view.findViewById(R.id.article_row_divider).setVisibility(View.VISIBLE);
    TextView dateHeadlineText = (TextView) view.findViewById(R.id.list_divider_date);
    dateHeadlineText.setVisibility(View.GONE);

    return view;
  }

  /**
   * Same date lookup as bindDateRow, but it also hides the header and divider so only the new
   * day's date label marks the boundary.
   */
  protected View bindDateHeaderRow(int position, View view, ViewGroup parent) {
    view.findViewById(R.id.list_header).setVisibility(View.GONE);
    view.findViewById(R.id.article_row_divider).setVisibility(View.GONE);
    TextView dateHeadlineText = (TextView) view.findViewById(R.id.list_divider_date);
    dateHeadlineText.setVisibility(View.VISIBLE);

    synchronized (cursor) {
      int cursorPos = cursor.getPosition();
      if (cursor.moveToPosition(position)) {
        Date date = new Date(cursor.getLong(cursor.getColumnIndex("date")));
        dateHeadlineText.setText(((SimpleDateFormat) DATE_FORMAT.get()).format(date));
      }
      cursor.moveToPosition(cursorPos);
    }

    return view;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) return TYPE_DATE_ROW;

    int rowType = TYPE_PLAIN_ROW;

    if (cursor != null) {
      try {
        synchronized (cursor) {
          int cursorPos = cursor.getPosition();
          if (cursor.moveToPosition(position)) {
            // Hour, minute, second and millisecond are zeroed in Tokyo time so the comparison is
            // by calendar day.
            Calendar curDate = Calendar.getInstance();
            curDate.setTimeZone(TOKYO_TIME_ZONE);
            curDate.setTimeInMillis(cursor.getLong(cursor.getColumnIndex("date")));
            curDate.set(Calendar.HOUR_OF_DAY, 0);
            curDate.set(Calendar.MINUTE, 0);
            curDate.set(Calendar.SECOND, 0);
            curDate.set(Calendar.MILLISECOND, 0);

            if (cursor.moveToPrevious()) {
              Calendar prevDate = Calendar.getInstance();
              prevDate.setTimeZone(TOKYO_TIME_ZONE);
              prevDate.setTimeInMillis(cursor.getLong(cursor.getColumnIndex("date")));
              prevDate.set(Calendar.HOUR_OF_DAY, 0);
              prevDate.set(Calendar.MINUTE, 0);
              prevDate.set(Calendar.SECOND, 0);
              prevDate.set(Calendar.MILLISECOND, 0);

              // Example: previous row at 09:00 on the 2nd and this row at 23:00 on the 1st
              // truncate to the 2nd and the 1st, so the result is a header row. Two rows on the
              // same day compare equal and stay plain.
              if (curDate.getTime().before(prevDate.getTime())) {
                PeachyLog.debug(String.format("prev: %s, cur: %s", prevDate.getTime(), curDate.getTime()));
                rowType = TYPE_DATE_HEADER_ROW;
              }
            }
          }

          cursor.moveToPosition(cursorPos);
        }
      } catch (Exception e) {
        PeachyLog.warnThrowable(e);
      }
    }

    return rowType;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // The binder has already filled every mapped column, so the bind methods below only change
    // visibility and the date text.
    View v = super.getView(position, view, parent);

    switch (getItemViewType(position)) {
      case TYPE_DATE_ROW:
        v = bindDateRow(position, v, parent);
        break;
      case TYPE_DATE_HEADER_ROW:
        v = bindDateHeaderRow(position, v, parent);
        break;
      default:
        v = bindPlainRow(position, v, parent);
    }

    return v;
  }
}
