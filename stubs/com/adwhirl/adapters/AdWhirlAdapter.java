/*
 * Stand-in for the AdWhirl ad mediation SDK's adapter base. Each network's adapter turns a ration
 * into that network's ad view; handle(layout, ration) is the factory that finds the adapter by
 * the ration's network and runs it.
 */
package com.adwhirl.adapters;

import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdWhirlAdapter {
    protected final WeakReference<AdWhirlLayout> adWhirlLayoutReference;
    protected final Ration ration;

    public AdWhirlAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
        this.adWhirlLayoutReference = new WeakReference<AdWhirlLayout>(adWhirlLayout);
        this.ration = ration;
    }

    public abstract void handle();

    public void willDestroy() {
    }

    /** Runs the adapter of the ration's network; one that is missing or throws rolls over. */
    public static AdWhirlAdapter handle(AdWhirlLayout layout, Ration ration) {
        try {
            AdWhirlAdapter adapter = (AdWhirlAdapter) Class
                    .forName("com.adwhirl.adapters." + ration.network + "Adapter")
                    .getConstructor(AdWhirlLayout.class, Ration.class)
                    .newInstance(layout, ration);
            adapter.handle();
            return adapter;
        } catch (Exception e) {
            Log.w("AdWhirl SDK", "ration " + ration.network + " failed: " + e);
            layout.rollover();
            return null;
        }
    }
}
