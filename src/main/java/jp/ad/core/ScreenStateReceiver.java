/*
 * Stops the AdView on every broadcast it receives, whatever the action, which is only logged.
 * Errors from stopping are logged rather than thrown.
 */
package jp.ad.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {

	final AdView adView;

	ScreenStateReceiver(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onReceive(final Context ctxt, final Intent intent) {

		try {
			adView.log("adview stop screen on or off", new String[] { ",action:", intent.getAction() });

			adView.stop();

		} catch (final Exception e) {
			AdLog.error("(IM)AdView:", e);
		}
	}
}
