/*
 * Hands a loaded flipper image to the switcher with animation, so the flipper slides to it. Null
 * drawables are ignored.
 */
package jp.valrerex;

import android.graphics.drawable.Drawable;

class NextImageListener implements ImageLoadListener {
	final SlideSwitcher slideshow;
	NextImageListener(SlideSwitcher slideshow){
		this.slideshow = slideshow;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String imgUrl) {
		boolean animate = true;
		if (drawable != null){
			// 画像を表示してテキストの表示は行わない
			slideshow.showImage(drawable, animate);
		}
	}
}
