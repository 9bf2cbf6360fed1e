package jp.ralvidex.AndroidSDK.overlay;

import android.app.Activity;
import android.content.Intent;

import jp.ralvidex.AndroidSDK.AdWebActivity;

public final class AdIntentFactory {
	/** The intent that opens AdWebActivity on the item. */
	public static Intent createIntent(Activity activity, AdItem item) {
		Intent intent = new Intent(activity, AdWebActivity.class);
		intent.putExtra(AdItem.class.getName(), item);
		return intent;
	}
}
