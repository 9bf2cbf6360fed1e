/*
 * Checks the controller's ad cache on a background thread and reports the outcome on the UI
 * thread. The loaded flag is stored, the view is updated, and the listener is told of a failure,
 * an empty ad or a received ad.
 */
package jp.valmedex;

import android.os.AsyncTask;

final class AdCheckTask extends AsyncTask {
	final AdController adView;
	AdCheckTask(AdController adView) {
		this.adView = adView;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		adView.prepare();
		Boolean adCacheExist = adView.checkAdCache(adView.adRequest);
		return adCacheExist;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean adLoaded = (Boolean)result;
		// The failure callback runs here, on the UI thread, like the success ones.
		if(adView.adListener != null && adView.notifyCount == 0 && !adLoaded.booleanValue()) {
			adView.adListener.didFailToReceiveAdWithError();
			adView.notifyCount++;
		}
		adView.adLoaded = adLoaded;
		adView.updateAdView();
		// The notifyCount gate means only a completion that finds the count at zero notifies; each
		// notification raises it.
		if(adLoaded.booleanValue() && adView.adListener != null && adView.notifyCount == 0) {
			if(adView.isEmpty())
				adView.adListener.didReceiveEmptyAd();
			else
				adView.adListener.didReceiveAd();

			adView.notifyCount++;
		}
	}
}
