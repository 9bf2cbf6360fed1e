package jp.ad.core;

/** An ad image's variant; the value is its 1-based place in the ad's image list. */
enum ImageType {
	PORTRAIT_LOW_RESOLUTION(1);

	private final Integer value;

	ImageType(int value) {
		this.value = value;
	}

	Integer getValue() {
		return value;
	}
}
