/*
 * Reacts to update-service notifications for the article list fragment. Most handlers for article,
 * ranking and keyword results queue UI work through MainHandler. That work ends the list refresh
 * if one is in progress and dismisses the progress dialog if one is showing. On failure it also
 * queues a load-failed toast. The handler then clears the fragment's updateRequested flag.
 * Category, ranking-list and keyword-list notifications are ignored here.
 */
package com.milazo.android.girls.app;

import com.milazo.android.girls.database.MainHandler;

/**
 * Empty overrides discard their events, leaving updateRequested and the UI unchanged.
 */
class ArticleListUpdateCallback extends UpdateServiceCallbackStub {
	final ArticleListFragment fragment;
	
	ArticleListUpdateCallback(ArticleListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCategoriesLoaded() {
	}

	@Override
	public void onArticlesLoaded(int categoryCode) {
		
		// The refresh and dialog checks are made now, but the queued runnables act later. The
		// dismiss runnables read progressDialog without a check, so it must still be non-null when
		// they run.
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new RefreshListRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissSuccessDialogRunnable(this));
		}
		
		// Cleared as soon as the work is posted, not when it runs, so a new update can be
		// requested while UI work is still queued.
		this.fragment.updateRequested = false;
	}

	@Override
	public void onRankingArticlesLoaded(String ranking) {
		// Posted before the refresh and dialog runnables, and it is posted whether or not either
		// of them is needed.
		MainHandler.post(new RestartLoaderRunnable(this));
		
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new ListRefreshRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissRankingDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
	}

	@Override
	public void onCategoriesLoadCanceled() {
	}

	@Override
	public void onArticlesLoadCanceled(int categoryCode) {
		
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new RefreshListSuccessRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissDoneDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
	}

	@Override
	public void onRankingArticlesLoadCanceled(String ranking) {
		
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new RefreshListRetryRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissRetryDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
	}

	@Override
	public void onCategoriesLoadFailed() {
	}

	@Override
	public void onArticlesLoadFailed(int categoryCode) {
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new ListReloadRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
		
		// The failure toast is queued after the dismissal and is shown whether or not a refresh or
		// dialog was active.
		MainHandler.post(new ShowLoadFailedRunnable(this));
	}

	@Override
	public void onRankingArticlesLoadFailed(String ranking) {
		
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new RefreshListFailRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissFailDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
		
		// As in onArticlesLoadFailed, the toast is posted last and unconditionally.
		MainHandler.post(new ShowLoadFailedToast(this));
	}

	@Override
	public void onRankingsLoaded() {
	}

	@Override
	public void onKeywordArticlesLoaded(String keyword) {
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new RefreshListFinishRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissFinishDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
	}

	@Override
	public void onRankingsLoadCanceled() {
	}

	@Override
	public void onKeywordArticlesLoadCanceled(String keyword) {
	}

	@Override
	public void onRankingsLoadFailed() {
	}

	@Override
	public void onKeywordArticlesLoadFailed(String keyword) {
		if(this.fragment.listView.isRefreshing()) {
			MainHandler.post(new RefreshListErrorRunnable(this));
		}
		if(null != this.fragment.progressDialog) {
			MainHandler.post(new DismissErrorDialogRunnable(this));
		}
		
		this.fragment.updateRequested = false;
		MainHandler.post(new ShowLoadFailedToastOnError(this));
	}

	@Override
	public void onKeywordsLoaded() {
	}

	@Override
	public void onKeywordsLoadCanceled() {
	}

	@Override
	public void onKeywordsLoadFailed() {
	}
	
}
