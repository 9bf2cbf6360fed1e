package jp.ad.core;

/** Where an ad is placed. */
enum AdTargeting {
	BANNER
}
