/*
 * Loads a Velraro AdView named by the ration's name and key and forwards its result to the AdWhirl
 * layout. handle() rejects a ration lacking either value, creates the view with this adapter as
 * listener and calls loadAd(). onReceiveAdJl shows the view and schedules rotation, and
 * onFailedToReceiveAdJl detaches the listener and rolls over.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.adwhirl.obj.Ration;

import jp.velraro.android.ads.AdView;
import jp.velraro.android.util.AdListener;

/**
 * Adapter for Velraro
 *
 * Both the ration name (Nickname) and the ration key must be set.
 */
public class VelraroAdapter extends AdWhirlAdapter implements AdListener {

    private AdView jlview;

    public VelraroAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
        super(adWhirlLayout, ration);
    }

    @Override
    public void handle() {
        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }


        // Exceptions raised while validating or creating the view roll over; a missing activity
        // returns with no rollover.
        try {
            Activity activity = adWhirlLayout.activityReference.get();
            if (activity == null) {
                return;
            }

            /* key と NickNameチェック （ここでチェックするべきなのか？） */
            if (ration.name == null || ration.name.equals("") ||
            	ration.key == null  || ration.key.equals("")) {
                adWhirlLayout.rollover();
                return;
            }
            
            jlview = new AdView(activity, null, ration.name, ration.key);
            jlview.setJlListener(this);
            jlview.loadAd();

        } catch (Exception e) {
            adWhirlLayout.rollover();
        }

        return;
    }

    protected void log(String message) {
        Log.d("AdWhirl SDK", "VelraroAdapter " + message);
    }

    /**
     * Logs the response text passed in, then detaches this listener from the view and rolls the
     * layout over to the next ration.
     */
    public void onFailedToReceiveAdJl(String response) {
        log("failure (" + response + ")");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        jlview.setJlListener(null);
        adWhirlLayout.rollover();
    }

    @Override
    public void onReceiveAdJl() {
        log("success");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        // On success the rollover state is reset, the view is posted to the layout's handler and
        // the next rotation is scheduled.
        adWhirlLayout.adWhirlManager.resetRollover();
        adWhirlLayout.handler.post(new ViewAdRunnable(adWhirlLayout, jlview));
        adWhirlLayout.rotateThreadedDelayed();
        return;
    }

    @Override
    public void willDestroy() {
        log("will get destroyed");

        if (jlview != null) {
            // Unlike the other adapters, this one clears the view's ad before dropping the
            // reference.
            jlview.clearAd();
            jlview = null;
        }
    }
}
