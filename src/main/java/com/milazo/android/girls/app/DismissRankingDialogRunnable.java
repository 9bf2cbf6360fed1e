/*
 * Posted by onRankingArticlesLoaded: dismisses the progress dialog, then nulls the field so later
 * null checks skip it.
 */
package com.milazo.android.girls.app;

class DismissRankingDialogRunnable implements Runnable {
	final ArticleListUpdateCallback outer;
	
	DismissRankingDialogRunnable(ArticleListUpdateCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
		outer.fragment.progressDialog.dismiss();
		outer.fragment.progressDialog = null;
	}
	
}
