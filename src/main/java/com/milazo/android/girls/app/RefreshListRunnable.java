/*
 * Posted by onArticlesLoaded while the list is refreshing; tells the list view its refresh is
 * complete.
 */
package com.milazo.android.girls.app;

class RefreshListRunnable implements Runnable {
	final ArticleListUpdateCallback outer;
	
	RefreshListRunnable(ArticleListUpdateCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
		outer.fragment.listView.onRefreshComplete();
	}
	
}
