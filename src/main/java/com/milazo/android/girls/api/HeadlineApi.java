/*
 * Fetches the headline list and keeps only its first entry. When that entry names an image URL, it
 * downloads the image into a Drawable and sets it as the entry's icon. The list is read through
 * the bare-array handler from JsonListApi, and the image download is a separate GET on a client
 * from createClient.
 */
package com.milazo.android.girls.api;

import android.graphics.drawable.Drawable;

import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.database.SkipFullyInputStream;
import com.milazo.android.girls.model.DisplayItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class HeadlineApi extends JsonListApi {

	private String headlineUrl = "http://girls.portal.example/json/api_headline.json";

	/**
	 * Fields land in differently named slots: title goes to name, the link to label, the image URL
	 * to url and the creation time to caption. The null default for "image" keeps url null when
	 * the key is absent, and the icon step checks for that.
	 */
	protected DisplayItem parseHeadline(JSONObject object){
		if(object==null) return null;

		DisplayItem item = new DisplayItem();
		item.setName(object.optString("title"));
		item.setLabel(object.optString("url"));
		item.setUrl(object.optString("image", null));
		item.setCaption(object.optString("created_at"));

		return item;
	}

	public DisplayItem fetchLatestWithImage() throws IOException {
		List<DisplayItem> items = fetchList(0);
		DisplayItem headline = null;
		// With no items, the result is parseHeadline(null), which is null.
		if((items==null) || items.isEmpty()){
			headline = parseHeadline(null);
		} else {
			headline = items.get(0);

			String iconUrl = headline.getUrl();
			if (iconUrl != null) {
				PeachyLog.debug(iconUrl);
				
				HttpGet request = new HttpGet(iconUrl);
				HttpClient client = createClient(request);
				HttpResponse response = client.execute(request);
				Drawable icon = null;
				
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 画像の取得

					InputStream in = response.getEntity().getContent();
					// The stream is wrapped in SkipFullyInputStream before decoding. The icon
					// stays null on a non-200 status or when decoding yields null.
					icon = Drawable.createFromStream(new SkipFullyInputStream(in), iconUrl);
					in.close();
				}

				PeachyLog.debug(icon == null ? "(null)" : icon.toString());

				headline.setIcon(icon);
			}
		}
		return headline;
	}

	@Override
	protected Object parseJson(JSONObject object){
		return parseHeadline(object);
	}

	@Override
	protected String buildUrl(int linkAge){
		// linkAge is ignored, so every call reads the same headline URL.
		return headlineUrl;
	}

}
