/*
 * Passes the raw ad JSON to the container's delegate instead of drawing anything; getView returns
 * null, so the caller must cope with having no view.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.content.Context;
import android.view.View;

import jp.ralvidex.AndroidSDK.AdContainer;
import jp.ralvidex.AndroidSDK.AdHost;

import org.json.JSONObject;

/**
 * カスタム定義広告
 */
public class CustomDefinitionAdapter implements AdHost {
	private Context context = null;
	
	private JSONObject data = null;

	private AdContainer host = null;
	
	public CustomDefinitionAdapter(Context context, JSONObject data, AdContainer host) {
		setData(data);
		setHost(host);
	}
	
	/**
	 * カスタム定義広告では特に何も表示しない。
	 * デリゲートにJSONObjectからなる自由度の高いデータだけを提供する。
	 */
	@Override
	public View getView() {
		// Without a delegate the data goes nowhere; with one, it is delivered again on every
		// getView call.
		if (getHost().hasDelegate()) {
			getHost().getDelegate().onReceiveCustomDefinition(getHost(), getData());
		}
		return null;
	}

	public void setHost(AdContainer host) {
		this.host = host;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	@Override
	public boolean handleUrl(String url) {
		return false;
	}
	
	public JSONObject getData() {
		return data;
	}

	public AdContainer getHost() {
		return host;
	}

}
