/*
 * Places a nend AdView for the ration: handle() splits the ration key into an API key and a spot
 * ID, builds the view and posts it to the layout at once. The listener callbacks only log.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.Log;

import ad.banner.AdView;
import ad.banner.BannerAdListener;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.adwhirl.obj.Ration;

/**
 * Adapter for nend
 * <p/>
 * The ration key has the form "apiKey:spotId".
 */
public class NendAdapter extends AdWhirlAdapter implements BannerAdListener {

    private AdView nendView;

    public NendAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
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

        // For "abc:123", key[0] is "abc" (API key) and key[1] is "123" (spot ID); "abc" or "a:b:c"
        // yields 1 or 3 parts, and because split drops trailing empty strings, "abc:" also yields
        // 1.
        String[] key = ration.key.split(":");

        if (key.length != 2) {
            /* ERROR */
            adWhirlLayout.rollover();
            return;
        }

        // The spot ID goes through Integer.valueOf, so it must be a decimal integer.
        nendView = new AdView(activity, Integer.valueOf(key[1]), key[0]);
        nendView.setListener(this);

        adWhirlLayout.adWhirlManager.resetRollover();
        adWhirlLayout.handler.post(new ViewAdRunnable(adWhirlLayout, nendView));
        adWhirlLayout.rotateThreadedDelayed();

        return;
    }

    protected void log(String message) {
        Log.d("AdWhirl SDK", "NendAdapter " + message);

    }

    @Override
    public void onReceiveAd(AdView nendView) {
        log("success");
    }

    @Override
    public void onFailedToReceiveAd(AdView nendView) {
        log("failure");

    }

    @Override
    public void willDestroy() {
        log("will get destroyed");
        if (nendView != null) {
            nendView = null;
        }
    }
}
