/*
 * Image banner built eagerly in the constructor. parseConfig reads the banner block and builds the
 * AdItem. createImageView then makes the view and starts an ImageLoadTask, which later calls
 * showBitmap, and attachClickListener wires the tap. Subclasses change click behavior by
 * overriding attachClickListener and extend parsing through parseConfig; both run from this
 * constructor.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.ralvidex.AndroidSDK.AdHost;
import jp.ralvidex.AndroidSDK.AdImageView;
import jp.ralvidex.AndroidSDK.DisplayScaler;
import jp.ralvidex.AndroidSDK.overlay.AdItem;
import jp.ralvidex.AndroidSDK.overlay.AdType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画像広告表示用のクラス。
 *
 */
public class ImageBanner implements AdHost {

	protected View view;

	/**
	 * クリック時のURL
	 */
	protected String clickUrl = null;
	
	protected String url = null;
	
	protected int width = 320;
	
	protected int height = 50;
	
	protected Context context = null;
	
	protected AdItem ad = null;

	/**
	 * コンストラクタ
	 * jsonDataからバナー画像のurl・クリック時のURLを読み取り
	 * そのurlの画像をもつImageViewを作る
	 */
	public ImageBanner(Context context, JSONObject jsonConfig) throws JSONException {
		this.context = context;
		// Must run before createImageView, which needs both ad and url.
		parseConfig(jsonConfig);
		view = createImageView(context, url, width, height);
		// Overridable, and it runs before any subclass constructor body.
		attachClickListener((Activity) context, view);
	}
	
	@Override
	public View getView() {
		return view;
	}
	
	/**
	 * ImageView生成
	 * @param context
	 * @param url
	 * @param width
	 * @param height
	 * @return
	 */
	protected View createImageView(Context context, String url, int width, int height) {
		// The AdImageView receives ad, so parseConfig must already have built it.
		ImageView imageView = new AdImageView(context, ad);
		// 画像ロード
		ImageLoadTask loadTask = new ImageLoadTask(this);
		// Loads in the background; the view stays blank until the bitmap arrives through
		// showBitmap.
		loadTask.execute(new String[]{url});

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		DisplayScaler scaler = new DisplayScaler(metrics, context);
		// Only the configured height is scaled; the view's width is the full screen width, not the
		// configured width.
		int updateHeight = scaler.scale(this.height);
		int updateWidth = metrics.widthPixels;

		imageView.setLayoutParams(new LinearLayout.LayoutParams(updateWidth, updateHeight));
		// A positive scaled height that is a multiple of 25 keeps the aspect ratio: 75 gives
		// FIT_CENTER, while 80 is stretched with FIT_XY.
		if (updateHeight > 0 && (updateHeight % 25) == 0) {
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		return imageView;
	}
	
	/**
	 * クリックリスナを設定
	 */
	protected void attachClickListener(Activity activity, View adView) {
		final String clickUrl = this.clickUrl;
		adView.setClickable(true);
		adView.setOnClickListener(new UrlClickListener(this, clickUrl, activity));
	}
	
	/**
	 * 画像を表示(AsyncTaskで使う)
	 */
	protected void showBitmap(Bitmap bitmap) {
		// A failed load delivers null, which leaves the view blank.
		if (bitmap != null) {
			((ImageView)view).setImageBitmap(bitmap);
		}
	}
	
	protected void parseConfig(JSONObject jsonData) throws JSONException {
		// url, width, height and click_url are required; any missing key aborts construction.
		JSONObject dataBanner = jsonData.getJSONObject("banner");
		url = dataBanner.getString("url");
		width = dataBanner.getInt("width");
		height = dataBanner.getInt("height");
		clickUrl = dataBanner.getString("click_url");
		
		boolean initialOpen = false;
		try {
			// Optional: if it is absent or not a boolean, it stays false.
			initialOpen = dataBanner.getBoolean("expand_initial");
		} catch(JSONException e) {} // 値がなければfalseのまま
		ad = new AdItem(AdType.IMAGE, url, false, null, true);
		ad.setExpandInitial(initialOpen);
	}

	@Override
	public boolean handleUrl(String url) {
		return false;
	}

}
