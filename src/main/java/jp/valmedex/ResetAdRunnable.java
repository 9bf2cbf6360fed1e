/*
 * Clears refreshPending, refreshes the controller's ad, then passes itself back to scheduleRefresh
 * for the next run.
 */
package jp.valmedex;

final class ResetAdRunnable implements Runnable {
	final AdController adView;
	ResetAdRunnable(AdController adView) {
		this.adView = adView;
	}

	@Override
	public final void run() {
		adView.refreshPending = false;
		adView.refresh();
		adView.scheduleRefresh(true, this);
	}
}
