/*
 * On any click, starts an ACTION_VIEW intent for the click URL from the activity given at
 * construction, so the system picks the app that opens the link.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A tap on an image banner opens its click URL. */
class UrlClickListener implements View.OnClickListener {
	final ImageBanner banner;
	private final String clickUrl;
	private final Activity activity;

	UrlClickListener(ImageBanner banner, String clickUrl, Activity activity) {
		this.banner = banner;
		this.clickUrl = clickUrl;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
	}
}
