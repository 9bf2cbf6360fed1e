/*
 * Bridges one AMoAd ration into the AdWhirl layout. handle() builds an AdController keyed by the
 * ration key, registers this adapter as its listener and starts it. One of three callbacks then
 * either shows the view or rolls over to the next network. The viewCnt flag is set by handle() and
 * cleared by the first callback that acts, so only one result per request reaches the layout.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.adwhirl.obj.Ration;

import jp.valmedex.AdController;
import jp.valmedex.AdListener;

/**
 * Adapter for AMoAd
 * <p/>
 * The ration key is used as the sid.
 */
public class AMoAdAdapter extends AdWhirlAdapter implements AdListener {

    private AdController amoadView;
    /**
     * Holds 1 while a request started by handle() awaits its outcome and 0 once a callback has
     * acted; a callback that sees any other value returns at once, so a second success or failure
     * for the same request cannot rotate or roll over twice.
     */
    private int viewCnt;

    public AMoAdAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
        super(adWhirlLayout, ration);
    }

    @Override
    public void didFailToReceiveAdWithError() {
        log("failure");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        } else if (viewCnt != 1) {
            return;
        } else {
            /* 2重通信対応 */
            viewCnt = 0;

            // The listener is unhooked before control passes to the layout to try the next ration.
            amoadView.setCallback(null);
            adWhirlLayout.rollover();

            return;
        }
    }

    @Override
    public void didReceiveAd() {
        log("success");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        } else if (viewCnt != 1) {
            return;
        } else {
            /* 2重通信対応 */
            viewCnt = 0;
            
            // On success the rollover state is reset, the view is posted to the layout's handler
            // to be shown, and the next rotation is scheduled.
            adWhirlLayout.adWhirlManager.resetRollover();
            adWhirlLayout.handler.post(new ViewAdRunnable(adWhirlLayout, amoadView));
            adWhirlLayout.rotateThreadedDelayed();

            return;
        }
    }

    @Override
    public void didReceiveEmptyAd() {
        log("ad empty");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        } else if (viewCnt != 1) {
            return;
        } else {
            /* 2重通信対応 */
            viewCnt = 0;

            amoadView.setCallback(null);
            adWhirlLayout.rollover();

            return;
        }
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

        /* 2重通信対応 */
        viewCnt = 1;

        amoadView = new AdController(activity);
        amoadView.setSid(ration.key);
        amoadView.setCallback(this);
        amoadView.start();

        return;
    }

    protected void log(String message) {
        Log.d("AdWhirl SDK", "AMoAdAdapter " + message);
    }

    @Override
    public void willDestroy() {
        log("will get destroyed");

        if (amoadView != null) {
            amoadView = null;
        }
    }
}
