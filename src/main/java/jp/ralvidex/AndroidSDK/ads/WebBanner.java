/*
 * Shows an HTML banner in a plain WebView. The constructor parses the config into the banner html
 * and a click target, which is either a URL or expansion html. The first getView builds a layout
 * holding a JavaScript-enabled WebView that loads the html and exposes a WebJsInterface as glamJs.
 * When the page calls it, openClickTarget posts to the handler given to the constructor and opens
 * the target in a browser or the overlay activity.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import jp.ralvidex.AndroidSDK.AdHost;
import jp.ralvidex.AndroidSDK.DisplayScaler;
import jp.ralvidex.AndroidSDK.overlay.AdIntentFactory;
import jp.ralvidex.AndroidSDK.overlay.AdItem;
import jp.ralvidex.AndroidSDK.overlay.AdType;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBanner
    implements AdHost
{
	// 広告をレンダリングするビュー
	protected View view = null;

	// 広告をレンダリングするwebView
	protected WebView webView = null;

	// 広告ロードのためにサーバーから受け取ったConfig
	protected JSONObject config = null;

	// バナーの幅
	protected int width = 320;

	// バナーの高さ
	protected int height = 50;

	// Webview作成時に必要な親Activityへの参照を保持するContext
	protected Context context = null;

	private WebViewClient webClient = null;
	private WebViewClient fallbackClient = null;
	private Handler handler = null;
	private Animation animation = null;

	private int retryCount = 0;
	private int errorCount = 0;

	private AdType clickType;

	private boolean hasClickUrl = false;

	// webBanner表示のために使うhtml。
	protected String html = null;
    
	// webBannerクリック時に表示する内容（URLか展開用のhtml）
	protected String clickTarget = null;

	/**
	 * handler must be non-null for taps to work, since openClickTarget posts to it.
	 */
	public WebBanner(Context context, JSONObject config, Handler handler) throws JSONException {
		this.context = context; // ビューの動的生成のためにコンテキストを保持
		this.config = config; // JSON形式の各項目が入っているものを保持しておく。
		this.handler = handler;
		initialize();
	}

	private String fillTemplate(String template, String content) {
		// Replaces every [[body]] marker: "<p>[[body]]</p>" with "hi" gives "<p>hi</p>".
		return template.replace("[[body]]", content);
	}

	// configから広告データの解析。
	private void parseBanner(JSONObject config) throws JSONException {
		JSONObject banner = config.getJSONObject("banner");
		html = banner.getString("template");
		// template and content are both required.
		html = fillTemplate(html, banner.getString("content"));

		// 指定されていれば幅・高さを設定しておく。
        if (banner.has("width")) {
			// Optional keys; when they are absent the 320 by 50 defaults stay.
			width = banner.getInt("width");
        }
        if (banner.has("height")) {
        	height = banner.getInt("height");
        }

        // click_urlがないか空ならexpandの内容をクリック時に表示する
        try {
        	// A missing click_url and an empty one both end up in the catch below.
        	if (!banner.getString("click_url").equals("")) {
        		hasClickUrl = true;
        		clickType = AdType.URL;
        		clickTarget = banner.getString("click_url");
        	} else {
        		throw new JSONException("click_url is empty");
        	}
        } catch (JSONException e) {
        	// Here expand is required; if it or its content is missing, JSONException leaves the
        	// constructor.
        	JSONObject expand = config.getJSONObject("expand");
        	// The whole content must be an http or https URL made of the allowed characters; any
        	// space or markup fails the match, so content like "<div>" is treated as HTML.
        	if(expand.getString("content").matches("^(https?)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+)$")) {
        		clickType = AdType.URL;
        		clickTarget = expand.getString("content");
        	} else {
        		clickType = AdType.HTML;
        		// Not a URL, so the expand template is filled with the content, the same way as
        		// the banner html.
        		clickTarget = expand.getString("template");
        		clickTarget = fillTemplate(clickTarget, expand.getString("content"));
        	}
        }
	}

	private void initialize() throws JSONException {
		parseBanner(config);
	}

	private LinearLayout createLayout() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		WebView webView = createWebView();
		setWebView(webView);
		layout.addView(webView);

		return layout;
	}

	private DisplayMetrics getScreenMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	// 新規WebViewの作成
	private WebView createWebView() {
		// Makes a new WebView on each call; getView calls this only once, through createLayout.
		WebView view = new WebView(context);

		WebSettings webSettings = view.getSettings();
		webSettings.setSupportZoom(false); // ズーム機能は使わない
		webSettings.setUseWideViewPort(false); // WideViewPortを使わない

		webSettings.setJavaScriptEnabled(true); // JavaScriptを有効に
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // WindowsAutomaticallyを有効に
		webSettings.setLoadsImagesAutomatically(true); // Images自動ロードを有効に
		webSettings.setBlockNetworkImage(false); // ネットワークイメージのblockはしない
		// Caching is both turned off and cleared below, so each load fetches the content fresh.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // キャッシュ利用しない

		webSettings.setAllowFileAccess(false); // ファイルアクセスは許可しない

		view.clearCache(true); // キャッシュを破棄
		// Uses a null base URL; html is the filled banner template from parseBanner.
		view.loadDataWithBaseURL(null, html, "text/html","UTF-8",null); // html形式・UTF-8で読み込み
		view.getSettings().setJavaScriptEnabled(true); // JavaScriptを使う
		// The page reaches Java through this name, and its click() leads to openClickTarget.
		view.addJavascriptInterface(new WebJsInterface(this, context), "glamJs");
		view.setWebViewClient(new WebViewClient());
		view.setWebChromeClient(new WebChromeClient());

		DisplayMetrics metrics = getScreenMetrics();
		DisplayScaler scaler = new DisplayScaler(metrics, context);

		// Only the scaled height takes effect, because applyLayoutParams doesn't use the width.
		applyLayoutParams(
				view,
				scaler.scale(width),
				scaler.scale(height)
		);
		return view;
	}

	@Override
	public View getView() {
		// Built once and reused.
		if (view == null) {
			view = createLayout(); // createLayoutをviewに
		}
		return view;
	}

	public void applyLayoutParams(View view, int width, int height) {
		// Width always fills the parent; the width argument isn't used.
		view.setLayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						height)
				);
	}

	// WebViewを設定。
	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	// ページのタップでclickTargetを開く（URLはブラウザで、htmlはオーバーレイで）
	void openClickTarget() {
		// JavaScript interface calls arrive on a WebView background thread, so starting the
		// activity is posted to handler.
		handler.post(new Runnable() {
			public void run() {
				Activity activity = (Activity) context;
				if (clickType == AdType.URL) {
					// URL targets go to an external viewer through ACTION_VIEW.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickTarget)));
				} else {
					// HTML targets open in the overlay, with the same request code 11 as the other
					// banner listeners.
					activity.startActivityForResult(AdIntentFactory.createIntent(activity,
							new AdItem(AdType.HTML, clickTarget, true, "000000", true)), 11);
				}
			}
		});
	}

	@Override
	public boolean handleUrl(String url) {
		return false;
	}  

}
