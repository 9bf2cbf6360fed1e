package com.milazo.android.girls.app;

import android.view.View;

/**
 * A {@link Runnable} implementation to hide the headline view and mark a
 * load as requested.
 */
class HideFooterRunnable implements Runnable {

    final ArticleListFragment fragment;

    HideFooterRunnable(final ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.headlineView.setVisibility(View.GONE);
        // Stays true until ShowFooterRunnable sets it back to false.
        this.fragment.loadRequested = true;
    }

}
