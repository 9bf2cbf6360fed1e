/*
 * Hides and dismisses the boot activity's progress dialog, then clears the field so a second run
 * does nothing.
 */
package com.milazo.android.girls.app;

class HideProgressRunnable implements Runnable {

    final BootActivity activity;

    HideProgressRunnable(BootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.hide();
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }

    }

}
