/*
 * Narrows the article list to a single category. The first row shows a header with that category's
 * label and color, and every row hides its per-article category badge because all rows share the
 * same category. Each override calls the parent binding first and then applies these changes.
 */
package com.milazo.android.girls.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.model.Category;

public class CategoryArticleAdapter extends ArticleCursorAdapter {
  private Category category;

  public CategoryArticleAdapter(Context context, Cursor cursor, CompoundButton.OnCheckedChangeListener listener, Category category) {
    super(context, cursor, listener);
    this.category = category;
  }

  @Override
  protected View bindDateRow(int position, View view, ViewGroup parent) {
    // After the date label is bound, shows the header painted in the current category's color and
    // label.
    View v = super.bindDateRow(position, view, parent);
    v.findViewById(R.id.list_header).setVisibility(View.VISIBLE);
    v.findViewById(R.id.list_label_background).setBackgroundColor(category.getColor());
    ((TextView) v.findViewById(R.id.list_label)).setText(category.getLabel());
    // Hidden on all three row kinds, since every row belongs to the same category.
    v.findViewById(R.id.article_category).setVisibility(View.GONE);
    return v;
  }

  public void setCategory(Category category) {
    // Takes effect on rows bound after this call; rows already shown keep the old header.
    this.category = category;
  }

  @Override
  protected View bindPlainRow(int position, View view, ViewGroup parent) {
    View v = super.bindPlainRow(position, view, parent);
    v.findViewById(R.id.article_category).setVisibility(View.GONE);
    return v;
  }

  @Override
  protected View bindDateHeaderRow(int position, View view, ViewGroup parent) {
    View v = super.bindDateHeaderRow(position, view, parent);
    v.findViewById(R.id.article_category).setVisibility(View.GONE);
    return v;
  }
}
