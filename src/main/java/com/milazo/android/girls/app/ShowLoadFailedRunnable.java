package com.milazo.android.girls.app;

import android.widget.Toast;

import com.milazo.android.girls.R;

/**
 * A {@link Runnable} implementation to display the load failed message
 * for the holder's fragment.
 */
class ShowLoadFailedRunnable implements Runnable {

    /** Holder instance to access target {@link Fragment} instance. */
    final ArticleListUpdateCallback holder;

    /**
     * Constructor.
     * 
     * @param holder
     */
    ShowLoadFailedRunnable(final ArticleListUpdateCallback holder) {
        this.holder = holder;
    }

    /**
     * Uses the application context for the toast. getActivity() must still return non-null, so the
     * fragment has to be attached when this runs.
     */
    @Override
    public void run() {
        // Show simple {@link Toast} message.
        Toast.makeText(this.holder.fragment.getActivity().getApplicationContext(), R.string.load_failed,
                Toast.LENGTH_SHORT).show();
    }

}
