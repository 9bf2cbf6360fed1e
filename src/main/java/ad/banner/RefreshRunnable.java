package ad.banner;

/** Starts the next ad load of the view. */
class RefreshRunnable implements Runnable {

	final AdView adView;

	RefreshRunnable(AdView adView) {
		this.adView = adView;
	}

	@Override
	public void run() {
		// A String[], because AdLoadTask casts its arguments to one.
		new AdLoadTask(adView).execute(new String[0]);
	}
}
