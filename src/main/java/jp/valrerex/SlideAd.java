package jp.valrerex;

import android.view.View;

import org.json.JSONObject;

/**
 * One slide: type 1 is an image with a caption when the image is missing, type 2 a logo with a
 * title. The slide on screen is open; a tap on the ad view opens its link.
 */
class SlideAd {
	private final int displayType;
	private final String title;
	private final String logoUrl;
	private final String imageUrl;
	private final String caption;
	final String linkUrl;
	boolean opened;

	SlideAd(JSONObject slide) {
		displayType = slide.optInt("type", 1);
		title = slide.optString("title");
		logoUrl = slide.optString("logo", null);
		imageUrl = slide.optString("image", null);
		caption = slide.optString("caption");
		linkUrl = slide.optString("link", null);
	}

	void open() {
		opened = true;
	}

	void close() {
		opened = false;
	}

	int getDisplayType() {
		return displayType;
	}

	String getTitle() {
		return title;
	}

	String getLogoUrl(View view) {
		return logoUrl;
	}

	String getImageUrl(View view) {
		return imageUrl;
	}

	String getCaption(View view) {
		return caption;
	}

	/** The image this slide shows, loaded ahead while the slide before it is on screen. */
	String getPrefetchUrl(View view) {
		return displayType == 2 ? logoUrl : imageUrl;
	}
}
