/*
 * Shows one ad, passed in the launching Intent as a serialized AdItem. HTML and URL content go
 * into a WebView, and image content goes into an ImageView that can open a link. An optional
 * Back/Browser toolbar sits below the ad. onCreate creates the DisplayScaler and builds the views,
 * keeping the toolbar, content layout and ad view in fields. Their sizes are set later, on the
 * first window focus change, when the content layout has a measured height.
 */
package jp.ralvidex.AndroidSDK;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.ralvidex.AndroidSDK.overlay.AdItem;

public class AdWebActivity extends Activity {

	ProgressDialog progressDialog;
	private Handler handler;
	
	/**
	 * Makes layoutViews run only on the first focus change; later focus changes keep the sizes
	 * already set.
	 */
	private boolean needsLayout = true;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        scaler = createScaler();
	        handler = new Handler();

	        buildLayout();
	    }

	    /**
	     * Chooses the view from the content type. For any other type there is no case, and the
	     * method returns null.
	     */
	    private View createAdView(AdItem adItem) {
	        View view = null;
	        switch (adItem.getContentType()) {
	        case HTML:
	        case URL:
	            view = createWebView(adItem, adItem.getContent());
	            break;
	        case IMAGE:
	            String imageUrl = adItem.getContent();
	            String backgroundColor = adItem.getBackgroundColor();
	            ImageView imageView = createImageView(
	                                      imageUrl, backgroundColor);
	            String linkUrl = adItem.getLinkUrl();
	            // The image gets a click listener only when the item is clickable and has a link
	            // URL.
	            if (adItem.isClickable() && linkUrl != null) {
	                imageView.setOnClickListener(
	                    new LinkClickListener(this, linkUrl));
	            }
	            view = imageView;
	            break;
	        }
	        return view;
	    }

	    /**
	     * The AdItem is read from the extra keyed by AdItem's class name. The Browser button opens
	     * the item's content string, not its link URL.
	     */
	    private void buildLayout() {
	        Intent intent = getIntent();
	        adItem =
	            (AdItem) intent.getSerializableExtra(AdItem.class.getName());

	        LinearLayout contentLayout = new LinearLayout(this);
	        contentLayout.setOrientation(LinearLayout.VERTICAL);

	        View adView = createAdView(adItem);
	        contentLayout.addView(adView);

	        if (adItem.hasToolbar()) {
	            LinearLayout toolbar = createButtonBar(
	                                       adItem.getContent(), adItem.isBrowserEnabled());
	            contentLayout.addView(toolbar);
	            setToolbar(toolbar);
	        }

	        setContentView(contentLayout);
	        setContentLayout(contentLayout);
	        setMainView(adView);
	    }

	    private DisplayScaler createScaler() {
	        DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        return new DisplayScaler(metrics, this);
	    }

	    private LinearLayout toolbar;

	    public LinearLayout getToolbar() {
	        return toolbar;
	    }

	    public void setToolbar(LinearLayout toolbar) {
	        this.toolbar = toolbar;
	    }

	    private View mainView;
	    private LinearLayout contentLayout;

	    public LinearLayout getContentLayout() {
	        return contentLayout;
	    }

	    public void setContentLayout(LinearLayout contentLayout) {
	        this.contentLayout = contentLayout;
	    }

	    private DisplayScaler scaler;

	    /**
	     * Gives the toolbar a scaled height of 37 base units and the ad view the rest of the
	     * content layout's height. For example, on a 720x1280 portrait screen, 37 scales to 84 px,
	     * so a 1184 px content layout leaves 1100 px for the ad. This needs a measured content
	     * layout, so it runs only after the window has focus.
	     */
	    void layoutViews() {
	        DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);

	        int toolbarHeight = getToolbar() != null ? scaler.scale(37) : 0;


	        LinearLayout.LayoutParams mainViewLayoutParams =
	            new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.FILL_PARENT,
	                getContentLayout().getHeight() - toolbarHeight);

	        getMainView().setLayoutParams(mainViewLayoutParams);

	        if (getToolbar() != null) {
	            LinearLayout.LayoutParams toolbarLayoutParams =
	                new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.FILL_PARENT,
	                    toolbarHeight);
	            getToolbar().setLayoutParams(toolbarLayoutParams);
	        }
	    }

	    @Override
	    public void onWindowFocusChanged(boolean hasFocus) {
	        super.onWindowFocusChanged(hasFocus);
	        if (needsLayout) {
	            layoutViews();
	            needsLayout = false;
	        }
	    }

	    public void setMainView(View mainView) {
	        this.mainView = mainView;
	    }

	    public View getMainView() {
	        return mainView;
	    }

	    /**
	     * In landscape the ad view is hidden, and in portrait it is shown again. Other orientation
	     * values leave it unchanged.
	     */
	    @Override
	    public void onConfigurationChanged(Configuration config) {
	        super.onConfigurationChanged(config);

	        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	            if (getMainView() != null) {
	                getMainView().setVisibility(View.GONE);
	            }
	        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
	            if (getMainView() != null) {
	                getMainView().setVisibility(View.VISIBLE);
	            }
	        }
	    }

	    /**
	     * Replaces the handler field and posts a LayoutRunnable for this activity after the given
	     * number of milliseconds.
	     */
	    public void delayLayout(long duration) {
	        LayoutRunnable relayout = new LayoutRunnable(this);
	        handler = new Handler();
	        handler.postDelayed(relayout, duration);
	    }

	    private LinearLayout createButtonBar(String url, boolean showBrowser) {
	        LinearLayout layout = new LinearLayout(this);
	        layout.setOrientation(LinearLayout.HORIZONTAL);

	        {
	            Button button = new Button(this, null,
	                                       android.R.attr.buttonStyleSmall);
	            button.setText("Back");
	            button.setOnClickListener(new BackButtonListener(this));
	            layout.addView(button);
	        }

	        {
	            Button button = new Button(this, null,
	                                       android.R.attr.buttonStyleSmall);
	            button.setText("Browser");
	            button.setOnClickListener(new LinkClickListener(this, url));
	            // The Browser button is always built but is added to the bar only when showBrowser
	            // is true.
	            if (showBrowser) {
	                layout.addView(button);
	            }
	        }

	        return layout;
	    }

	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            Log.d("onKeyDown", "KeyEvent.KEYCODE_BACK");

	            // This result code is set before the default key handling, so it is in place when
	            // Back finishes the activity.
	            setResult(12);
	        }
	        return super.onKeyDown(keyCode, event);
	    }

	    AdItem adItem;

	    /**
	     * The cookie is set before the WebView loads anything, so the first page request carries
	     * it. JavaScript is enabled and a JsInterface is exposed to page scripts as "glamJs". HTML
	     * content is loaded as a data string and URL content is loaded by address.
	     */
	    private WebView createWebView(AdItem advertisement, String url) {
	        CookieSyncManager.createInstance(this);

	        CookieManager cookieManager = CookieManager.getInstance();
	        
	        cookieManager.setCookie("http://adportal.example/", "glam_no_web_ads=1");

	        WebView webview = new WebView(this);
	        webview.getSettings().setSupportZoom(true);
	        webview.getSettings().setUseWideViewPort(true);

	        webview.setWebViewClient(new AdWebViewClient(this));
	        webview.setWebChromeClient(new WebChromeClient());
	        webview.getSettings().setJavaScriptEnabled(true);
	        webview.addJavascriptInterface(new JsInterface(this, this), "glamJs");
	        webview.setFocusableInTouchMode(true);
	        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	        webview.requestFocus();

	        switch (advertisement.getContentType()) {
	        case HTML:
	            webview.loadData(url, "text/html", "utf-8");
	            break;
	        case URL:
	            webview.loadUrl(url);
	            break;
	        }

	        webview.setLayoutParams(new ViewGroup.LayoutParams(
	                                    ViewGroup.LayoutParams.FILL_PARENT,
	                                    ViewGroup.LayoutParams.WRAP_CONTENT));
	        return webview;
	    }

	    private ImageView createImageView(String url, String backgroundColor) {
	        ImageView imageView = new ImageView(this);
	        imageView.setAdjustViewBounds(true);
	        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        // backgroundColor must be hex digits without '#', for example "FFFFFF".
	        // Color.parseColor throws IllegalArgumentException on any other value, including null.
	        imageView.setBackgroundColor(
	            Color.parseColor("#" + backgroundColor));
	        // The view is returned before the ImageDownloadTask started here has finished.
	        new ImageDownloadTask(this).execute(new String[] {url});
	        return imageView;
	    }

}
