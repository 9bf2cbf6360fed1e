/*
 * Network helpers for the ad SDK: a permission check run before request parameters are stored, a
 * connectivity check run before a click URL is opened, and a blocking GET that reads the whole
 * response body into memory.
 */
package ad.banner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

final class NetworkUtils {

	/** 0 when the app may use the network, 1 when a permission is missing. */
	static int checkStatus(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET)
				== PackageManager.PERMISSION_GRANTED ? 0 : 1;
	}

	static boolean isNetworkReady(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no default network this returns null, which counts as not ready.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The body of a GET; a status other than 200 throws. */
	static HttpEntity httpGet(String url) throws Exception {
		// Blocks the caller; on Android's main thread, network access throws
		// NetworkOnMainThreadException.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + connection.getResponseCode());
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				// read returns -1 at end of stream; a zero-length read also ends the loop.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			return new ByteArrayEntity(body.toByteArray());
		} finally {
			// Runs after the body is copied and also after the status check throws.
			connection.disconnect();
		}
	}
}
