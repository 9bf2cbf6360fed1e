/*
 * Article list for one keyword, using a keyword-specific row layout and a binder that shows full
 * date and time. Only the first row is special: it shows a header holding the keyword's word. No
 * day-boundary headers are used here.
 */
package com.milazo.android.girls.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.model.KeywordRecord;

public class KeywordArticleAdapter extends ArticleCursorAdapter {
  private KeywordRecord keyword;

  public KeywordArticleAdapter(Context context, Cursor cursor, CompoundButton.OnCheckedChangeListener listener, KeywordRecord keyword) {
    super(context, R.layout.article_row_keyword, cursor, listener);
    this.keyword = keyword;
    // Replaces the binder set by the parent constructor so dates show full date and time.
    setViewBinder(new DateTimeViewBinder(context.getContentResolver(), listener));
  }

  @Override
  public int getItemViewType(int position) {
    // Returns 1 (TYPE_DATE_ROW) for position 0 and 0 (TYPE_PLAIN_ROW) otherwise, so no
    // day-boundary rows appear and the shared cursor is not moved.
    return position != 0 ? 0 : 1;
  }

  @Override
  protected View bindDateRow(int position, View view, ViewGroup parent) {
    View v = super.bindDateRow(position, view, parent);
    v.findViewById(R.id.list_header).setVisibility(View.VISIBLE);
    ((TextView) v.findViewById(R.id.list_label)).setText(getKeyword().getWord());
    // Hidden after the parent showed it, so the header shows the keyword in place of a date.
    v.findViewById(R.id.list_divider_date).setVisibility(View.GONE);
    return v;
  }

  public void setKeyword(KeywordRecord keyword) {
    this.keyword = keyword;
  }

  public KeywordRecord getKeyword() {
    return keyword;
  }
}
