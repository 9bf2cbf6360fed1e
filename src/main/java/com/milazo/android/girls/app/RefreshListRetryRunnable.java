/*
 * Posted by onRankingArticlesLoadCanceled while the list is refreshing; tells the list view its
 * refresh is complete.
 */
package com.milazo.android.girls.app;

class RefreshListRetryRunnable implements Runnable {
	final ArticleListUpdateCallback outer;
	
	RefreshListRetryRunnable(ArticleListUpdateCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
		outer.fragment.listView.onRefreshComplete();
	}
	
}
