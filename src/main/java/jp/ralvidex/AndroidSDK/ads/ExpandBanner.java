/*
 * Image banner whose tap opens an expanded image in the overlay. parseConfig adds the "expand"
 * block to the parent's parsing and folds it into the shared AdItem that ExpandClickListener later
 * opens.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import jp.ralvidex.AndroidSDK.AdRequest;
import jp.ralvidex.AndroidSDK.overlay.AdItem;
import jp.ralvidex.AndroidSDK.overlay.AdType;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandBanner extends ImageBanner {

	protected String expandUrl = null;
	protected String backgroundColor = null;

	protected String expandClickUrl = null;
	protected boolean useClickUrl = false;

	public ExpandBanner(Context context, JSONObject config) throws JSONException {
		super(context, config);
	}

	@Override
	/**
	 * クリックリスナを設定
	 */
	protected void attachClickListener(Activity activity, View adView) {
		// Captured at construction: this is the banner's own click_url, which ExpandClickListener
		// requests on every tap.
		final String clickUrl = this.clickUrl;
		adView.setClickable(true);
		adView.setOnClickListener(new ExpandClickListener(this, clickUrl, activity));
	}

	@Override
	protected void parseConfig(JSONObject data) throws JSONException {
		super.parseConfig(data);
		long closeDelay = 0;
		// The "expand" block, with its url and background_color, is required; if any of them is
		// missing, construction is aborted.
		JSONObject expand = data.getJSONObject("expand");

		// クリック時に表示するbannerのURLを取得
		expandUrl = expand.getString("url");

		// クリック時に表示するbannerの背景色を取得
		backgroundColor = expand.getString("background_color");

		// These three keys are read in order, so reading stops at the first failure: without
		// use_click_url, close_delay is never read and stays 0.
		try {
			// 展開したbannerのクリックURLを取得
			expandClickUrl = expand.optString("click_url", expandClickUrl);

			// 上記クリックURLを使うかどうか
			useClickUrl = expand.getBoolean("use_click_url");
			
			// クローズまでの表示時間を取得する
			closeDelay = expand.getLong("close_delay");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (ad == null) {
			ad = new AdItem(AdType.IMAGE, expandUrl, false, backgroundColor, true);
		} else {
			// super.parseConfig has already built ad for the banner image, so this branch swaps in
			// the expanded image URL and color on the same item.
			ad.setUrl(expandUrl).setBackgroundColor(backgroundColor);
		}
		// Runs even when the try block failed part way, so missing values go in at their defaults.
		ad.setClickUrl(expandClickUrl).setUseClickUrl(useClickUrl).setCloseDelay(closeDelay);
		// expand_initialの場合はクリックURLへリクエストを投げる
		if (ad.isExpandInitial()) {
			// When expand_initial was true, the click tracking request is sent while parsing,
			// before any tap.
			AdRequest.requestAsync(clickUrl);
		}
	}
}
