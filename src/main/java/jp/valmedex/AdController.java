package jp.valmedex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The public ad view: it fetches its site's ad (JSON with src, href and, for landscape,
 * alter.src) from the ad server, shows it as an image banner, and fetches again on a timer while
 * it is in a window.
 */
public class AdController extends RelativeLayout {
	/** The ad server's address; a setting of the view. */
	static String endpoint = "http://ad.valmedex.example/ad";
	/** Milliseconds between refreshes. */
	static int interval = 60000;

	AdListener adListener;
	int notifyCount;
	String adRequest;
	Boolean adLoaded = Boolean.FALSE;
	String fetchResult;
	boolean refreshPending;
	private String sid;
	private boolean empty;
	private final ImageBannerView banner;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdController(Context context) {
		super(context);
		banner = new ImageBannerView(context);
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setCallback(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Loads the first ad and keeps refreshing. */
	public void start() {
		refresh();
		scheduleRefresh(true, new ResetAdRunnable(this));
	}

	void prepare() {
		try {
			adRequest = endpoint + "?sid=" + URLEncoder.encode(String.valueOf(sid), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Fetches the ad; true when the server answered with an ad or with none. */
	Boolean checkAdCache(String request) {
		new FetchRunnable(this).run();
		if (fetchResult == null) {
			return Boolean.FALSE;
		}
		try {
			empty = !new JSONObject(fetchResult).has("src");
		} catch (JSONException e) {
			return Boolean.FALSE;
		}
		if (!empty) {
			banner.parseResponse(fetchResult);
			banner.downloadMedia();
		}
		return Boolean.TRUE;
	}

	/** The body of the ad request, or null when it fails. */
	String fetch() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(adRequest).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				try (InputStream in = connection.getInputStream()) {
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						body.write(buffer, 0, n);
					}
				}
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (java.io.IOException e) {
			return null;
		}
	}

	void updateAdView() {
		if (adLoaded.booleanValue() && !empty) {
			banner.setLayout();
			if (banner.getParent() == null) {
				addView(banner);
			}
		}
	}

	boolean isEmpty() {
		return empty;
	}

	void refresh() {
		new AdCheckTask(this).execute();
	}

	void scheduleRefresh(boolean enabled, Runnable runnable) {
		if (enabled && !refreshPending) {
			refreshPending = true;
			handler.postDelayed(runnable, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
}
