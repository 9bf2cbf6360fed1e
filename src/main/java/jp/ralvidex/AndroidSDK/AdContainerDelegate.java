/*
 * The callbacks an AdContainer makes about its ad. onStartLoad comes first, then either
 * onFailLoad, onDisappear, or onFinishLoad followed by onAppear.
 */
package jp.ralvidex.AndroidSDK;

import org.json.JSONObject;

/** What an AdContainer tells about its ad. */
public interface AdContainerDelegate {
	void onStartLoad(AdContainer view);

	void onFinishLoad(AdContainer view);

	void onFailLoad(AdContainer view);

	void onAppear(AdContainer view);

	void onDisappear(AdContainer view);

	void onReceiveCustomDefinition(AdContainer view, JSONObject json);
}
