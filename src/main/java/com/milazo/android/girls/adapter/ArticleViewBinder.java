/*
 * Binds the article cursor's columns to row views: title text, read-state color, favorite
 * checkbox, time of day, and a category badge. Category details are looked up through the content
 * resolver once per code and then cached for later rows. Returning false for any other column
 * hands it back to SimpleCursorAdapter's default binding.
 */
package com.milazo.android.girls.adapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.model.Category;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArticleViewBinder implements SimpleCursorAdapter.ViewBinder {
  private ContentResolver contentResolver;
  private CompoundButton.OnCheckedChangeListener listener;
  /**
   * Maps category code to Category, so each code queries the content resolver at most once for
   * this binder's lifetime.
   */
  private SparseArray categoryCache;
  private static final ThreadLocal TIME_FORMATS = new TimeFormatHolder();
  private boolean pendingHide;
  private boolean pendingShow;

  public ArticleViewBinder(ContentResolver contentResolver, CompoundButton.OnCheckedChangeListener listener) {
    categoryCache = new SparseArray();
    pendingHide = false;
    pendingShow = false;
    this.contentResolver = contentResolver;
    this.listener = listener;
  }

  @Override
  public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
    String column = cursor.getColumnName(columnIndex);

    if ("title".equals(column)) {
      TextView textView = (TextView) view;
      textView.setText(cursor.getString(columnIndex));
    } else if ("read".equals(column)) {
      int color = cursor.getInt(columnIndex) == 1 ? R.color.article_row_title_visited : R.color.article_row_title;

      TextView textView = (TextView) view;
      textView.setTextColor(view.getContext().getResources().getColor(color));
    } else if ("favorited".equals(column)) {
      int checked = cursor.getInt(columnIndex);
      long id = cursor.getLong(cursor.getColumnIndex("_id"));
      CheckBox checkBox = (CheckBox) view;
      // リスナーを外してからチェック状態を設定する。
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(checked == 1);
      // The tag carries the row's _id, so the shared listener can tell which article was toggled.
      checkBox.setTag(Long.valueOf(id));
      checkBox.setOnCheckedChangeListener(listener);
    } else if ("date".equals(column)) {
      Date date = new Date(cursor.getLong(columnIndex));
      TextView textView = (TextView) view;
      // Formats as 24-hour time, e.g. "09:05".
      textView.setText(((SimpleDateFormat) TIME_FORMATS.get()).format(date));
    } else if ("category_code".equals(column)) {
      Integer code = Integer.valueOf(cursor.getInt(columnIndex));
      // Codes of zero or below hide the badge.
      if (code != null && code.intValue() > 0) {
        view.setVisibility(View.VISIBLE);
        Category category = (Category) categoryCache.get(code.intValue());
        if (category == null) {
          // Cache miss: load the category once and store it, even if the lookup yields null.
          category = Category.findByCode(code.intValue(), contentResolver);
          categoryCache.put(code.intValue(), category);
        }

        TextView cat = (TextView) view;
        cat.setBackgroundColor(category.getColor());
        cat.setText(category.getLabel());
      } else {
        view.setVisibility(View.GONE);
      }
    } else {
      // Returning false lets SimpleCursorAdapter bind this column itself.
      return false;
    }

    return true;
  }
}
