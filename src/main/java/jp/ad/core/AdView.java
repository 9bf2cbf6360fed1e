package jp.ad.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * The public ad view. In a window it loads the environment and delivery information of its
 * media from the ad server (each kept until it expires), turns the delivery into house ads and
 * shows them in turn, each one once, then loads again and shows the new ones, telling its
 * LoadListener how each load went. It starts and stops with the network and stops when the
 * screen turns on or off.
 */
public class AdView extends FrameLayout {
	/** Milliseconds each house ad stays. */
	static int interval = 10000;

	final RunStateHolder stateHolder = new RunStateHolder();
	final NetworkState network;
	final AdRequestTask task;
	private final Callback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final NetworkStateReceiver networkReceiver = new NetworkStateReceiver(this);
	private final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);
	private HouseAdSelector selector;
	private Transport transport;
	private boolean running;
	private final Runnable loader = new Runnable() {
		public void run() {
			load();
		}
	};
	private final Runnable rotate = new Runnable() {
		public void run() {
			showNext();
			if (running) {
				handler.postDelayed(this, interval);
			}
		}
	};

	public AdView(Context context, int providerId, int mediaId, int slotId, LoadListener listener) {
		super(context);
		network = new NetworkState(context);
		task = new AdRequestTask(context, providerId, mediaId, slotId);
		callback = new AdLoadCallback(this, listener);
	}

	/** Loads the delivery and starts showing its ads, when the run state lets it. */
	public void start() {
		if (running || !stateHolder.getState().canStart(this)) {
			return;
		}
		running = true;
		AdLog.executor.submit(loader);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(rotate);
	}

	private void load() {
		try {
			task.prepareEnvironment();
			final Transport delivery = new Transport(task.getDeliverInfo().path, task.getTrackingIds());
			task.parseResponse(delivery);
			final AdResponse response = task.getResponse();
			for (Object ad : response.ads) {
				HouseAdContent content = (HouseAdContent) ad;
				content.getImageAd().loadImage(content, task.getProvider());
			}
			handler.post(new Runnable() {
				public void run() {
					transport = delivery;
					selector = new HouseAdSelector(new HouseAdInfo(response.ads));
					callback.notifyCompleted(response);
					handler.removeCallbacks(rotate);
					rotate.run();
				}
			});
		} catch (final AdException e) {
			AdLog.error("(IM)AdView: load", e);
			handler.post(new Runnable() {
				public void run() {
					running = false;
					callback.notifyFailed(AdResponse.setLoaded(new AdResponse(), false));
				}
			});
		}
	}

	/** Shows the next house ad not shown yet; once all have been, loads the delivery again. */
	void showNext() {
		final HouseAdContent item = selector == null ? null : selector.next();
		removeAllViews();
		if (item == null) {
			if (selector != null && !ListUtils.isEmpty(selector.house.ads)) {
				selector = null;
				AdLog.executor.submit(loader);
			}
			return;
		}
		Drawable drawable = item.getImageAd().loadImage(item, task.getProvider());
		AdDataBuilder data = new AdDataBuilder();
		item.configure(data);
		final String link = data.linkUrl;
		ImageView image = new ImageView(getContext());
		image.setImageDrawable(drawable);
		image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (link != null && link.length() > 0) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				}
			}
		});
		addView(image);
		item.setShown(true);
		final Transport shown = transport;
		AdLog.executor.submit(new Runnable() {
			public void run() {
				task.deliver(shown);
			}
		});
	}

	void log(String message, String[] keyValues) {
		Logging.getLogger().log("example-ads", "(IM)" + message + String.join("", keyValues));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getContext().registerReceiver(networkReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screen.addAction(Intent.ACTION_SCREEN_OFF);
		getContext().registerReceiver(screenReceiver, screen);
		start();
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(networkReceiver);
		getContext().unregisterReceiver(screenReceiver);
		stop();
		super.onDetachedFromWindow();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			start();
		}
	}
}
