/*
 * Lists ranked articles. The date row shows a visible header labeled from the current
 * RankingRecord and always shows the first-rank image. Plain rows find their rank image by
 * reflection on GirlsDrawables. Dates are formatted through DateViewBinder.
 */
package com.milazo.android.girls.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.milazo.android.girls.GirlsDrawables;
import com.milazo.android.girls.R;
import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.model.RankingRecord;

public class RankingAdapter extends ArticleCursorAdapter {
	private RankingRecord ranking;

	public RankingAdapter(Context context, Cursor c, CompoundButton.OnCheckedChangeListener listener, RankingRecord ranking) {
		super(context, R.layout.article_row_ranking, c, listener);
		this.ranking = ranking;
		setViewBinder(new DateViewBinder(context.getContentResolver(), listener));
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is type 1; for example, position 3 yields 0.
		return (position == 0 ? 1 : 0);
	}

	@Override
	protected View bindDateRow(int position, View v, ViewGroup parent) {
		View view = super.bindDateRow(position, v, parent);
		View header = view.findViewById(R.id.list_header);
		header.setVisibility(View.VISIBLE);
		
		TextView label = (TextView) view.findViewById(R.id.list_label);
		// The label comes from whatever record was last passed to setRanking, read at bind time.
		label.setText(getRanking().getLabel());

		view.findViewById(R.id.list_divider_date).setVisibility(View.GONE);
		ImageView rank = (ImageView) view.findViewById(R.id.article_rank);
		rank.setImageResource(R.drawable.rank_01);

		return view;
	}

	public void setRanking(RankingRecord ranking) {
		this.ranking = ranking;
	}

	@Override
	protected View bindPlainRow(int position, View v, ViewGroup parent) {
		View view = super.bindPlainRow(position, v, parent);
		ImageView rank = (ImageView) view.findViewById(R.id.article_rank);
        try {
            // Look up the rank drawable (rank_01, rank_02, ...) by field name
            Field field = GirlsDrawables.class.getField(String.format("rank_%02d", position + 1));
            // For a static field, getInt ignores its object argument and returns the drawable's
            // resource id.
            rank.setImageResource(field.getInt(GirlsDrawables.class));
        } catch (Exception e) {
            // If no field has that name, for example past the last defined rank, the error is
            // logged and the image is left unchanged.
            PeachyLog.warnThrowable(e);
        }

		return view;
	}

	public RankingRecord getRanking() {
		return ranking;
	}
}
