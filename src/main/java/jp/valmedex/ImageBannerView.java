/*
 * Shows an image ad. parseResponse reads the image and link URLs from the JSON reply, and
 * downloadMedia picks the portrait or landscape URL and decodes it to a bitmap unless it is a GIF.
 * setLayout then adds either a web view loading the GIF URL or an image view with the bitmap.
 * Clicks, or releases on the web view, open the link, optionally after a zoom animation.
 */
package jp.valmedex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class ImageBannerView extends BaseAdView {
	private final String tag = "BannerView";
	private final Boolean debug = false;
	private ImageView imageView = null;
    private WebView webView = null;
	String linkUrl = "";
	private String imageUrl = "";
	private String landscapeImageUrl = "";
	private Bitmap bitmap = null;
	private Boolean isGif = false;
	private String mediaUrl = "";
	View.OnTouchListener touchListener = new BannerTouchListener(this);
	
	ImageBannerView(Context context) {
		super(context);

		imageView = new ImageView(this.context);
        webView = new WebView(this.context);
		webView.setOnTouchListener(touchListener);
		setOnClickListener(this);
	}
	
	/**
	 * 広告画像をダウンロードします。
	 */
	@Override
	final void downloadMedia() {
		try {
			// orientation must be set before this runs. The landscape URL is filled by
			// parseResponse only when orientation was already landscape at parse time.
			if(orientation.equals("landscape")) {
				mediaUrl = landscapeImageUrl;
			} else {
				mediaUrl = imageUrl;
			}
			// GIFs are not decoded here; setLayout hands their URL to the web view instead.
			isGif = mediaUrl.endsWith(".gif");
			if(!isGif) {
				InputStream in = (new URL(mediaUrl)).openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
		} catch(MalformedURLException e) {
			if(debug) e.printStackTrace();
		} catch(IOException e) {
			if(debug) e.printStackTrace();
		}
	}

	/**
	 * ダウンロードした画像を表示します。
	 */
	@Override
	final void setLayout() {
		super.setLayout();
		removeAllViews();
		RelativeLayout.LayoutParams localLayoutParams =
		 new RelativeLayout.LayoutParams(adWidth,adHeight);
		setLayoutParams(localLayoutParams);
		if(isGif) {
			webView.loadUrl(mediaUrl);
			addView(webView, localLayoutParams);
		} else {
			// With no bitmap, such as after a failed download or an undecodable reply, the banner
			// stays empty because removeAllViews already cleared it.
			if(bitmap != null){
				imageView.setImageBitmap(bitmap);
				addView(imageView, localLayoutParams);
			}
		}
	}

	/**
	 * 広告のJSONデータを解析します。
	 */
	@Override
	final void parseResponse(String jsonResponse) {
		super.parseResponse(jsonResponse);
		if(debug) Log.d(tag,jsonResponse);
		try {
			JSONObject localJSONObject = new JSONObject(jsonResponse);
			// getString throws when a key is missing, so the fields after the failing one keep
			// their previous values.
			imageUrl = localJSONObject.getString("src");
			linkUrl = localJSONObject.getString("href");
		    if(orientation.equals("landscape")) {
				landscapeImageUrl = localJSONObject.getJSONObject("alter").getString("src");
		    }
		} catch(JSONException e) {
			if(debug) e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if(animateClick) {
			ScaleAnimation scale =
			 new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
			  Animation.ABSOLUTE, adWidth / 2,
			  Animation.ABSOLUTE, adHeight / 2);
			scale.setDuration(1000L);
			scale.setAnimationListener(new BannerAnimationListener(this));
			startAnimation(scale);
		} else {
				openLink(linkUrl);
		}
	}
}
