/*
 * Tap handler for UrlBanner that opens the stored click URL in the overlay activity.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.ralvidex.AndroidSDK.overlay.AdIntentFactory;
import jp.ralvidex.AndroidSDK.overlay.AdItem;
import jp.ralvidex.AndroidSDK.overlay.AdType;

class UrlBannerClickListener implements View.OnClickListener {
    final UrlBanner outer;
    private final Activity activity;
    private final String url;

    UrlBannerClickListener(UrlBanner urlBanner, Activity activity2, String url2) {
        this.outer = urlBanner;
        this.activity = activity2;
        this.url = url2;
    }

    @Override
    public void onClick(View view) {
        // Builds a new URL-type item on every tap instead of using the banner's image AdItem;
        // unlike ExpandClickListener, it sends no click request.
        final Intent intent = AdIntentFactory.createIntent(this.activity,
            new AdItem(AdType.URL, this.url, true, "000000", true));
        this.activity.startActivityForResult(intent, 11);
    }
}
