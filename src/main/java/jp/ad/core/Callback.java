package jp.ad.core;

/** What the view tells about each load, and asks before loading and showing. */
interface Callback {
	void notifyCompleted(AdResponse response);

	boolean canLoad();

	void notifyFailed(AdResponse response);

	boolean canShow();
}
