/*
 * Handles touches on the banner's web view. On release it either plays a zoom animation before
 * opening the link or opens the link at once, depending on the banner's animateClick flag.
 */
package jp.valmedex;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

final class BannerTouchListener implements View.OnTouchListener {
	final ImageBannerView banner;
	
	BannerTouchListener(ImageBannerView lbanner) {
		banner = lbanner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev) {
		// One tap is several events; only its release acts.
		if (ev.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
	      if(banner.animateClick) {
	            // Scales to 130% over one second around the banner centre, for example pivot (160,
	            // 25) for a 320x50 ad.
	            ScaleAnimation localScaleAnimation =
				 new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F,
				 Animation.ABSOLUTE, banner.adWidth / 2,
				 Animation.ABSOLUTE, banner.adHeight / 2);
				localScaleAnimation.setDuration(1000L);
				localScaleAnimation.setAnimationListener(new TouchAnimationListener(this));
				banner.startAnimation(localScaleAnimation);
		    } else {
		    	banner.openLink(banner.linkUrl);
		    }

		return false;
	}
}
