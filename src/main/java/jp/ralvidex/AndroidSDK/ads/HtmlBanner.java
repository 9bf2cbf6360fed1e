/*
 * Shows an HTML ad in an ORMMA view. The constructor reads either a url or inline creative markup
 * from the config. The first getView builds a vertical LinearLayout holding the view and caches it
 * for later calls. Subclasses override createWebView to change the view class and sizing, and
 * getScreenMetrics and applyLayoutParams are shared helpers for them.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import jp.ralvidex.AndroidSDK.AdHost;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlBanner
    implements AdHost
{
	// 広告をレンダリングするビュー
	protected View view = null;

	// 広告をレンダリングするwebView
	protected WebView webView = null;

	// 広告ロードのためにサーバーから受け取ったConfig
	protected JSONObject config = null;

	// バナーの幅
	protected int defaultWidth = 320;

	// バナーの高さ
	protected int defaultHeight = 50;

	// Webview作成時に必要な親Activityへの参照を保持するContext
	protected Context context = null;

	protected WebViewClient webClient = null;
	protected WebViewClient fallbackClient = null;
	protected Handler handler = null;
	protected Animation animation = null;

	protected int retryCount = 0;
	protected int errorCount = 0;

	protected boolean hasCreative = false;

	// urlがないときに表示するcreative
	protected String creative = null;

	// 表示する広告のurl
	protected String url = null;

	// "template"文字列
	protected String template = null;

	// "template"のなかの"[[body]]"と置き換える内容
	protected String content = null;

	public HtmlBanner(Context context, JSONObject config) throws JSONException {
		this.context = context; // ビューの動的生成のためにコンテキストを保持
		this.config = config; // JSON形式の各項目が入っているものを保持しておく。
		initialize();
	}

	/*
	 * jsonObjectからurlを読み取り、なければcreativeを読み取る。
	 */
	private void readUrlOrCreative(JSONObject banner) throws JSONException {
		// A missing url key leaves url null instead of failing.
		try {
			url = banner.getString("url");
		} catch (JSONException e) {
			// urlがなければcreativeを使う
		}
		if(url == null) {
			// Read only when there is no url; if creative is missing too, JSONException escapes
			// the constructor.
			creative = banner.getString("creative");
		}
	}

	private void initialize() throws JSONException {
		readUrlOrCreative(config);
	}

	/*
	 * webViewを含むレイアウトの作成
	 */
	private LinearLayout createLayout() {
    
		LinearLayout layout = new LinearLayout(context);
		
		layout.setOrientation(LinearLayout.VERTICAL);

		WebView webView = createWebView();
		
		setWebView(webView);
    
		layout.addView(webView);

		return layout;
	}

	@Override
	public View getView() {
		// Built once; later calls return the same layout and webView.
		if (view == null) {
			Log.d("_adView", "null");
			view = createLayout(); // createLayoutをviewに
		}
		Log.d("_adView", "getAdView");
		return view;
	}
	
	/**
	 * viewにレイアウトパラメータを設定する。
	 * @param view
	 * @param width
	 * @param height
	 */
	public void applyLayoutParams(View view, int width, int height) {
		// Sets fixed pixel sizes, replacing any params the view already had.
		view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}

	/**
	 * createLayout時に使う。
	 */
	public void setWebView(WebView view) {
		this.webView = view;
	}
	
	@Override
	public boolean handleUrl(String url) {
		return false;
	}
    
	/**
	 * 広告を表示するwebviewを作成する。サブクラスでオーバーライドできる。
	 * @return
	 */
	protected WebView createWebView() {
		DisplayMetrics metrics = getScreenMetrics();
		
		org.ormma.view.OrmmaView view = new org.ormma.view.OrmmaView(context);
		
		// url takes priority; creative is loaded only when no url was given.
		if (this.url != null) {
			view.loadUrl(this.url);
		} else {
			try {
				// A load failure is printed and ignored, leaving an empty view in the layout.
				view.loadHtmlData(creative);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
    // Height scales with screen density, so density 1.5 gives 75 px; on screens 320 px wide or
    // narrower it is set to 50 px regardless.
    int defHeight = (int) (this.defaultHeight * metrics.density);
		if (metrics.widthPixels <= 320) {
      defHeight = 50;
		}

    // Width is the full screen width in raw pixels.
    applyLayoutParams(
    	view,
    	metrics.widthPixels,
    	defHeight
    );
		return view;
	}
	
	protected DisplayMetrics getScreenMetrics() {
		// context must be an Activity, or the cast below fails.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
