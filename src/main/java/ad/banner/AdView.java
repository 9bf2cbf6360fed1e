/*
 * Shows a banner ad in either a WebView or an ImageView held in AdParams, and runs a reload
 * rotation driven by a Handler posting RefreshRunnable. The window attach, focus and visibility
 * callbacks record state in params, and updateRotation turns that state into resumeRotation or
 * pauseRotation. Those two methods move rotationState between NONE, PAUSE and RESUME. A resume
 * posts refreshTask for image ads or when no ad has loaded yet, and reloads the page for web ads;
 * a pause cancels the post or turns JavaScript off. Detaching cancels the post, destroys the
 * WebView, drops the image and clears the listener.
 */
package ad.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class AdView extends RelativeLayout implements View.OnClickListener {

	///// Fields /////
	/** 成功ステータス */
	static final Long successStatus = 0L;

	/**
	 * Created on the constructing thread's Looper, so refreshTask runs on that thread.
	 */
	Handler handler = new Handler();
	RefreshRunnable refreshTask = new RefreshRunnable(this);

	AdParams params = new AdParams();

	private WebView webView = null;

	boolean started = false;
	private boolean rotationEnabled = true;
	/**
	 * Starts at NONE so the first resume loads at once; resume and pause act only when coming from
	 * the other state, so repeated callbacks do not post twice.
	 */
	RotationState rotationState = RotationState.NONE;

	BannerAdListener listener = null;

	final Context appContext;
	final Context activityContext;

	///// Constructor /////
	public AdView(Context context, int spotId, String apiKey) {
		super(context, null, 0);

		// nend 設定の初期化
		appContext = context.getApplicationContext();
		activityContext = context;
		AdConfig.init(appContext);

		// A result of 0 means INTERNET is granted; otherwise apiKey and spotId are never stored in
		// params.
		if (NetworkUtils.checkStatus(appContext) <= 0) {
			params.apiKey = apiKey;
			params.spotId = spotId;
			AdLogger.info("nend SDK", String.format("from Java apiKey=%s, spotID=%d", apiKey,
					spotId));
		}
	}

	///// Protected Methods /////
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Attaching assumes visible and focused until the window callbacks report otherwise.
		params.visibility = View.VISIBLE;
		params.focused = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		AdLogger.debug("nend SDK", "onDetachedFromWindow");
		// 停止广告刷新
		handler.removeCallbacks(refreshTask);

		if (webView != null) {
			AdLogger.debug("nend SDK", "mWebViewAd destroy");
			webView.stopLoading();
			webView.destroy();
			webView = null;
		}
		if (params.imageView != null) {
			AdLogger.debug("nend SDK", "mNendAdParams.mImageViewImageAd destroy.");
			params.imageView.setImageDrawable(null);
			params.imageView = null;
		}

		clearListener();

		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		AdLogger.debug("nend SDK", "onWindowFocusChanged " + hasFocus);
		params.focused = hasFocus;
		try {
			updateRotation();
		} catch (Exception e) {
			AdLogger.debug(getClass().toString(), e.getMessage(), e);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		AdLogger.debug("nend SDK", "onWindowVisibilityChanged " + visibility);

		params.visibility = visibility;

		try {
			updateRotation();
		} catch (Exception e) {
			AdLogger.debug(getClass().toString(), e.getMessage(), e);
		}
	}

	private void updateRotation() {
		if (!rotationEnabled) {
			pauseRotation();
		} else if (params.visibility != View.VISIBLE) {
			pauseRotation();
		} else if (!params.focused) {
			pauseRotation();
		} else {
			resumeRotation();
		}
	}

	///// Public Methods /////
	public void clearListener() {
		listener = null;
	}

	@Override
	public void onClick(View v) {
		// The URL comes from the loaded ad's params; nothing opens without it or without a
		// connected network.
		String clickUrl = params.clickUrl;
		if (clickUrl == null) {
			AdLogger.debug("nend SDK", "click url null");
		} else if (!NetworkUtils.isNetworkReady(appContext)) {
			AdLogger.debug("nend SDK", "network was not ready. can not jump.");
		} else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
				// NEW_TASK lets startActivity work even when the context is not an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activityContext.startActivity(intent);
			} catch (Exception e) {
				AdLogger.debug("nend SDK", "illegal click url");
			}
		}
	}

	/**
	 * 设置广告监听器
	 * @param listener 广告监听器
	 */
	public void setListener(BannerAdListener listener) {
		this.listener = listener;
	}

	///// Package Local Methods /////
	/**
	 * 卷展广告
	 */
	@SuppressLint("SetJavaScriptEnabled")
	final boolean loadWebAd() {
		boolean result = true;

		if (webView != null) {
			AdLogger.debug("nend SDK", "WebView.destroy");
			webView.stopLoading();
			webView.destroy();
			webView.destroyDrawingCache();
			webView = null;
		}

		AdLogger.debug("nend SDK", "WebView.create");
		// Each load builds a fresh WebView on the activity context after destroying the old one.
		webView = new WebView(activityContext);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setBackgroundColor(0x00000000);
		webView.loadUrl(params.url);
		
		removeAllViews();
		// Size is dp times screen density, e.g. 320 x 50 at density 2.0 gives 640 x 100 pixels;
		// the int cast drops fractions.
		addView(webView, new LinearLayout.LayoutParams(
				(int) (params.width * AdConfig.density),
				(int) (params.height * AdConfig.density)));

		return result;
	}

	/**
	 * 开始广告向循环
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void resumeRotation() {
		switch (rotationState) {
		case NONE:
		case PAUSE:
			switch (params.viewType) {
			case -1:
				// no ad fetched yet: load right away
				try {
					handler.postDelayed(refreshTask, 0);
				} catch (Exception e) {
				}
				break;
			case AdParams.TYPE_IMAGE:
				try {
					// Image ads wait reloadInterval milliseconds before the next load starts.
					handler.postDelayed(refreshTask, params.reloadInterval);
				} catch (Exception e) {
				}
				break;
			case AdParams.TYPE_WEB:
				if (webView != null) {
					// Only a page that has started loading is reloaded, with JavaScript turned
					// back on after pauseRotation disabled it.
					if (webView.getUrl() != null) {
						AdLogger.debug("nend SDK", "WebView setJavaScriptEnabled(true)");
						WebSettings settings = webView.getSettings();
						settings.setJavaScriptEnabled(true);
						AdLogger.debug("nend SDK", webView.getUrl());
						webView.reload();
					}
				}
				break;
			default:
				break;
			}

			AdLogger.debug("nend SDK", "resume rotation...");
			rotationState = RotationState.RESUME;
			break;
		case RESUME:
			// 既にリロード中の場合は何もしない
			break;
		default:
			break;
		}
	}

	/**
	 * 停止广告向循环
	 */
	private void pauseRotation() {
		// Only a running rotation pauses; from NONE or PAUSE nothing changes.
		switch (rotationState) {
		case RESUME:
			switch (params.viewType) {
			case AdParams.TYPE_IMAGE:
				try {
					handler.removeCallbacks(refreshTask);
				} catch (Exception e) {
				}
				break;
			case AdParams.TYPE_WEB:
				if (webView != null) {
					AdLogger.debug("nend SDK", "WebView setJavaScriptEnabled(false)");
					WebSettings ws = webView.getSettings();
					// Web ads are paused by disabling JavaScript, not by stopping or unloading the
					// page.
					ws.setJavaScriptEnabled(false);
				}
				break;
			default:
				break;
			}
			AdLogger.debug("nend SDK", "pause rotation...");
			rotationState = RotationState.PAUSE;
			break;
		default:
			break;
		}
	}

	/**
	 * 显示图像广告
	 */
	final void showImageAd() {

		ImageView imageView = params.imageView;

		if (imageView != null) {
			try {
				// Clicks on the image go to onClick, which opens params.clickUrl.
				imageView.setOnClickListener(AdView.this);

				removeAllViews();
				// removeAllViews first keeps a single ad child; any exception here is only logged.
				addView(imageView, new LinearLayout.LayoutParams(
						(int) (this.params.width * AdConfig.density),
						(int) (this.params.height * AdConfig.density)));
			} catch (Exception e) {
				AdLogger.debug(getClass().toString(), e.getMessage(), e);
			}

		}
	}
}
