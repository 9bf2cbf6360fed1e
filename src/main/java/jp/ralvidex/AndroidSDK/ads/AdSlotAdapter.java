/*
 * Wraps a slot ad view whose size and slot name come from the server JSON. Each getView call makes
 * a new SlotAdView and keeps it, so handleUrl can forward to that view's handleEvent.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.content.Context;
import android.view.View;

import com.slot.ads.SlotAdView;
import com.slot.ads.SlotView;

import jp.ralvidex.AndroidSDK.AdHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 枠取り広告のAdapter
 */
public class AdSlotAdapter implements AdHost {
	private SlotView adView;
	private String placeholder = "";
	private Context context = null;
	protected String slotName;
	protected int width = 320;
	protected int height = 50;
    
	public AdSlotAdapter(Context context, JSONObject jsonData) throws JSONException {
		// width, height and slot_name are all required; a missing key ends construction with
		// JSONException, so the 320x50 defaults are always replaced.
		parseConfig(jsonData);
		setContext(context);
	}

	@Override
	public View getView() {
		adView = new SlotAdView(getContext());
		adView.setWidth(width);
		adView.setHeight(height);
		adView.setSlotName(slotName);
		return adView;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	protected void parseConfig(JSONObject config) throws JSONException {
		width = config.getInt("width");
		height = config.getInt("height");
		slotName = config.getString("slot_name");
	}

	@Override
	public boolean handleUrl(String url) {
		boolean handled = false;
		// The url argument isn't used, and before the first getView there is no view, so the
		// result is false.
		if (adView != null) {
			try {
				handled = adView.handleEvent();
			} catch (NullPointerException e) {
				// 失敗した場合は未処理として扱う
			}
		}
		return handled;
	}
	
	public Context getContext() {
		return context;
	}

}
