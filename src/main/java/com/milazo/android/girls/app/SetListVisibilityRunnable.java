package com.milazo.android.girls.app;

import android.view.View;

/**
 * A {@link Runnable} implementation to hide/show loading view to the article list.
 */
class SetListVisibilityRunnable implements Runnable {

    final ArticleListFragment fragment;
    private final boolean hidden;

    SetListVisibilityRunnable(final ArticleListFragment fragment,
            final boolean hidden) {
        this.fragment = fragment;
        this.hidden = hidden;
    }

    @Override
    public void run() {
      // true gives GONE rather than INVISIBLE, so the loading view frees its space.
      // invalidateViews then redraws the list rows.
      this.fragment.loadingView.setVisibility(hidden ? View.GONE : View.VISIBLE);
      this.fragment.getListView().invalidateViews();
    }

}
