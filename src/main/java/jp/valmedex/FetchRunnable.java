/*
 * Calls the controller's fetch and stores its return value in fetchResult when run.
 */
package jp.valmedex;

final class FetchRunnable implements Runnable {
	final AdController adView;
	FetchRunnable(AdController adView) {
		this.adView = adView;
	}

	@Override
	public final void run() {
		adView.fetchResult = adView.fetch();
	}
}
