/*
 * Describes an in-house ad built from a HouseAdBuilder, with a link URL, an image URL and a
 * mutable shown flag that selectors use to skip ads already displayed. Its drawable is loaded by
 * ad ID at PORTRAIT_LOW_RESOLUTION, and configure marks it visible and not clickable after the
 * base settings.
 */
package jp.ad.core;

import android.graphics.drawable.Drawable;

/** 自社広告の内容. */
final class HouseAdContent extends BaseAdContent {
    /** 画像広告のリンクURL. */
    private final String linkUrl;
    /** 自社広告画像. */
    private final String adUrl;
    /** 自社広告が表示済みか. */
    private boolean shown = false;

    /**
     * インスタンスを生成します.
     *
     * @param builder ビルダー.
     */
    HouseAdContent(HouseAdBuilder builder) {
        // The builder's width is passed as the ad ID argument, and the expired flag is always
        // false.
        super(builder.format, builder.width, builder.placement, builder.ads,
                false);
        this.linkUrl = builder.linkUrl;
        this.adUrl = builder.adUrl;
    }

    @Override
    final Drawable createDrawable(AdProvider context) {
        return context.loadDrawable(
                getAdId(), ImageType.PORTRAIT_LOW_RESOLUTION);
    }

    @Override
    public final void configure(AdDataBuilder builder) {
        super.configure(builder);
        builder.setVisible(true)
            .setLinkUrl(linkUrl)
            .setClickable(false);
    }
    
    /**
     * 広告の表示済みの状態を設定します.
     * @param newValue 表示済みの状態.
     */
    final void setShown(boolean newValue) {
        this.shown = newValue;
    }
    
    /**
     * 広告が表示済みかを返します.
     * @return 表示済みの場合はtrue.
     */
    final boolean isShown() {
        return shown;
    }
    
    /**
     * 広告の画像のURLを取得します.
     * @return 広告の画像のURL.
     */
    final String getAdUrl() {
        return adUrl;
    }
}
