package jp.valrerex;

import android.util.SparseArray;

/** The slides of each ad view, by the view's id, and the images they share. */
class SlideManager {
	private static final SlideManager instance = new SlideManager();
	private final SparseArray<SlideAd[]> ads = new SparseArray<SlideAd[]>();
	private final NetImageLoader imageLoader = new NetImageLoader();
	int currentIndex;

	static SlideManager getInstance() {
		return instance;
	}

	static String getFooterText() {
		return "AD";
	}

	synchronized SlideAd[] getAds(int adId) {
		return ads.get(adId);
	}

	synchronized void setAds(int adId, SlideAd[] slides) {
		ads.put(adId, slides);
	}

	NetImageLoader getImageLoader() {
		return imageLoader;
	}
}
