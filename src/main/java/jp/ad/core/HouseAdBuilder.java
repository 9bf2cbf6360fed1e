package jp.ad.core;

import java.util.List;

/** 内部で使用する広告コンテンツのビルダー. */
final class HouseAdBuilder {
    /**
     * Fields are read directly by the HouseAdContent constructor; unset fields stay 0 or null.
     */
    int width;
    /** フォーマット. */
    AdPlatform format;
    /** 表示場所. */
    AdTargeting placement;
    /** リンクURL. */
    String linkUrl;
    /** 広告の画像URL. */
    String adUrl;
    /** 画像広告コンテンツ. */
    List ads;

    /**
     * 幅を設定します.
     *
     * @param newWidth 幅.
     * @return このインスタンス.
     */
    public final HouseAdBuilder setWidth(int newWidth) {
        this.width = newWidth;
        return this;
    }
    
    /**
     * 広告画像URLを設定します.
     *
     * @param newAdUrl 広告画像URL.
     * @return このインスタンス.
     */
    public final HouseAdBuilder setAdUrl(String newAdUrl) {
        this.adUrl = newAdUrl;
        return this;
    }
    
    /**
     * 画像広告コンテンツを設定します.
     *
     * @param newAds 画像広告コンテンツ.
     * @return このインスタンス.
     */
    public final HouseAdBuilder setAds(List newAds) {
        // BaseAdContent copies this list, so changes made after the content is built do not reach
        // it.
        this.ads = newAds;
        return this;
    }
    
    /**
     * フォーマットを設定します.
     *
     * @param newFormat フォーマット.
     * @return このインスタンス.
     */
    public final HouseAdBuilder setFormat(AdPlatform newFormat) {
        this.format = newFormat;
        return this;
    }
    
    /**
     * 設定場所を変更します.
     *
     * @param newPlacement 設定場所.
     * @return このインスタンス.
     */
    public final HouseAdBuilder setPlacement(AdTargeting newPlacement) {
        // Setters return this for chaining, and the last value set wins.
        this.placement = newPlacement;
        return this;
    }
    
    /**
     * リンクURLを設定します.
     *
     * @param newLinkUrl リンクURL.
     * @return このインスタンス.
     */
    public final HouseAdBuilder setLinkUrl(String newLinkUrl) {
        this.linkUrl = newLinkUrl;
        return this;
    }
}
