package jp.ad.core;

import android.content.Context;

import org.json.JSONObject;

/** Where a media's ads are delivered from ({"path": ..., "expires_in": seconds}), until it expires. */
final class DeliverInfo {
	final String path;
	private final long expiresAt;

	DeliverInfo(JSONObject values) {
		this.path = values.optString("path");
		this.expiresAt = System.currentTimeMillis() + values.optLong("expires_in") * 1000;
	}

	static DeliverInfo fetch(Context context, int providerId, int mediaId, String url)
			throws AdException {
		return new DeliverInfo(AdProviderImpl.getJson(url));
	}

	boolean isExpired() {
		return System.currentTimeMillis() >= expiresAt;
	}
}
