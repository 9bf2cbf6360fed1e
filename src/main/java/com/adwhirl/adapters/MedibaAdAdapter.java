/*
 * Requests a MedibaAd AdWebView for the ration and reacts to its result through the inner
 * listener. handle() sets the ration key as AUID, attaches a fresh listener and starts the view.
 * onReceiveAd then shows the view, and onFailedToReceiveAd rolls over.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.Log;

import web.adview.AdListener;
import web.adview.AdWebView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.adwhirl.obj.Ration;

/**
 * Adapter for MedibaAd
 *
 * The ration key is used as the AUID.
 */
public class MedibaAdAdapter extends AdWhirlAdapter {
    /**
     * Package-private and read by the inner listener when it shows or detaches the view; it holds
     * the view from the most recent handle() call.
     */
    AdWebView madView = null;

    public MedibaAdAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
        super(adWhirlLayout, ration);
    }

    @Override
    public void handle() {
        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        Activity activity = adWhirlLayout.activityReference.get();
        if (activity == null) {
            return;
        }

        madView = new AdWebView(activity);
        madView.setAuid(ration.key);
        madView.setAdListener(new adListener());

        madView.start();

        return;
    }

    protected void log(String message) {
        Log.d("AdWhirl SDK", "MedibaAdAdapter " + message);
    }

    @Override
    public void willDestroy() {
        log("will get destroyed");

        if (madView != null) {
            madView = null;
        }
    }

    /**
     * An inner class, so each callback reaches the outer adapter's layout reference and madView.
     */
    class adListener extends AdListener {
        @Override
        public void onFailedToReceiveAd() {
            log("failure");

            AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
            if (adWhirlLayout == null) {
                return;
            }

            madView.setAdListener(null);
            adWhirlLayout.rollover();
            return;
        }

        /**
         * Results for refreshed ads are ignored; only the first load's success or failure drives
         * rotation or rollover.
         */
        @Override
        public void onFailedToReceiveRefreshedAd() {
            return;
        }

        @Override
        public void onReceiveAd() {
            log("success");

            AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
            if (adWhirlLayout == null) {
                return;
            }

            adWhirlLayout.adWhirlManager.resetRollover();
            adWhirlLayout.handler.post(new ViewAdRunnable(adWhirlLayout, madView));
            adWhirlLayout.rotateThreadedDelayed();
            return;
        }

        @Override
        public void onReceiveRefreshedAd() {
            return;
        }
    }
}
