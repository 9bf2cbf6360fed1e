/*
 * Shows a long toast on the boot activity saying the first-boot load failed; run it on the UI
 * thread.
 */
package com.milazo.android.girls.app;

import android.widget.Toast;

import com.milazo.android.girls.R;

class ShowFirstBootLoadFailedRunnable implements Runnable {

    final BootActivity activity;

    ShowFirstBootLoadFailedRunnable(BootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(
                activity,
                R.string.firstboot_load_failed,
                Toast.LENGTH_LONG).show();
    }

}
