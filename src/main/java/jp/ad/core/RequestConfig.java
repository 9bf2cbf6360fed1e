/*
 * Holds fixed request settings: format, slot id, targeting and test mode. getAdId returns the slot
 * id. configure passes these values to a builder's chained setters and also sets an empty link URL
 * and visibility false.
 */
package jp.ad.core;

abstract class RequestConfig {

	private final AdPlatform format;
	private final int slotId;
	private final AdTargeting target;
	private final boolean testMode;

	RequestConfig(AdPlatform format, int slotId, AdTargeting target, boolean testMode) {
		this.format = format;
		this.slotId = slotId;
		this.target = target;
		this.testMode = testMode;
	}

	final int getAdId() {
		return slotId;
	}

	public void configure(AdDataBuilder builder) {
		builder.setFormat(format).setMaxWidth(slotId).setPlacement(target)

		.setClickable(testMode).setLinkUrl("").setVisible(false);
	}

	final boolean isTestMode() {
		return testMode;
	}
}
