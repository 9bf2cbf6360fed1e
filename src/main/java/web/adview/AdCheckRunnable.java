/*
 * Runs on the view's handler five seconds after a load starts and, unless the page has reported an
 * ad (adStatus 1), retries or fails.
 */
package web.adview;

import android.util.Log;

class AdCheckRunnable implements Runnable	{
	final RefreshTimerTask task;
	AdCheckRunnable(final RefreshTimerTask task){
		this.task = task;
	}
	@Override
	public void run() {
		Log.d("MasAdView", "adCheckTask");
		if(task.adWebView.adStatus!=1)
		{
			Log.i("MasAdView", "adStatus!=1");
			task.adWebView.retryOrFail();
		}
	}


}
