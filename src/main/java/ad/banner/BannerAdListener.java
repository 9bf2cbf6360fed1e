package ad.banner;

import java.util.EventListener;

public interface BannerAdListener extends EventListener {
	/**
	 * 在广告加载完成时被调用
	 * @param adView
	 */
	public void onReceiveAd(AdView adView);
	/**
	 * 在广告加载失败时被调用
	 * @param adView
	 */
	public void onFailedToReceiveAd(AdView adView);	
}
