/*
 * Handles a tap on the article detail share control: it records the tap with
 * MainActivity.trackEvent, then asks the fragment to share.
 */
package com.milazo.android.girls.app;

import android.view.View;

import com.milazo.android.girls.R;

class ArticleDetailShareListener implements View.OnClickListener {
	final ArticleDetailFragment fragment;
	
	ArticleDetailShareListener(ArticleDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity activity = (MainActivity) this.fragment.getActivity();
		
		activity.trackEvent(activity.getString(R.string.ga_te_cat_article_detail), 
				activity.getString(R.string.ga_te_act_tap), 
				activity.getString(R.string.ga_te_label_share), -1);
		
		// The tracking call comes first, so the tap is recorded even if share throws.
		fragment.share();
	}
}
