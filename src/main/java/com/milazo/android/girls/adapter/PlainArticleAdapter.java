/*
 * Keeps the parent adapter's row binding but hides the list header on date rows.
 */
package com.milazo.android.girls.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.milazo.android.girls.R;

public class PlainArticleAdapter extends ArticleCursorAdapter {

	public PlainArticleAdapter(Context context, Cursor c, CompoundButton.OnCheckedChangeListener listener) {
		super(context, c, listener);
	}

	@Override
	protected View bindDateRow(int position, View v, ViewGroup parent) {
		View view = super.bindDateRow(position, v, parent);
		View header = view.findViewById(R.id.list_header);
		// GONE rather than INVISIBLE, so the header takes no layout space; it is hidden again on
		// every bind, even for recycled views.
		header.setVisibility(View.GONE);
		return view;
	}
}
