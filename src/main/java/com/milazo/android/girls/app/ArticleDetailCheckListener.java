/*
 * Passes a checked-state change on the article detail screen to MainActivity.toggleFavorite, along
 * with the toggled button and an article-detail category string.
 */
package com.milazo.android.girls.app;

import android.widget.CompoundButton;

import com.milazo.android.girls.R;

class ArticleDetailCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ArticleDetailFragment fragment;
	
	ArticleDetailCheckListener(ArticleDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Assumes the fragment is attached and hosted by a MainActivity.
		MainActivity activity = (MainActivity) this.fragment.getActivity();
		
		activity.toggleFavorite(buttonView, activity.getString(R.string.ga_te_cat_article_detail));
	}
}
