/*
 * Passes a loaded logo drawable to the switcher's left-edge image view when the image loader
 * reports it.
 */
package jp.valrerex;

import android.graphics.drawable.Drawable;

/**
* 左端の画像の読み込み完了時に表示する
*/
class FirstImageListener implements ImageLoadListener {
	final SlideSwitcher slideshow;
	FirstImageListener(SlideSwitcher slideshow){
		this.slideshow = slideshow;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String imgUrl) {
		slideshow.setFirstImage(drawable);
	}
}
