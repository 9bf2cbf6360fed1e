package jp.ralvidex.AndroidSDK;

import android.view.View;

/** The toolbar's Back button closes the overlay, as the back key does. */
class BackButtonListener implements View.OnClickListener {
	final AdWebActivity activity;

	BackButtonListener(AdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(12);
		activity.finish();
	}
}
