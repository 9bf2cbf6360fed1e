package jp.valrerex;

import android.content.Context;
import android.widget.ViewFlipper;

/** Flips between a slide's image and its caption. */
class SlideFlipper extends ViewFlipper {
	SlideFlipper(Context context) {
		super(context);
	}
}
