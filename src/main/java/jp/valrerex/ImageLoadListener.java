package jp.valrerex;

import android.graphics.drawable.Drawable;

/** Told on the UI thread when an image that was not cached has loaded (null when it failed). */
interface ImageLoadListener {
	void onImageLoaded(Drawable drawable, String imgUrl);
}
