package com.milazo.android.girls.app;

/**
 * A {@link Runnable} implementation to run the loader with id 0 in the
 * holder's fragment.
 */
class RestartLoaderRunnable implements Runnable {

    /** Holder instance to access target {@link Fragment} instance. */
    final ArticleListUpdateCallback holder;

    /**
     * Constructor.
     * 
     * @param holder
     */
    RestartLoaderRunnable(final ArticleListUpdateCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Uses loader id 0 and no arguments bundle; the fragment itself supplies the loader
        // callbacks.
        this.holder.fragment.getLoaderManager().restartLoader(0, null, this.holder.fragment);
    }

}
