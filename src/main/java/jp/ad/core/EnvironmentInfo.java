/*
 * Wraps the environment JSON for a media and remembers when it expires. fetch takes the JSON from
 * the URL through AdProviderImpl.getJson, and the context and ids it receives play no part.
 */
package jp.ad.core;

import android.content.Context;

import org.json.JSONObject;

/** The ad server's environment for a media, kept until it expires. */
final class EnvironmentInfo {
	final JSONObject values;
	private final long expiresAt;

	EnvironmentInfo(JSONObject values) {
		this.values = values;
		// Expiry is "expires_in" seconds from now. A missing value gives 0, so isExpired's >=
		// reports the info expired at once.
		this.expiresAt = System.currentTimeMillis() + values.optLong("expires_in") * 1000;
	}

	static EnvironmentInfo fetch(Context context, int providerId, int mediaId, String url)
			throws AdException {
		return new EnvironmentInfo(AdProviderImpl.getJson(url));
	}

	boolean isExpired() {
		return System.currentTimeMillis() >= expiresAt;
	}
}
