package web.adview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * The page's way back to the view, as window.medibaappsdk: the ad page reports a loaded ad, a
 * failed ad and a click. The calls come on the page's thread and are handed to the view's handler.
 */
class JsBridge {

	final AdWebView adWebView;
	/**
	 * Constructor
	 * @param adWebView
	 */
	JsBridge(final AdWebView adWebView) {
		this.adWebView = adWebView;
	}

	/** The page shows an ad: the first one is received, later ones are refreshed. */
	@JavascriptInterface
	public void adLoaded() {
		adWebView.handler.post(new Runnable() {
			public void run() {
				adWebView.adStatus = 1;
				boolean refreshed = adWebView.adReady;
				adWebView.adReady = true;
				if (adWebView.adListener != null) {
					if (refreshed) {
						adWebView.adListener.onReceiveRefreshedAd();
					} else {
						adWebView.adListener.onReceiveAd();
					}
				}
			}
		});
	}

	/** The page has no ad: a first load is retried, then reported; a refresh is reported. */
	@JavascriptInterface
	public void adFailed() {
		adWebView.handler.post(new Runnable() {
			public void run() {
				adWebView.adStatus = 0;
				if (!adWebView.adReady) {
					adWebView.retryOrFail();
				} else if (adWebView.adListener != null) {
					adWebView.adListener.onFailedToReceiveRefreshedAd();
				}
			}
		});
	}

	/** The ad was tapped: its link opens outside the app. */
	@JavascriptInterface
	public void adClicked(final String url) {
		adWebView.handler.post(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				adWebView.getContext().startActivity(intent);
			}
		});
	}
}
