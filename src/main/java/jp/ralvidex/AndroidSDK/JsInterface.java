package jp.ralvidex.AndroidSDK;

import android.content.Context;
import android.webkit.JavascriptInterface;

import jp.ralvidex.AndroidSDK.js.BaseJsInterface;

/** window.glamJs in the overlay's pages: a page can close the overlay. */
class JsInterface extends BaseJsInterface {
	final Context context;
	final AdWebActivity activity;

	JsInterface(Context context, AdWebActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@JavascriptInterface
	public void close() {
		activity.finish();
	}
}
