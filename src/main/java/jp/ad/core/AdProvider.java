/*
 * Defines the server calls a loader needs (URLs, requests and images) and turns a delivery's JSON
 * into an AdResponse. parse builds one HouseAdContent for each entry in "ads" and sets the
 * response's loaded flag, timestamp, size, total and expiry from the delivery.
 */
package jp.ad.core;

import android.graphics.drawable.Drawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The ad server as the loader sees it, and the delivery's JSON turned into ad contents. */
abstract class AdProvider {
	abstract String getEnvironmentUrl();

	abstract String getDeliverUrl();

	abstract String request(String path, Map<String, String> params) throws AdException;

	abstract Drawable loadDrawable(int adId, ImageType type);

	/**
	 * {"width", "height", "expires_in", "ads": [{"id", "link", "ad_url", "images": [{"width",
	 * "height", "url"}]}]} as a loaded response of house ads.
	 */
	static AdResponse parse(String json) throws JSONException {
		JSONObject delivery = new JSONObject(json);
		// getJSONArray throws JSONException when "ads" is missing, so a delivery without it fails
		// the parse instead of loading empty.
		JSONArray items = delivery.getJSONArray("ads");
		List ads = new ArrayList();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			int id = item.getInt("id");
			JSONArray images = item.getJSONArray("images");
			List caches = new ArrayList();
			for (int j = 0; j < images.length(); j++) {
				JSONObject image = images.getJSONObject(j);
				// An image's ImageType comes from its position in the list, so the j-th image
				// takes ImageType.values()[j].
				caches.add(new ImageAdCache(id, ImageType.values()[j], image.getInt("width"),
						image.getInt("height"), image.getString("url")));
			}
			ads.add(new HouseAdContent(new HouseAdBuilder().setWidth(id)
					.setFormat(AdPlatform.ANDROID).setPlacement(AdTargeting.BANNER)
					.setLinkUrl(item.optString("link")).setAdUrl(item.optString("ad_url"))
					.setAds(caches)));
		}
		AdResponse response = new AdResponse();
		AdResponse.setLoaded(response, true);
		AdResponse.setTimestamp(response, System.currentTimeMillis());
		// optInt gives 0 when width or height is absent.
		AdResponse.setWidth(response, delivery.optInt("width"));
		AdResponse.setHeight(response, delivery.optInt("height"));
		AdResponse.setTotal(response, ads.size());
		AdResponse.setAds(response, Collections.unmodifiableList(ads));
		AdResponse.setExpiry(response, new AdExpiry(new AdExpiryBuilder()
				.setCount(ads.size()).setDuration(delivery.optLong("expires_in") * 1000)));
		return response;
	}
}
