/*
 * Supplies the RequestConfig a caller uses for its ad request.
 */
package jp.ad.core;

interface ConfigProvider {

	RequestConfig getConfig();
}
