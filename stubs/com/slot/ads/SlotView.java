/*
 * Stand-in for the ad slot SDK's view, which no registry serves and whose ad service can't be
 * had here: it keeps its size and slot name and shows an empty placeholder.
 */
package com.slot.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class SlotView extends FrameLayout {
    private int width;
    private int height;
    private String slotName;

    public SlotView(Context context) {
        super(context);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    /** Whether the slot took the event; the placeholder takes none. */
    public boolean handleEvent() {
        return false;
    }
}
