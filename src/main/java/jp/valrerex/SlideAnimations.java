package jp.valrerex;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** A slide's image comes in from the right and the caption leaves to the left. */
final class SlideAnimations {
	static Animation createInAnimation() {
		return slide(1f, 0f);
	}

	static Animation createOutAnimation() {
		return slide(0f, -1f);
	}

	private static Animation slide(float from, float to) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from,
				Animation.RELATIVE_TO_PARENT, to, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f);
		animation.setDuration(500);
		return animation;
	}
}
