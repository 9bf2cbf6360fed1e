/*
 * Image banner whose tap opens the click URL in the overlay as a URL item, through
 * UrlBannerClickListener.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UrlBanner 
 *
 */
public class UrlBanner extends ImageBanner {

	public UrlBanner(Context context, JSONObject config) throws JSONException {
		super(context, config);
	}
	
	/**
	 * クリックリスナを設定
	 */
	@Override
	protected void attachClickListener(Activity activity, View adView) {
		// clickUrl is already set, because parseConfig ran earlier in the ImageBanner constructor.
		final String tmpUrl = clickUrl;
		final Activity tmpActivity = activity;
		adView.setClickable(true);
		adView.setOnClickListener(new UrlBannerClickListener(this, tmpActivity, tmpUrl));
	}
}
