/*
 * Shows the boot activity's progress dialog if one exists; once HideProgressRunnable clears the
 * field, this does nothing.
 */
package com.milazo.android.girls.app;

class ShowProgressRunnable implements Runnable {

    final BootActivity activity;

    ShowProgressRunnable(BootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.show();
        }
    }

}
