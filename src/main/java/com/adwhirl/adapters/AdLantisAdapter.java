/*
 * Shows an AdLantis SlideAdView for the ration without waiting for any load callback: handle()
 * builds the view with the ration key as publisher ID and posts it to the layout straight away.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.adwhirl.obj.Ration;

import jp.valrerex.SlideAdView;

/**
 * Adapter for AdLantis
 *
 * The ration key is used as the publisher ID.
 */
public class AdLantisAdapter extends AdWhirlAdapter {
    private SlideAdView adlantisView;

    public AdLantisAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
        super(adWhirlLayout, ration);
    }

    @Override
    public void handle() {
        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        // Any exception while creating or configuring the view rolls over to the next ration; a
        // missing activity, by contrast, returns with no rollover.
        try {
            Activity activity = adWhirlLayout.activityReference.get();
            if (activity == null) {
                return;
            }

            adlantisView = new SlideAdView(activity);
            adlantisView.setPublisherID(ration.key);
        } catch (Exception e) {
            adWhirlLayout.rollover();
            return;
        }

        // Reached only after the view was built; it is shown at once and the next rotation is
        // scheduled.
        adWhirlLayout.adWhirlManager.resetRollover();
        adWhirlLayout.handler.post(new ViewAdRunnable(adWhirlLayout, adlantisView));
        adWhirlLayout.rotateThreadedDelayed();

        return;
    }

    protected void log(String message) {
        Log.d("AdWhirl SDK", "AdLantisAdapter " + message);
    }

    @Override
    public void willDestroy() {
        log("will get destroyed");

        if (adlantisView != null) {
            adlantisView = null;
        }
    }
}
