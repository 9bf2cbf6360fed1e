/*
 * Starts MainActivity with an explicit intent built from the application context, then finishes
 * the boot activity so it leaves the back stack.
 */
package com.milazo.android.girls.app;

import android.content.Intent;

class StartMainRunnable implements Runnable {

    final BootActivity activity;

    StartMainRunnable(BootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(
                new Intent(
                        activity.getApplicationContext(),
                        MainActivity.class));
        activity.finish();
    }

}
