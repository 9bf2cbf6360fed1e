/*
 * Implements the provider over plain HTTP GET against a fixed endpoint. The environment and
 * deliver URLs add a query string with the ids, built once. request adds URL-encoded parameters to
 * a path. get does the transfer for every call, and any non-200 status or I/O error becomes an
 * AdException with ResultCode.FAIL. loadDrawable logs that failure and returns null, while the
 * other callers pass it on.
 */
package jp.ad.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** The ad server at the endpoint setting, over HTTP GET. */
final class AdProviderImpl extends AdProvider {
	private final Context context;
	private final String ids;
	private final String endpoint;

	AdProviderImpl(Context context, int providerId, int mediaId, int slotId, String endpoint) {
		this.context = context;
		// With ids 1, 2 and 3 this is "?pid=1&mid=2&asid=3", and getEnvironmentUrl returns
		// endpoint + "/environment?pid=1&mid=2&asid=3".
		this.ids = "?pid=" + providerId + "&mid=" + mediaId + "&asid=" + slotId;
		this.endpoint = endpoint;
	}

	@Override
	String getEnvironmentUrl() {
		return endpoint + "/environment" + ids;
	}

	@Override
	String getDeliverUrl() {
		return endpoint + "/deliver" + ids;
	}

	@Override
	String request(String path, Map<String, String> params) throws AdException {
		StringBuilder url = new StringBuilder(endpoint).append(path);
		char separator = '?';
		try {
			for (Map.Entry<String, String> param : params.entrySet()) {
				url.append(separator).append(param.getKey()).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				// The first parameter opens the query with '?' and the rest use '&'. Parameters
				// follow the map's order, which for Transport's LinkedHashMap is pid, mid, asid.
				// Only the values are encoded.
				separator = '&';
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this turns a checked exception that cannot happen into
			// an unchecked one.
			throw new IllegalStateException(e);
		}
		return new String(get(url.toString()), java.nio.charset.StandardCharsets.UTF_8);
	}

	@Override
	Drawable loadDrawable(int adId, ImageType type) {
		try {
			byte[] image = get(endpoint + "/image?adId=" + adId + "&type=" + type.getValue());
			return Drawable.createFromStream(new java.io.ByteArrayInputStream(image), String.valueOf(adId));
		} catch (AdException e) {
			AdLog.error("(IM)image " + adId, e);
			return null;
		}
	}

	static JSONObject getJson(String url) throws AdException {
		try {
			return new JSONObject(new String(get(url), java.nio.charset.StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new AdException(ResultCode.FAIL, "not JSON: " + url, e);
		}
	}

	static byte[] get(String url) throws AdException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are in milliseconds, so a stalled server fails the call after ten
			// seconds.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new AdException(ResultCode.FAIL, "HTTP " + connection.getResponseCode() + ": " + url, null);
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				try (InputStream in = connection.getInputStream()) {
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						body.write(buffer, 0, n);
					}
				}
				return body.toByteArray();
			} finally {
				// In finally, so the connection is released on success, on an HTTP error status
				// and on a read failure.
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new AdException(ResultCode.FAIL, url, e);
		}
	}
}
