/*
 * Opens the banner's link once its click scale animation ends, so the page loads only after the
 * enlargement has played out.
 */
package jp.valmedex;

import android.view.animation.Animation;

final class BannerAnimationListener implements Animation.AnimationListener {
	final ImageBannerView banner;
	BannerAnimationListener(ImageBannerView lbanner) {
		banner = lbanner;
	}
	
	@Override
	public final void onAnimationEnd(Animation a) {
		banner.openLink(banner.linkUrl);
	}
	
	@Override
	public final void onAnimationRepeat(Animation a) {}
	
	@Override
	public final void onAnimationStart(Animation a) {}
}
