/*
 * Posted by onKeywordArticlesLoaded while the list is refreshing; tells the list view its refresh
 * is complete.
 */
package com.milazo.android.girls.app;

class RefreshListFinishRunnable implements Runnable {
	final ArticleListUpdateCallback outer;
	
	RefreshListFinishRunnable(ArticleListUpdateCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
		outer.fragment.listView.onRefreshComplete();
	}
	
}
