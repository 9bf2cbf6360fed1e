/*
 * Stand-in for the AdMob SDK's ad view; the AdMob service can't be had here, so the view stays
 * an empty placeholder of the ad's size.
 */
package com.admob.android.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Activity activity) {
        super(activity);
    }
}
