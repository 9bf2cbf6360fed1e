package jp.ad.core;

/** The platform an ad is made for. */
enum AdPlatform {
	ANDROID
}
