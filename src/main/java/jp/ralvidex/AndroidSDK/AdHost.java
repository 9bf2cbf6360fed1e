/*
 * Contract for an object that shows an ad view and can take over URL handling.
 */
package jp.ralvidex.AndroidSDK;

import android.view.View;

public interface AdHost {
/**
 * Returns whether the host handled the given URL.
 */
public boolean handleUrl(String url);
public View getView();
}
