/*
 * Stand-in for the ad slot SDK's ad view (see SlotView).
 */
package com.slot.ads;

import android.content.Context;

public class SlotAdView extends SlotView {
    public SlotAdView(Context context) {
        super(context);
    }
}
