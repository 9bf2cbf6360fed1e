/*
 * Shows a short cannot-load toast for the article list fragment, using its activity's application
 * context.
 */
package com.milazo.android.girls.app;

import android.widget.Toast;

import com.milazo.android.girls.R;

class ArticleListErrorToast implements Runnable {
	final ArticleListFragment fragment;
	
	ArticleListErrorToast(ArticleListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		// getActivity is read only when this runs, so the fragment must still be attached then.
		Toast.makeText(fragment.getActivity().getApplicationContext(), 
				       R.string.cannot_load, 
				       Toast.LENGTH_SHORT).show();
	}
}
