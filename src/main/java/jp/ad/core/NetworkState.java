/*
 * Answers whether the device is online by asking ConnectivityManager on every call, so the answer
 * always reflects the current network.
 */
package jp.ad.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online. */
final class NetworkState {
	private final Context context;

	NetworkState(Context context) {
		this.context = context;
	}

	boolean isConnected() {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, which counts as offline.
		return info != null && info.isConnected();
	}
}
