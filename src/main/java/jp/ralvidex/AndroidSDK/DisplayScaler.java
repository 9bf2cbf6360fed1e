/*
 * Converts base sizes laid out for a 320x480 canvas into pixels for the current display. The
 * public constructor always sets the orientation to 0, which picks the portrait-scale path. That
 * path divides the screen width by 320 in portrait or by 480 in landscape.
 */
package jp.ralvidex.AndroidSDK;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class DisplayScaler {

private int orientation;
private DisplayMetrics metrics;

private Context context;

private DisplayScaler(DisplayMetrics metrics, int orientation) {
setMetrics(metrics);
setOrientation(orientation);
}

public DisplayScaler(DisplayMetrics metrics, Context context) {
this(metrics, 0);
this.context = context;
}

/**
 * Orientation 0 uses the width-based scale; any other value uses the height-based one.
 */
private double getScaleFactor() {
if (getOrientation() == 0) {
return getPortraitScale();
} else {
return getLandscapeScale();
}
}

private double getPortraitScale() {
DisplayMetrics metrics = getMetrics();
int canvas = 320;
if (!isPortrait()) {
canvas = 480;
}
return metrics.widthPixels / (double) canvas;
}

private double getLandscapeScale() {
DisplayMetrics metrics = getMetrics();
int canvas = 480;
if (!isPortrait()) {
canvas = 320;
}
return metrics.heightPixels / (double) canvas;
}

public DisplayMetrics getMetrics() {
return metrics;
}

public void setOrientation(int orientation) {
this.orientation = orientation;
}

public void setMetrics(DisplayMetrics metrics) {
this.metrics = metrics;
}

public int getOrientation() {
return orientation;
}

/**
 * Rounds up so a scaled size is never smaller than the exact product. On a 1280x720 landscape
 * screen the factor is 1280/480 ≈ 2.667, so scale(37) gives ceil(98.67) = 99.
 */
public int scale(int baseSize) {
double factor = getScaleFactor();
int scaled = (int) Math.ceil((double) baseSize * factor);
Log.d("scaler", String.format("%d => %d", baseSize, scaled));
return scaled;
}

public boolean isPortrait() {
return getMetrics().heightPixels > getMetrics().widthPixels;
}

}
