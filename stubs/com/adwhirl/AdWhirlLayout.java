/*
 * Stand-in for the AdWhirl ad mediation SDK's ad slot view; AdWhirl and its server can't be had
 * here. Attached to a window, it runs rotations: a ration from AdWhirlManager goes to its
 * network's adapter on the UI thread, the view the adapter posts is shown, a failing adapter
 * rolls over to the next ration, and the next rotation follows after the cycle time. It stops
 * when it leaves the window.
 */
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.adwhirl.adapters.AdWhirlAdapter;
import com.adwhirl.obj.Ration;

import java.lang.ref.WeakReference;

public class AdWhirlLayout extends RelativeLayout {
    public final WeakReference<Activity> activityReference;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdWhirlManager adWhirlManager = new AdWhirlManager();
    private AdWhirlInterface adWhirlInterface;
    private int maxWidth;
    private int maxHeight;
    private boolean running;
    private AdWhirlAdapter currentAdapter;
    private AdWhirlAdapter shownAdapter;
    private final Runnable rotateRunnable = new Runnable() {
        public void run() {
            handleRation(adWhirlManager.getRation());
        }
    };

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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        handler.removeCallbacks(rotateRunnable);
        handler.post(rotateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        handler.removeCallbacks(rotateRunnable);
        if (currentAdapter != null) {
            currentAdapter.willDestroy();
        }
        super.onDetachedFromWindow();
    }

    private void handleRation(Ration ration) {
        if (!running) {
            return;
        }
        if (ration == null) {
            rotateThreadedDelayed();
            return;
        }
        currentAdapter = AdWhirlAdapter.handle(this, ration);
    }

    /** Moves on to the next ration; callable from any thread. */
    public void rollover() {
        handler.post(new Runnable() {
            public void run() {
                handleRation(adWhirlManager.getRollover());
            }
        });
    }

    /** Runs the next rotation after the cycle time, in place of any pending one. */
    public void rotateThreadedDelayed() {
        handler.removeCallbacks(rotateRunnable);
        if (running) {
            handler.postDelayed(rotateRunnable, adWhirlManager.cycleTime * 1000L);
        }
    }

    /** Shows an adapter's ad view in place of the last one. */
    void pushSubView(View view) {
        if (view == null || !running) {
            return;
        }
        removeAllViews();
        LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (view.getLayoutParams() == null) {
            params.addRule(CENTER_IN_PARENT);
        }
        addView(view, params);
        if (shownAdapter != null && shownAdapter != currentAdapter) {
            shownAdapter.willDestroy();
        }
        shownAdapter = currentAdapter;
    }

    /** Posted by the adapters to show the view of a received ad. */
    public static class ViewAdRunnable implements Runnable {
        private final AdWhirlLayout layout;
        private final View view;

        public ViewAdRunnable(AdWhirlLayout layout, View view) {
            this.layout = layout;
            this.view = view;
        }

        public void run() {
            layout.pushSubView(view);
        }
    }

    /** Implemented by the activity that hosts the layout. */
    public interface AdWhirlInterface {
        void adWhirlGeneric();
    }
}
