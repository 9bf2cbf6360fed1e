/*
 * Runnable that only finishes the given boot activity when run.
 */
package com.milazo.android.girls.app;

class FinishBootRunnable implements Runnable {

    final BootActivity activity;

    FinishBootRunnable(BootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }

}
