package jp.ad.core;

/**
 * 広告取得時のコールバック通知をするインタフェース
 */
public interface LoadListener {

	/**
	 * 広告取得成功案内
	 * @param response 広告レスポンスイベント
	 * @param adView AdView
	 */
	void onCompleted(final AdResponse response, final AdView adView);

	/**
	 * 広告取得失敗案内
	 * @param response 広告レスポンスイベント
	 * @param adView AdView
	 */
	void onFailed(final AdResponse response, final AdView adView);
}
