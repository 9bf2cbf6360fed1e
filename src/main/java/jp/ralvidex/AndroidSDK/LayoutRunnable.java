package jp.ralvidex.AndroidSDK;

/** Lays the overlay out again once its size is known. */
class LayoutRunnable implements Runnable {
	final AdWebActivity activity;

	LayoutRunnable(AdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.layoutViews();
	}
}
