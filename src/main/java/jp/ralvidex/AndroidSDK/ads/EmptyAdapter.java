/*
 * Ad host that supplies no view and never handles a URL.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.view.View;

import jp.ralvidex.AndroidSDK.AdHost;

public class EmptyAdapter implements AdHost {

	@Override
	public View getView() {
		return null;
	}

	@Override
	public boolean handleUrl(String url) {
		return false;
	}

}
