/*
 * Builds and drives a two-page ad view. Page 0 is a flipper holding a full image and a fallback
 * caption. Page 1 is a row with a small logo, a one-line title and a footer text. showAd picks an
 * ad from the manager, closes the previous one, opens the new one and prefetches the next ad's
 * image. updateDisplay then chooses the page from the ad's display type and loads images through
 * the manager's loader. Sizes are dp values scaled by screen density.
 */
package jp.valrerex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

/**
* 広告の画像部分をあらわしたクラス。
* バナーのサイズに依存しない形となるように
* densityから個々のサイズを計算し、LayoutParams
* を構築している
*/
class SlideSwitcher extends ViewSwitcher {
	/** 左端に表示する小さなImageView */
	private ImageView firstImage;
	/** フリッパー内で切り替えるImageView */
	private ImageView secondImage;
	/** テキストを表示するTextView */
	private TextView captionView;
	/** 画像とテキストを切り替えるViewFlipper */  
	private ViewFlipper flipper;
	/** タイトルを表示するTextView */
	private TitleTextView titleView;

	/**
	 * The ad on screen. showAd closes it before replacing it, and updateDisplay does nothing while
	 * it is null.
	 */
	private SlideAd currentAd;
	
    public SlideSwitcher(Context context) {
    	super(context);

		initViews();
    }
    
    void setFirstImage(Drawable drawable){
    	if (firstImage != null){
    		firstImage.setImageDrawable(drawable);
    	}
    }

    /**
     * Sets the flipper image. When a drawable exists and the flipper is showing the caption, it
     * switches to the image, sliding with showNext or jumping straight to child 0.
     */
    void showImage(Drawable drawable, boolean animate){
		View currentView = flipper.getCurrentView();
		if (secondImage != null){
			secondImage.setImageDrawable(drawable);
		}
		if (secondImage != currentView && drawable != null){
			if (animate){
				flipper.showNext();
			}
			else{
				// アニメーション無しで即座に切り替える
				flipper.setDisplayedChild(0);
			}
		}    		
    }

	private SlideManager getManager(){
		return SlideManager.getInstance();
	}

	private int getAdId(){
		return ViewUtils.getAdId(this);
	}

	private SlideAd[] getAds(){
		SlideAd[] ads = getManager().getAds(getAdId());
		return ads;
	}

	private float getDensity(){
		float density = ViewUtils.getDensity(this.getContext());
		return density;
	}

	private void initViews(){
		int index = 0;
		Context context = getContext();

		// This becomes child 0 of the switcher, which updateDisplay selects by index for display
		// type 1, so the add order matters.
		flipper = new SlideFlipper(context);
		addView(flipper, index++, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Animation inAnimation = SlideAnimations.createInAnimation();
		flipper.setInAnimation(inAnimation);
		Animation outAnimation = SlideAnimations.createOutAnimation();
		flipper.setOutAnimation(outAnimation);
		
		// 実際に表示するImageView（１枚分）
		secondImage = createImageView();
		// The image sits at flipper index 0 and the caption at index 1; showImage and showCaption
		// rely on these positions.
		flipper.addView(secondImage, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// 画像が無い場合に表示
		captionView = createTextView();
		flipper.addView(captionView, 1, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// 以降、RelativeLayout関係
		RelativeLayout layout = new RelativeLayout(context);
		addView(layout, index++, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// 左端の小さな画像
		firstImage = new ImageView(context);
		RelativeLayout.LayoutParams fiparams = createFirstImageParams();
		layout.addView(firstImage, fiparams);

		// タイトル
		titleView = createTitleView();
		RelativeLayout.LayoutParams tiparams = createTitleParams();
		layout.addView(titleView, tiparams);

		// 右下の表記
		TextView captionView2 = createCaptionView();
		RelativeLayout.LayoutParams capparams2 = createCaptionParams();
		layout.addView(captionView2, capparams2);
	}

	/**
	 * Delegates to the manager's shared loader. showAd passes a null listener so that the next
	 * image is only fetched.
	 */
	protected Drawable loadImage(String imgUrl, ImageLoadListener listener){
		SlideManager manager = getManager();
		NetImageLoader loader = manager.getImageLoader();
		return loader.load(getContext(), imgUrl, listener);
	}
	
	protected ImageView createImageView() {
		Context context = getContext();

		final ImageView view = new ImageView(context);
		
		// 画像が収まるように最大にするが上下左右の中心とする
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		return view;
	}
	
	/**
	 * Shows the ad at index, wrapping an index at or past the end to 0. For example, with 3 ads,
	 * index 3 shows ad 0 and prefetches ad 1. Does nothing when the manager has no ads for this
	 * view's id.
	 */
	public void showAd(int index){
		SlideAd[] ads = getAds();

		if (ads == null){
			return;
		}

		int len = ads.length;
		if (len == 0){
			return;
		}

		if (index >= len){
			index = 0;
		}

		// 現在表示しているもの
		SlideAd ad = ads[index];

		// 変数に記録
		getManager().currentIndex = index;

		// 次に表示するもの
		int nextIndex = (index + 1) % len;
		SlideAd ad2 = ads[nextIndex];

		// 表示しているものを閉じる
		if (currentAd != null){
			currentAd.close();
		}

		// 新たに表示をする
		currentAd = ad;
		currentAd.open();

		// 表示の更新
		updateDisplay();
	
		// 次の画像をプリフェッチ
		String nextUrl = ad2.getPrefetchUrl(this);

		// ロードのみ
		loadImage(nextUrl, null);
	}

	protected TextView createTextView(){
		Context context = getContext();
		TextView view = new TextView(context);


		float textSize = 20f;
		view.setTextSize(textSize);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		
		return view;
	}

	protected RelativeLayout.LayoutParams createFirstImageParams(){
		float density = getDensity();

		// This gives a 32dp square; at density 2.0 that is 64x64 pixels, with a 10 pixel left
		// margin.
		float size = 32f;
		float size0 = size * density;
		float size2 = size * density;

		int width0 = (int)size0; 
		int height0 = (int)size2;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width0, height0);

		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

		float dp = 5f;

		int left = (int)(dp * density);
		int margin = 0;

		params.setMargins(left, margin, margin, margin);
		
		return params;
	}

	/**
	* 中央に位置するテキスト領域。
	* 左端の画像の右にテキストが表示される
	* @return 中央テキスト領域
	*/
	protected TitleTextView createTitleView(){
		Context context = getContext();

		TitleTextView view = new TitleTextView(context);

		float textSize = 20f;

		view.setTextSize(textSize);

		view.setTextColor(Color.WHITE);

		view.setLines(1);

		view.setMaxLines(1);

		return view;
	}

	protected RelativeLayout.LayoutParams createTitleParams(){
		float density = getDensity();

		// 幅は最大
		int width0 = LayoutParams.FILL_PARENT;
		// 高さはTextViewのサイズ
		int height0 = LayoutParams.WRAP_CONTENT;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width0, height0);
		
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

		// 場所の設定
		// 32 + 5 + 5で表示。
		float dp = 32f + 5f + 5f;

		// The 42dp left margin clears the 32dp logo plus its 5dp margin and a 5dp gap; at density
		// 1.5 it is 63 pixels.
		int left = (int)(dp * density);
		int margin = 0;

		params.setMargins(left, margin, margin, margin);
		
		return params;
	}

	protected TextView createCaptionView() {
		Context context = getContext();

		TextView captionView = new TextView(context);

		captionView.setText(SlideManager.getFooterText());

		float textSize = 12f;

		captionView.setTextSize(textSize);

		captionView.setTextColor(Color.WHITE);

		return captionView;
	}	

	protected RelativeLayout.LayoutParams createCaptionParams(){
		float density = getDensity();

		int width0 = LayoutParams.WRAP_CONTENT;
		int height0 = LayoutParams.WRAP_CONTENT;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width0, height0);
		
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		// 場所の設定

		float dp = 4f;
		// Pins the footer 4dp from the right and 1dp from the bottom. Casting truncates, so at
		// density 0.75 the bottom margin becomes 0.
		int right0 = (int)(dp * density);

		dp = 1f;
		int bottom0 = (int)(dp * density);

		params.setMargins(0, 0, right0, bottom0);
		
		return params;
	}
	
	/**
	 * Picks the switcher page from the current ad's display type: 1 shows the flipper with its
	 * image or caption, and 2 shows the logo and title row. Any other value leaves the page
	 * unchanged.
	 */
	protected void updateDisplay() {
		SlideAd ad = currentAd;
		if (ad == null){
			return;
		}

		int displayType = ad.getDisplayType();

		if (displayType == 1){
			int nextIndex = 0;

			// フリッパーを表示
			setDisplayedChild(nextIndex);

			// 画像の表示を試みる
			// 画像がない場合はキャプションの表示だけにする
			showCaption();
		}
		else if (displayType == 2){
			int nextIndex = 1;

			// RelativeLayoutを表示
			setDisplayedChild(nextIndex);

			// 左端の画像とタイトルを表示
			showFirstAd();
		}
	}

	/**
	* 左端の画像とタイトルを表示する
	*/
	protected void showFirstAd(){
		loadFirstImage();
		titleView.setTitle(currentAd.getTitle());
	}

	/**
	* 左端の画像の読み込み
	*/
	protected Drawable loadFirstImage(){
		// setFirstImage takes whatever load returns now, possibly null; FirstImageListener sets
		// the logo again when the loader reports it.
		String logoUrl = currentAd.getLogoUrl(this);
		ImageLoadListener listener = new FirstImageListener(this);
		Drawable drawable = loadImage(logoUrl, listener);
		setFirstImage(drawable);
		return drawable;
	}

	/**
	* フリッパー内の画像の読み込み
	*/
	protected Drawable loadSecondImage(){
		String imgUrl = currentAd.getImageUrl(this);
		ImageLoadListener listener = new NextImageListener(this);
		Drawable drawable = loadImage(imgUrl, listener);
		// Shows the returned drawable without animation. A null result only clears the image, and
		// NextImageListener can later switch to it with animation.
		showImage(drawable, false);
		return drawable;
	}

	/**
	* 画像の表示を試み、無ければキャプションを表示する
	*/
	protected void showCaption(){
		String caption = currentAd.getCaption(this);

		captionView.setText(caption);

		Drawable drawable = loadSecondImage();

		// With no image yet, the flipper moves to the caption at index 1 so the ad's text shows
		// instead of a blank image.
		if (drawable == null){
			View secondView = flipper.getCurrentView();

			if (captionView != secondView){
				int nextIndex = 1;
				flipper.setDisplayedChild(nextIndex);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Re-runs updateDisplay on resize, which reloads the current ad's images through the
		// loader.
		updateDisplay();
	}
}
