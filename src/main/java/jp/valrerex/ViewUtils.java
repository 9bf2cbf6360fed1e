package jp.valrerex;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

final class ViewUtils {
	/** The id of the ad view that holds this view, or View.NO_ID. */
	static int getAdId(View view) {
		for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof SlideAdView) {
				return ((View) parent).getId();
			}
		}
		return View.NO_ID;
	}

	static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
