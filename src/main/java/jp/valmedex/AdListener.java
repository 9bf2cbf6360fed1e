/*
 * Callbacks a caller implements to learn the outcome of an ad load.
 */
package jp.valmedex;

public interface AdListener {
	/**
	 * 広告を受信した際に呼び出されます。
	 */
	void didReceiveAd();
	/**
	 * エラーが発生した際に呼び出されます。
	 */
	void didFailToReceiveAdWithError();
	/**
	 * 広告が0件だった際に呼び出されます。
	 */
	void didReceiveEmptyAd();
}
