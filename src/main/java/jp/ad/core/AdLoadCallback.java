package jp.ad.core;

/**
 * Adapts a LoadListener to Callback, passing this callback's AdView with every completion or
 * failure notice.
 */
final class AdLoadCallback implements Callback {

	private final LoadListener listener;

	final AdView adView;

	AdLoadCallback(AdView adView, LoadListener listener) {
		this.adView = adView;
		this.listener = listener;
	}

	@Override
	public final void notifyCompleted(AdResponse response) {
		listener.onCompleted(response, adView);
	}

	@Override
	public final boolean canLoad() {
		return !adView.stateHolder.getState().isVisible();
	}

	@Override
	public final void notifyFailed(AdResponse response) {
		listener.onFailed(response, adView);
	}

	@Override
	public final boolean canShow() {
		return !adView.stateHolder.getState().isNormal();
	}

}
