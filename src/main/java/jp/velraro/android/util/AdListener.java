package jp.velraro.android.util;

/**
 * Callback interface with one method, called without arguments.
 */
public abstract interface AdListener {
	public abstract void onReceiveAdJl();

}
