package jp.ralvidex.AndroidSDK;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import jp.ralvidex.AndroidSDK.overlay.AdIntentFactory;
import jp.ralvidex.AndroidSDK.overlay.AdItem;

/**
 * An image banner's view. A banner that asks for it (expand_initial) opens its overlay the first
 * time it is shown.
 */
public class AdImageView extends ImageView {
	private final AdItem ad;
	private boolean expanded;

	public AdImageView(Context context, AdItem ad) {
		super(context);
		this.ad = ad;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (ad != null && ad.isExpandInitial() && !expanded && getContext() instanceof Activity) {
			expanded = true;
			Activity activity = (Activity) getContext();
			activity.startActivityForResult(AdIntentFactory.createIntent(activity, ad), 11);
		}
	}
}
