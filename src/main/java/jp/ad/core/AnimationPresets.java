/*
 * Builds six animations once, when the class loads: horizontal slides in and out from either side,
 * plus a fade in and a fade out. Each runs for 250 ms on an accelerating curve. They are static
 * instances, so every user shares the same object.
 */
package jp.ad.core;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class AnimationPresets {

	static final Animation slideInFromLeft, slideOutToLeft, fadeIn;
	static final Animation slideInFromRight, slideOutToRight, fadeOut;

	static {
		// Offsets are fractions of the parent's width. Here -1 starts the view one full parent
		// width to the left of its final place and 0 ends it there; vertical offsets stay 0.
		slideInFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideInFromLeft.setDuration(250);
		slideInFromLeft.setInterpolator(new AccelerateInterpolator());

		slideOutToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideOutToLeft.setDuration(250);
		slideOutToLeft.setInterpolator(new AccelerateInterpolator());

		// Alpha runs between 0.1 and 1.0, so a faded view never becomes fully transparent.
		fadeIn = new AlphaAnimation(0.1f, 1.0f);
		fadeIn.setDuration(250);
		fadeIn.setInterpolator(new AccelerateInterpolator());

		slideInFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideInFromRight.setDuration(250);
		slideInFromRight.setInterpolator(new AccelerateInterpolator());

		slideOutToRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideOutToRight.setDuration(250);
		slideOutToRight.setInterpolator(new AccelerateInterpolator());

		fadeOut = new AlphaAnimation(1.0f, 0.1f);
		fadeOut.setDuration(250);
		fadeOut.setInterpolator(new AccelerateInterpolator());
	}

}
