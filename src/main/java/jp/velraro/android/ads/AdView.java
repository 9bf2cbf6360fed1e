/*
 * Shows an ad as a web page in a WebView that fills the view, with JavaScript on and no scroll
 * bars. The constructor builds the WebView first, then configure picks the base URL from the ad id
 * and stores the params, the device brand and a unique id kept in preferences. loadAd later builds
 * the request URL from these settings and loads it.
 */
package jp.velraro.android.ads;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.velraro.android.util.AdListener;
import jp.velraro.android.util.Md5Util;
import jp.velraro.android.util.PrefsStore;

public class AdView extends FrameLayout {
	private WebView webView;
	private AdSettings settings;
	private LayoutParams layoutParams;
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs, String adId, String adParams) {
		super(context, attrs);
		setupWebView(context, attrs);
		configure(context, attrs, adId, adParams);
	}

	private void setupWebView(Context context, AttributeSet attrs) {
		webView = new WebView(context);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		this.addView(webView, layoutParams);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setScrollContainer(false);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	private void configure(final Context context, AttributeSet attrs, String adId, String adParams) {
		settings = new AdSettings(this);

		// Only these two ids set a base URL; any other id leaves the base URL as AdSettings starts
		// it.
		if ("jlis_housead".equals(adId)) {
			settings.setBaseUrl("http://api.webads.example/housead.php");
		} else if ("jlis_puread".equals(adId)) {
			settings.setBaseUrl("http://api.webads.example/puread.php");
		}

		settings.setParams(adParams);
		settings.setCarrier(Build.BRAND);

		// The id is stored under "UDID" the first time it is generated, so later views on this
		// install read it back instead of making a new one.
		String uniqueId = PrefsStore.getValue(context, "UDID", null);
		if (uniqueId != null) {
			settings.setUniqueId(uniqueId);
		} else {
			uniqueId = Md5Util.generateUniqueId();
			PrefsStore.putValue(context, "UDID", uniqueId);
			settings.setUniqueId(uniqueId);
		}
	}

	private String getSrc() {
		StringBuilder builder = new StringBuilder();
		builder.append(settings.getBaseUrl());

		try {
			// The unique id and the brand are URL-encoded, since either may hold characters a
			// query cannot carry as they are.
			builder.append("?uniqid=" + URLEncoder.encode(settings.getUniqueId(), "UTF-8"));
			builder.append("&carrier=" + URLEncoder.encode(settings.getCarrier(), "UTF-8"));

			// Keys are appended as given and only values are encoded; the limit of 2 keeps any
			// further '=' inside the value. For example "site=girls&slot=a b" adds
			// "&site=girls&slot=a+b".
			String[] params = settings.getParams().split("&");
			for (String param : params) {
				String[] keyValue = param.split("=", 2);
				// skip entries without a value
				if (keyValue.length < 2) {
					continue;
				}
				builder.append("&");
				builder.append(keyValue[0]);
				builder.append("=");
				builder.append(URLEncoder.encode(keyValue[1], "UTF-8"));
			}

		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
		return builder.toString();
	}

	public void refresh() {
		loadAd();
	}

	public void clearAd() {
		webView.clearView();
	}

	public void loadAd() {
		// configure always sets a unique id, so after construction this check passes.
		if (settings.getUniqueId() != null) {
			String src = getSrc();
			webView.loadUrl(src);
			Log.d("ADS", "REQUEST " + src);
			if (listener != null) {
				listener.onReceiveAdJl();
			}
		}
	}

	public AdSettings getSettings() {
		return settings;
	}

	public void setJlListener(AdListener listener) {
		this.listener = listener;
	}

}
