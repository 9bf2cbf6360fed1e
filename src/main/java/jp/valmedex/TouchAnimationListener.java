package jp.valmedex;

import android.view.animation.Animation;

/**
 * Opens the link after the zoom that a touch on the GIF banner starts.
 */
final class TouchAnimationListener implements Animation.AnimationListener {
	final BannerTouchListener outer;

	TouchAnimationListener(BannerTouchListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onAnimationEnd(Animation a) {
		outer.banner.openLink(outer.banner.linkUrl);
	}

	@Override
	public final void onAnimationRepeat(Animation a) {}

	@Override
	public final void onAnimationStart(Animation a) {}
}
