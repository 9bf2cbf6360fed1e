/*
 * HtmlBanner variant that builds an ORMMA banner view sized by DisplayScaler from the default 320
 * by 50, instead of the parent's full-width sizing.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import jp.ralvidex.AndroidSDK.DisplayScaler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrmmaBanner 
 *
 */
public class OrmmaBanner extends HtmlBanner {

	public OrmmaBanner(Context context, JSONObject config) throws JSONException {
		super(context, config);
	}
	
	@Override
	/**
	 * スケーリングしたサイズでwebviewを作成する
	 */
	protected WebView createWebView() {
		DisplayMetrics metrics = getScreenMetrics();
		DisplayScaler scaler = new DisplayScaler(metrics, context);
		
		org.ormma.view.OrmmaView webView = new org.ormma.view.OrmmaBannerView(context);

		// コンテントをセット
		if (url != null) {
			webView.loadUrl(url);
		} else {
			try {
				webView.loadHtmlData(creative);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Both dimensions pass through the scaler, so the width doesn't follow the screen and
		// there is no 320 px clamp.
		applyLayoutParams(
				webView,
				scaler.scale(defaultWidth),
				scaler.scale(defaultHeight)
		);
		return webView;
	}
}
