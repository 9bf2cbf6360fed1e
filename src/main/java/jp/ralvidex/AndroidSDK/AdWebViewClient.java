/*
 * Keeps the overlay's navigation inside its WebView. The activity's one progress dialog is created
 * the first time it is needed and reused after that. The dialog is shown when a page starts and
 * dismissed when it finishes.
 */
package jp.ralvidex.AndroidSDK;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the overlay's pages in its WebView, with a progress dialog while one loads. */
class AdWebViewClient extends WebViewClient {
	final AdWebActivity activity;

	AdWebViewClient(AdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The dialog is stored on the activity, so later pages reuse it.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage("Loading...");
		}
		activity.progressDialog.show();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true after loading the URL here keeps links in this WebView, so they never
		// leave for another app.
		return true;
	}
}
