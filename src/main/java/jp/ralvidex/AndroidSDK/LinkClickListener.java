package jp.ralvidex.AndroidSDK;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a link outside the app: the overlay image's link, or its page from the Browser button. */
class LinkClickListener implements View.OnClickListener {
	final AdWebActivity activity;
	private final String linkUrl;

	LinkClickListener(AdWebActivity activity, String linkUrl) {
		this.activity = activity;
		this.linkUrl = linkUrl;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
	}
}
