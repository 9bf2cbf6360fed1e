/*
 * Loader callbacks for the article list headline. A NetworkDataLoader produces a DisplayItem,
 * whose icon and name are bound into the fragment's headline views. The fragment's pickup field
 * holds the item currently shown and is cleared when the loader resets.
 */
package com.milazo.android.girls.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.milazo.android.girls.model.DisplayItem;

class ArticleListLoaderCallbacks implements LoaderManager.LoaderCallbacks {
	final ArticleListFragment fragment;
	
	ArticleListLoaderCallbacks(ArticleListFragment f) {
		this.fragment = f;
	}
	
	@Override
	public Loader onCreateLoader(int id, Bundle args) {
        return new NetworkDataLoader(fragment.getActivity());
	}
	
	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the item and hides the headline, so no stale entry stays on screen after a reset.
		fragment.pickup = null;
		fragment.headlineView.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The cast assumes the loader delivers a DisplayItem or null.
		bindSummary(loader,(DisplayItem)data);
		
	}
	/**
	 * A null item leaves pickup null and shows the loading state instead of the headline.
	 */
	public void bindSummary(Loader loader, DisplayItem display) {
		fragment.pickup = display;
		if(null != fragment.pickup) {
			fragment.headlineImage.setImageDrawable(fragment.pickup.getIcon());
			fragment.headlineTitle.setText(fragment.pickup.getName());
			fragment.showHeadline();
		} else {
			fragment.showLoading();
		}
		
	}
	
}
