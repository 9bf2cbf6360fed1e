/*
 * Tap handler for ExpandBanner: it reports the click, then opens the overlay for the banner's
 * AdItem.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.ralvidex.AndroidSDK.AdRequest;
import jp.ralvidex.AndroidSDK.overlay.AdIntentFactory;

class ExpandClickListener implements View.OnClickListener {
    final ExpandBanner outer;
    private final String clickUrl;
    private final Activity activity;

    ExpandClickListener(ExpandBanner expandBanner, String clickUrl2, Activity activity2) {
        this.outer = expandBanner;
        this.clickUrl = clickUrl2;
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        AdRequest.requestAsync(clickUrl);
        // Reads outer.ad at tap time, so the overlay shows the item as it is then; request code 11
        // matches the other banner listeners.
        final Intent intent = AdIntentFactory.createIntent(this.activity, this.outer.ad);
        this.activity.startActivityForResult(intent, 11);
    }
}
