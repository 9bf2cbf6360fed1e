/*
 * Posted by onKeywordArticlesLoadFailed while the list is refreshing; tells the list view its
 * refresh is complete.
 */
package com.milazo.android.girls.app;

class RefreshListErrorRunnable implements Runnable {
	final ArticleListUpdateCallback outer;
	
	RefreshListErrorRunnable(ArticleListUpdateCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
		outer.fragment.listView.onRefreshComplete();
	}
	
}
