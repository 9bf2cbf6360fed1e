package jp.valmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the banner views: their context, the screen orientation, the 320x50 dp ad size in
 * pixels, and opening the ad's link.
 */
abstract class BaseAdView extends RelativeLayout implements View.OnClickListener {
	Context context;
	String orientation;
	int adWidth;
	int adHeight;
	/** Zoom the banner before opening its link. */
	boolean animateClick = false;

	BaseAdView(Context context) {
		super(context);
		this.context = context;
		orientation = context.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
		float density = context.getResources().getDisplayMetrics().density;
		adWidth = (int) (320 * density);
		adHeight = (int) (50 * density);
	}

	/** Downloads the ad's media; runs off the UI thread. */
	abstract void downloadMedia();

	/** Lays the downloaded ad out; runs on the UI thread. */
	void setLayout() {
	}

	/** Reads the ad from the server's JSON answer. */
	void parseResponse(String jsonResponse) {
	}

	@Override
	public void onClick(View v) {
	}

	void openLink(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
