package com.milazo.android.girls.app;

import android.view.View;

/**
 * A {@link Runnable} implementation to show the headline view when a pickup
 * exists and clear the load requested flag.
 */
class ShowFooterRunnable implements Runnable {

    final ArticleListFragment fragment;

    ShowFooterRunnable(final ArticleListFragment object) {
        this.fragment = object;
    }

    @Override
    public void run() {
        // The headline returns only when a pickup exists, while the load-requested flag is cleared
        // in either case.
        if (this.fragment.pickup != null) {
            this.fragment.headlineView.setVisibility(View.VISIBLE);
        }
        this.fragment.loadRequested = false;
    }

}
