package jp.valrerex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The public ad view. Given its publisher ID it loads its slides ({"slides": [...]}) from the ad
 * server, shows the first, moves to the next on a timer while it is in a window, and a tap opens
 * the link of the slide on screen.
 */
public class SlideAdView extends FrameLayout implements View.OnClickListener {
	/** The ad server's address; a setting of the view. */
	static String endpoint = "http://ad.valrerex.example/slides";
	/** Milliseconds each slide stays. */
	static int interval = 5000;

	private final SlideSwitcher switcher;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable next = new Runnable() {
		public void run() {
			switcher.showAd(SlideManager.getInstance().currentIndex + 1);
			handler.postDelayed(this, interval);
		}
	};

	public SlideAdView(Context context) {
		super(context);
		setId(View.generateViewId());
		setBackgroundColor(Color.DKGRAY);
		switcher = new SlideSwitcher(context);
		addView(switcher, new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (50 * ViewUtils.getDensity(context))));
		setOnClickListener(this);
	}

	/** Starts loading this publisher's slides. */
	public void setPublisherID(final String publisherId) {
		new Thread(new Runnable() {
			public void run() {
				final SlideAd[] slides = loadSlides(publisherId);
				handler.post(new Runnable() {
					public void run() {
						SlideManager.getInstance().setAds(getId(), slides);
						switcher.showAd(0);
						handler.removeCallbacks(next);
						handler.postDelayed(next, interval);
					}
				});
			}
		}).start();
	}

	private static SlideAd[] loadSlides(String publisherId) {
		try {
			URL url = new URL(endpoint + "?publisher=" + URLEncoder.encode(publisherId, "UTF-8"));
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = url.openStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			JSONArray list = new JSONObject(body.toString("UTF-8")).getJSONArray("slides");
			SlideAd[] slides = new SlideAd[list.length()];
			for (int i = 0; i < slides.length; i++) {
				slides[i] = new SlideAd(list.getJSONObject(i));
			}
			return slides;
		} catch (Exception e) {
			return new SlideAd[0];
		}
	}

	@Override
	public void onClick(View v) {
		SlideAd[] slides = SlideManager.getInstance().getAds(getId());
		for (int i = 0; slides != null && i < slides.length; i++) {
			if (slides[i].opened && slides[i].linkUrl != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(slides[i].linkUrl));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
