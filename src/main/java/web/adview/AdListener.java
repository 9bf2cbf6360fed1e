/*
 * Callbacks an app implements to learn whether a first or refreshed web ad loaded or failed.
 */
package web.adview;

public abstract class AdListener {
	
	public abstract void onFailedToReceiveAd ();
	
	public abstract void onReceiveAd ();
	
	public abstract void onFailedToReceiveRefreshedAd ();
	
	public abstract void onReceiveRefreshedAd ();
}
