package jp.ad.core;

import java.util.List;

/** The house ads of a delivery. */
final class HouseAdInfo {
	final List ads;

	HouseAdInfo(List ads) {
		this.ads = ads;
	}

	/** Whether an ad not yet shown remains. */
	boolean isAvailable() {
		return !ListUtils.isEmpty(ads) && !ListUtils.isEmpty(ListUtils.filter(ads, new UnusedAdPredicate()));
	}

	static void log(String message, String[] keyValues) {
		Logging.getLogger().log("example-ads", "(HA)" + message + String.join("", keyValues));
	}
}
