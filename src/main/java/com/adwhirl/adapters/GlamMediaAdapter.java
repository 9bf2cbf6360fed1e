/*
 * Loads a GlamMedia AdContainer for the ration and reports the outcome to the AdWhirl layout
 * through the container's delegate methods. handle() sets this adapter as delegate, passes the
 * ration key as afid and calls load(). onFinishLoad shows the container and schedules rotation,
 * while onFailLoad and onDisappear detach the delegate and roll over. The remaining delegate
 * methods do nothing.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.ViewAdRunnable;
import com.adwhirl.obj.Ration;

import jp.ralvidex.AndroidSDK.AdContainer;
import jp.ralvidex.AndroidSDK.AdContainerDelegate;

import org.json.JSONObject;

/**
 * Adapter for GlamMedia
 *
 * The ration key is used as the afid.
 */
public class GlamMediaAdapter extends AdWhirlAdapter implements AdContainerDelegate {

    private AdContainer glamView;

    public GlamMediaAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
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

        glamView = new AdContainer(activity);
        glamView.setDelegate(this);
        glamView.setAfid(ration.key);
        glamView.load();

        return;
    }

    protected void log(String message) {
        Log.d("AdWhirl SDK", "GlamMediaAdapter " + message);
    }

    /**
     * Appearance, start of load and custom definitions need no action from the layout, so these
     * callbacks return at once.
     */
    @Override
    public void onAppear(AdContainer view) {
        return;
    }

    /**
     * Treated like a failed load: the container is detached from this adapter and the layout moves
     * on to the next ration.
     */
    @Override
    public void onDisappear(AdContainer view) {
        log("ad empty");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        glamView.setDelegate(null);
        adWhirlLayout.rollover();
    }

    @Override
    public void onFailLoad(AdContainer view) {
        log("failure (" + view + ")");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        glamView.setDelegate(null);
        adWhirlLayout.rollover();
    }

    @Override
    public void onFinishLoad(AdContainer view) {
        log("success");

        AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
        if (adWhirlLayout == null) {
            return;
        }

        // resetRollover runs before the container is posted to the handler, and
        // rotateThreadedDelayed then schedules the next ad.
        adWhirlLayout.adWhirlManager.resetRollover();
        adWhirlLayout.handler.post(new ViewAdRunnable(adWhirlLayout, glamView));
        adWhirlLayout.rotateThreadedDelayed();
        return;
    }

    @Override
    public void onReceiveCustomDefinition(AdContainer view, JSONObject json) {
        return;
    }

    @Override
    public void onStartLoad(AdContainer view) {
        return;
    }

    @Override
    public void willDestroy() {
        log("will get destroyed");

        if (glamView != null) {
            glamView = null;
        }
    }
}
