/*
 * Watches the ad page's loading for the view. It stops loading after a cancel and checks
 * connectivity on each resource. A title containing "404" or any load error hides the view and
 * calls retryOrFail. Link navigation inside the WebView is cancelled.
 */
package web.adview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Ad Web View Client
 *
 */
class AdWebViewClient extends WebViewClient {

	final AdWebView adWebView;
	/**
	 * Constructor
	 * @param adWebView
	 */
	AdWebViewClient(final AdWebView adWebView) {
		this.adWebView = adWebView;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		if(adWebView.loadCancelled)
		{
			view.stopLoading();
		}else if(!adWebView.isNetworkConnected())
		{
			// isNetworkConnected() already retries or reports the failure
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		int code = -1;
		String title = view.getTitle();
		// indexOf gives the position or -1, so a title such as "404 Not Found" gives 0 and counts
		// as a failure.
		code = title != null ? title.indexOf("404") : -1;
		
		if(code != -1)
		{
			adWebView.adStatus = 0; 
			if(adWebView.getVisibility()!=View.GONE)
				adWebView.setVisibility(View.GONE);
			adWebView.retryOrFail();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		adWebView.adStatus = 0; 
		if(adWebView.getVisibility()!=View.GONE)
			adWebView.setVisibility(View.GONE);
		adWebView.retryOrFail();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			view.stopLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning true keeps the WebView from loading the new URL; clicks reach the app through
		// JsBridge.adClicked instead.
		return true;
	}



}
