/*
 * Handles a tap on the article detail navigation control. It records the tap through
 * MainActivity.trackEvent with article-detail category, tap action and navigation label strings.
 */
package com.milazo.android.girls.app;

import android.view.View;

import com.milazo.android.girls.R;

class ArticleDetailNavListener implements View.OnClickListener {
	final ArticleDetailFragment fragment;
	
	ArticleDetailNavListener(ArticleDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity activity = (MainActivity) this.fragment.getActivity();
		
		activity.trackEvent(activity.getString(R.string.ga_te_cat_article_detail),
				activity.getString(R.string.ga_te_act_tap),
				activity.getString(R.string.ga_te_label_navigation), -1);
		
		// Runs after the tracking call, so the menu toggles only once the event is recorded.
		activity.toggleMenu();
	}
}
