/*
 * Confirms each JavaScript alert from the ad page at once, so no dialog appears and the page's
 * script goes on.
 */
package web.adview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdChromeClient extends WebChromeClient {

	final AdWebView adWebView;
	/**
	 * Constructor
	 * @param adWebView
	 */
	AdChromeClient(final AdWebView adWebView) {
		this.adWebView = adWebView;
	}

	@Override
	public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
		result.confirm();
		// Returning true tells the WebView the alert has been handled.
		return true;
	}
}
