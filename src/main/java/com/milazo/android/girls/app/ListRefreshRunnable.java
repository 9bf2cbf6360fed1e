package com.milazo.android.girls.app;

/**
 * A {@link Runnable} implementation to refresh the list view of the
 * holder's fragment.
 */
class ListRefreshRunnable implements Runnable {

    /** Holder instance to access target {@link Fragment} instance. */
    final ArticleListUpdateCallback holder;

    /**
     * Constructor.
     * 
     * @param holder
     */
    ListRefreshRunnable(final ArticleListUpdateCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
      // Uses the fragment and its list view directly, so it must run on the main thread while
      // those views exist.
      this.holder.fragment.listView.onRefreshComplete();
    }

}
