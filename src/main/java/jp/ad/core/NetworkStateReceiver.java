/*
 * Starts the AdView when a broadcast arrives while its network reports a connection, and stops it
 * otherwise. The intent's action is only logged.
 */
package jp.ad.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkStateReceiver extends BroadcastReceiver {

	final AdView adView;

	NetworkStateReceiver(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onReceive(final Context ctxt, final Intent intent) {

		try {
			if(adView.network.isConnected()) {
				adView.log("adview start enable network", new String[] { ",action:", intent.getAction() });

				adView.start();

			} else {
				adView.log("adview stop disable network", new String[] { ",action:", intent.getAction() });

				adView.stop();
			}

		} catch (Exception e) {
			// Errors are logged and swallowed, so none escape onReceive.
			AdLog.error("(IM)AdView:", e);
		}
	}

}
