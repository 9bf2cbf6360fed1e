/*
 * Stand-in for the AdWhirl ad mediation SDK's ad slot view; AdWhirl and its server can't be had
 * here. It is the view the app puts into each screen's ad container.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class AdWhirlLayout extends RelativeLayout {
    public final WeakReference<Activity> activityReference;
    private AdWhirlInterface adWhirlInterface;
    private int maxWidth;
    private int maxHeight;

    public AdWhirlLayout(Activity activity) {
        super(activity);
        activityReference = new WeakReference<Activity>(activity);
    }

    public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
        this.adWhirlInterface = adWhirlInterface;
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    /** Implemented by the activity that hosts the layout. */
    public interface AdWhirlInterface {
        void adWhirlGeneric();
    }
}
