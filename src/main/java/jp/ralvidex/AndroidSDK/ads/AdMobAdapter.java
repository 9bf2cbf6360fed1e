/*
 * Sets up an AdMob banner. The constructor first registers the test devices. It then takes the
 * publisher id from the ad's JSON ("admob_id") or, failing that, from the app's manifest metadata,
 * and hands it to the process-wide AdManager before any view is made. getView builds a new
 * full-width AdView on each call. hasPublisherId runs the same two-step lookup without side
 * effects, so callers can check whether an AdMob ad is possible before constructing one.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

import jp.ralvidex.AndroidSDK.AdHost;
import jp.ralvidex.AndroidSDK.AfidReader;
import jp.ralvidex.AndroidSDK.DisplayScaler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdMob広告のAdapter
 */
public class AdMobAdapter implements AdHost {
	private AdView adView;
	private String publisherId = "";
	private Context context = null;
    
	public AdMobAdapter(Context context, JSONObject jsonData) {
		// Runs first so the device list is already on AdManager before the publisher id is set.
		configureTestDevices(context); // 実機テスト用設定
		
		String publisherId;
		// The JSON value wins, and the manifest is read only when admob_id is absent; both lookups
		// may give null.
		if ((publisherId = readPublisherId(jsonData)) == null) {
			publisherId = loadDefaultPublisherId(context);
		}
		setPublisherId(publisherId);
		// AdManager holds the id statically, so the adapter constructed last sets it for every
		// AdView in the process.
		AdManager.setPublisherId(publisherId);
		setContext(context);
	}
	
	
	/**
	 * Returns null when the manifest has no metadata bundle, when it lacks the key, or when the
	 * package lookup fails.
	 */
	public static String loadDefaultPublisherId(Context context) {
		String publisherId = null;
		try {
		  ApplicationInfo ai = new AfidReader(context).getApplicationInfo();
		  if (ai.metaData != null) {
		    publisherId = ai.metaData.getString("Glam_ADMOB_PUBLISHER_ID");
		  }
		} catch (PackageManager.NameNotFoundException e) {
		  Log.d("AdSdk", "Missing Admob default publisher id");
		}
		return publisherId;
	}
	
	/**
	 * adDataからAdMobのPublisher IDを取得
	 */
	public static String readPublisherId(JSONObject jsonData) {
		String publisherId = null;
  	try {
  		publisherId = jsonData.getString("admob_id");
  	} catch (JSONException e) {
  		Log.d("AdSdk", "Missing Admob publisher id");
  	}
  	return publisherId;
	}
	
	public static boolean hasPublisherId(Context context, JSONObject jsonData) {
		String publisherId = readPublisherId(jsonData);
		if (publisherId == null)
			publisherId = loadDefaultPublisherId(context);
		return (publisherId != null);
	}
	
	/**
	 * The emulator is always a test device, and manifest metadata adds more as a comma-separated
	 * list: "a,b" gives {"emulator","a","b"}, while a missing or empty value gives just
	 * {"emulator"}.
	 */
	private void configureTestDevices(Context context) {
		try {
		  ApplicationInfo ai = new AfidReader(context).getApplicationInfo();
		  String testDevices = ai.metaData == null ? null : ai.metaData.getString("Glam_ADMOB_TEST_DEVICES");
		  if (testDevices != null && testDevices.length() > 0) {
		  	testDevices = "emulator," + testDevices;
		  } else {
		  	testDevices = "emulator";
		  }
		  Log.d("AdSdk", "AdMob Test Devices: " + testDevices);
		  AdManager.setTestDevices(testDevices.split(","));
		} catch (PackageManager.NameNotFoundException e) {
		  e.printStackTrace();
		}
	}

	@Override
	public View getView() {
		// The context must be an Activity, or this cast fails; each call replaces adView with a
		// new instance.
		adView = new AdView((Activity)getContext());
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	  DisplayScaler scaler = new DisplayScaler(metrics, getContext());
	  // Width spans the screen in raw pixels, and height is 50 passed through DisplayScaler.
	  adView.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels, scaler.scale(50)));
		return adView;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	@Override
	public boolean handleUrl(String url) {
		return false;
	}
}
