/*
 * A layout that hosts one WebView showing an HTML ad page and manages its loading, retries and
 * refresh. start resets the counters and either resumes an already loaded page through a script
 * call or calls loadAd. loadAd checks permissions and connectivity, installs the page clients and
 * JsBridge, loads a request URL built from package info, auid and network type, and starts a
 * five-second check timer. Page errors, the check timer and lost connectivity all end in
 * retryOrFail. adStatus, adReady and loadCancelled are shared with the helper classes, and setAuid
 * must come before start or no request is made.
 */
package web.adview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.net.URLEncoder;
import java.util.Timer;

public class AdWebView extends FrameLayout{	
	/**
	 * context
	 */
	private Context context;

	/**
	 * auid
	 */
	private String auid;

	/**
	 * webView
	 */
	private WebView webView;

	/**
	 * webSettings
	 */
	private WebSettings webSettings;

	/**
	 * adListener
	 */
	AdListener adListener;

	/**
	 * adReady
	 */
	boolean adReady;
	
	/**
	 * failureCount
	 */
	private int failureCount;
	
	/**
	 * loadCancelled
	 */
	boolean loadCancelled;
	
	/**
	 * Created on the constructing thread; the timer and JsBridge post to it so that view changes
	 * run on that thread.
	 */
	Handler handler = new Handler();
	/**
	 * At most one pending check timer, replaced on each load.
	 */
	Timer refreshTimer = null;
	/**
	 * 1 once the page reports an ad, 0 after any failure or reset.
	 */
	int adStatus;
	
	/**
	 * Static, so each init overwrites them for every instance.
	 */
	private static boolean hasInternetPermission;
	private static boolean hasNetworkStatePermission;
	private static boolean hasPhonePermission;

	/**
	 * Constructor
	 * @param context
	 */
	public AdWebView(Context context){
		super(context);
		this.context = context;
		init();
	}
	
	/**
	 * build Request URL param
	 * @param context
	 */
	private String buildRequestUrlParams(Context context) {
		StringBuilder p = new StringBuilder();

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

			String appName = pm.getApplicationLabel(context.getApplicationInfo()).toString();
			String appVer = pi.versionName;

			boolean isWifi = false;
			boolean isMobile = false;
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Without the network-state permission both flags stay false and network_type is left
			// out.
			if (hasNetworkStatePermission) {
				try {
					isWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
				} catch (Exception e) {
					Log.w("MasAdView", "no supported device.isWifi");
				}
				try {
					isMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
				} catch (Exception e) {
					Log.w("MasAdView", "no supported device.isMobile");
				}

			}
			
			String networkType = null;
			// When both networks are connected, mobile wins.
			if(isMobile)
			{
				networkType = "carrier";
			}else if(isWifi)
			{
				networkType = "wifi";
			}
			
			String auid = getAuid();
			if (auid == null) {
				Log.e("MasAdView", "AUID not defined");
				return null;
			}
			appendParam(p, "auid", auid);
			// Null values make appendParam skip the key, so pgid, publisher_tag and source_adnw
			// are never sent here.
			appendParam(p, "pgid", null);
			appendParam(p, "sdk_type", "1");
			appendParam(p, "sdk_ver", "1.1.0");
			appendParam(p, "app_name", appName);
			appendParam(p, "app_ver", appVer);
			appendParam(p, "publisher_tag", null);
			appendParam(p, "format", "html");
			appendParam(p, "is_first", "true");
			appendParam(p, "source_adnw", null);
			appendParam(p, "network_type", networkType);


		} catch (PackageManager.NameNotFoundException nnf) {
			nnf.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return p.toString();
	}
	
	private static void appendParam(StringBuilder p, String key, String val) {
		// Null or empty values are skipped; an encoding failure is logged and drops only that key.
		if (val == null || val.length() <= 0) {
			return;
		}

		try {
			String original = val;
			p.append("&").append(key).append("=").append(URLEncoder.encode(original, "UTF-8"));
		} catch (Exception e) {
			Log.e("MasAdView", "exception caught in MasAdView extend_request_param, " + e.getMessage());
		}
	}

	/**
	 * 初期化
	 */
	private void init(){
		setBackgroundColor(Color.TRANSPARENT);
		loadCancelled = false;
		adReady = false;
		// Any result other than PERMISSION_DENIED counts as granted.
		hasInternetPermission = (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_DENIED);
		hasNetworkStatePermission = (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_DENIED);
		hasPhonePermission = (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED);
		Resources res = context.getResources();
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		
		// Scales a 320-by-50 banner to the screen's shorter side: 1080x1920 gives adRatio 3.375
		// and a WebView height of 168, since 168.75 is truncated.
		int width = res.getDisplayMetrics().widthPixels;
		int height = res.getDisplayMetrics().heightPixels;
		float baseWidth = Math.min(width,  height);
		float baseDensity = 320.f;
		float adRatio = baseWidth / baseDensity;
		
		Log.i("MasAdView", "adRatio : " + adRatio + " / " + (50.0f*adRatio));
		
		webView = new WebView(context);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setBackgroundColor(0);
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (50.0f * adRatio)));
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVisibility(VISIBLE);
		webView.clearCache(true);
		addView(webView);
		// The sync manager must exist before start calls getInstance().startSync().
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().removeExpiredCookie();
	}

	/**
	 * loadAd
	 */
	private void loadAd(){
		// A missing permission only logs and returns; it neither retries nor calls the listener.
		if(!hasInternetPermission)
		{
			String err = "INTERNET Permission missing in manifest";
			Log.w("MasAdView", err);
		}else if(!hasNetworkStatePermission)
		{
			String err = "ACCESS_NETWORK_STATE Permission missing in manifest";
			Log.w("MasAdView", err);
		}else if(!isNetworkConnected())
		{
			String err = "Need network connect";
			Log.w("MasAdView", err);
		}else
		{
			// Fresh clients and a fresh bridge are attached on each load; the bridge is visible to
			// page script under the given name.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new AdWebViewClient(this));
			webView.setWebChromeClient(new AdChromeClient(this));
			webView.addJavascriptInterface(new JsBridge(this), "medibaappsdk");
			
			String param = buildRequestUrlParams(context);
			if (param != null) {
				String reqUrl = "https://adc.medibaad.com/sadr/1.0/?"+param;
				webView.loadUrl(reqUrl);
				
				// Cancelling the earlier timer leaves only the latest load's check pending.
				if(refreshTimer!=null)
				{
					refreshTimer.cancel();
					refreshTimer = null;
				}
				refreshTimer = new Timer();
				// After 5000 ms, RefreshTimerTask posts AdCheckRunnable, which calls retryOrFail
				// unless adStatus is 1.
				refreshTimer.schedule(new RefreshTimerTask(this), 5000);
			} else {
				String err = "Invalid Parameter!";
				Log.w("MasAdView", err);
			}
			
		}
	}

	private void makeVisible(){
		if(getVisibility()!=VISIBLE) 
			setVisibility(VISIBLE);
	}
	
	/**
	 * Has side effects: shows the view when connected, otherwise sets adStatus 0 and calls
	 * retryOrFail, which may call loadAd and come back here. failureCount bounds the cycle, so
	 * offline from a fresh start gives three attempts and then onFailedToReceiveAd.
	 */
	final boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		boolean bConnect = (info != null && info.isConnected());
		if(bConnect)
		{
			makeVisible();
		}else
		{
			adStatus = 0;
			retryOrFail();
		}
		return bConnect;
	}
	final void retryOrFail()
	{
		// Stops the current page load before deciding, so a half-loaded page cannot report after a
		// retry begins.
		webView.stopLoading();
		if(failureCount<2)
		{
			failureCount++;
			// A retry happens only while no ad has been reported in this cycle.
			if(adStatus!=1)
				loadAd();
		}else // finish
		{
			if(refreshTimer!=null)
			{
				refreshTimer.cancel();
				refreshTimer = null;
			}
			// A page that loaded before is told by script to stop requesting.
			if(adReady)
			{
				webView.loadUrl("javascript:stopRequest()");
			}
			if(adListener!=null)
				adListener.onFailedToReceiveAd();
		}
	}
	
	/**
	 * call loadAd method on activity resume
	 */
	public void start(){
		loadCancelled = false;
		failureCount = 0;
		adStatus = 0;
		if(webView==null)
			init();
		// A page that has already reported an ad is resumed through its script rather than
		// reloaded.
		if(webView!=null && adReady) {
			webView.loadUrl("javascript:startRequest()");
		} else {
			loadAd();
		}
		CookieSyncManager.getInstance().startSync();
	}

	/**
	 * get auid
	 * @return auid
	 */
	public String getAuid(){
		return auid;
	}

	/**
	 * setAdListener
	 * @param adListener
	 */
	public void setAdListener(AdListener adListener){
		this.adListener = adListener;
	}

	/**
	 * setAuid
	 * @param auid
	 */
	public void setAuid(String auid){
		this.auid = auid;
	}
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if(hasWindowFocus)
		{
			if(webView!=null && adReady)
				webView.loadUrl("javascript:startRequestInterval()");
		}else
		{
			if(webView!=null && adReady)
				webView.loadUrl("javascript:stopRequest()");
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		if(visibility==View.VISIBLE)
		{
			if(webView!=null && adReady)
				webView.loadUrl("javascript:startRequestInterval()");		
		}else if(visibility==View.INVISIBLE || visibility==View.GONE)
		{
			
			if(webView!=null && adReady)
				webView.loadUrl("javascript:stopRequest()");
		}
	}

	
}
