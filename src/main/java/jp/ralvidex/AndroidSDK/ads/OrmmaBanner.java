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
		
		org.ormma.a.b_2 webView = new org.ormma.a.a_2(context);

		// コンテントをセット
		if (url != null) {
			webView.loadUrl(url);
		} else {
			try {
				webView.b(creative);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		applyLayoutParams(
				webView,
				scaler.scale(defaultWidth),
				scaler.scale(defaultHeight)
		);
		return webView;
	}
}
