/*
 * Posted by onRankingArticlesLoadFailed; shows a short load-failed toast through the application
 * context of the fragment's activity, which must still be attached.
 */
package com.milazo.android.girls.app;

import android.widget.Toast;

import com.milazo.android.girls.R;

class ShowLoadFailedToast implements Runnable {
	final ArticleListUpdateCallback outer;
	
	ShowLoadFailedToast(ArticleListUpdateCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
		Toast.makeText(outer.fragment.getActivity().getApplicationContext(),
					   R.string.load_failed,
					   Toast.LENGTH_SHORT).show();
	}
	
}
