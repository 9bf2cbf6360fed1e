/*
 * The public ad view. load takes the afid, reading it from AfidReader when unset, and fetches a
 * "320x50" answer on a new thread. It posts the result to the main looper, where show picks an
 * AdHost by the answer's "type" and puts its view in place of the old one. The delegate, when set,
 * hears onStartLoad first, then either onFailLoad, onDisappear, or onFinishLoad followed by
 * onAppear.
 */
package jp.ralvidex.AndroidSDK;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Random;

import jp.ralvidex.AndroidSDK.ads.AdMobAdapter;
import jp.ralvidex.AndroidSDK.ads.AdSlotAdapter;
import jp.ralvidex.AndroidSDK.ads.CustomDefinitionAdapter;
import jp.ralvidex.AndroidSDK.ads.EmptyAdapter;
import jp.ralvidex.AndroidSDK.ads.ExpandBanner;
import jp.ralvidex.AndroidSDK.ads.HtmlBanner;
import jp.ralvidex.AndroidSDK.ads.ImageBanner;
import jp.ralvidex.AndroidSDK.ads.OrmmaBanner;
import jp.ralvidex.AndroidSDK.ads.UrlBanner;
import jp.ralvidex.AndroidSDK.ads.WebBanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public ad view. load() sends the ad request for its afid and shows the one AdHost that the
 * answer's "type" names (image, url, expand, web, html, ormma, admob, slot, custom, empty),
 * telling its delegate.
 */
public class AdContainer extends LinearLayout {
	private final Activity activity;
	/**
	 * Bound to the main looper so that show and the delegate calls run on the UI thread, whichever
	 * thread finished the request.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdContainerDelegate delegate;
	private String afid;

	public AdContainer(Activity activity) {
		super(activity);
		this.activity = activity;
		// A referral in the launch intent goes with the requests that follow.
		AdRequest.saveIntentParams(activity.getIntent());
	}

	public void setDelegate(AdContainerDelegate delegate) {
		this.delegate = delegate;
	}

	public boolean hasDelegate() {
		return delegate != null;
	}

	public AdContainerDelegate getDelegate() {
		return delegate;
	}

	public void setAfid(String afid) {
		this.afid = afid;
	}

	/** Requests an ad in the background and shows it. */
	public void load() {
		if (afid == null || afid.length() == 0) {
			// An afid set with setAfid takes precedence. Only a null or empty one is read from the
			// activity.
			afid = new AfidReader(activity).readAfid();
		}
		if (hasDelegate()) {
			delegate.onStartLoad(this);
		}
		final AdRequest request = new AdRequest(afid, null);
		// Each request gets a new value from 0 to Integer.MAX_VALUE - 1 as its ord.
		request.setOrd(String.valueOf(new Random().nextInt(Integer.MAX_VALUE)));
		new Thread(new Runnable() {
			public void run() {
				try {
					final JSONObject answer = request.fetchJson("320x50");
					handler.post(new Runnable() {
						public void run() {
							show(answer);
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							if (hasDelegate()) {
								delegate.onFailLoad(AdContainer.this);
							}
						}
					});
				}
			}
		}).start();
	}

	private void show(JSONObject answer) {
		View view;
		try {
			// optString gives "" when "type" is absent, so createHost falls through to
			// EmptyAdapter.
			view = createHost(answer.optString("type"), answer).getView();
		} catch (Exception e) {
			if (hasDelegate()) {
				delegate.onFailLoad(this);
			}
			return;
		}
		// With no view the current ad is left in place, because removeAllViews is not reached, and
		// the delegate hears onDisappear.
		if (view == null) {
			if (hasDelegate()) {
				delegate.onDisappear(this);
			}
			return;
		}
		removeAllViews();
		addView(view);
		if (hasDelegate()) {
			delegate.onFinishLoad(this);
			delegate.onAppear(this);
		}
	}

	private AdHost createHost(String type, JSONObject answer) throws JSONException {
		switch (type) {
		case "image": return new ImageBanner(activity, answer);
		case "url": return new UrlBanner(activity, answer);
		case "expand": return new ExpandBanner(activity, answer);
		case "web": return new WebBanner(activity, answer, handler);
		case "html": return new HtmlBanner(activity, answer);
		case "ormma": return new OrmmaBanner(activity, answer);
		case "admob": return new AdMobAdapter(activity, answer);
		case "slot": return new AdSlotAdapter(activity, answer);
		// Only the custom adapter receives this container.
		case "custom": return new CustomDefinitionAdapter(activity, answer, this);
		default: return new EmptyAdapter();
		}
	}
}
