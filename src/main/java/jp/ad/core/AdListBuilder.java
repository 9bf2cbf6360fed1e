package jp.ad.core;

import java.util.List;

/** 広告コンテンツビルダー. */
final class AdListBuilder {
    /**
     * Fields are read directly by the consumer, and nothing is validated.
     */
    int width;
    int height;
    AdTargeting placement;
    AdPlatform format;
    /**
     * Same as the field default; unset int fields stay 0 and references stay null.
     */
    boolean visible = false;
    List ads;

    /**
     * 幅を設定します.
     *
     * @param newWidth 幅.
     * @return このインスタンス.
     */
    public final AdListBuilder setWidth(int newWidth) {
        this.width = newWidth;
        return this;
    }

    /**
     * 広告リストを設定します.
     *
     * @param newAds 広告リスト.
     * @return このインスタンス.
     */
    public final AdListBuilder setAds(List newAds) {
        // Stored as given, not copied, so later edits by the caller show through.
        this.ads = newAds;
        return this;
    }

    /**
     * 表示・非表示を設定します.
     *
     * @param newVisible 表示・非表示.
     * @return このインスタンス.
     */
    public final AdListBuilder setVisible(boolean newVisible) {
        this.visible = newVisible;
        return this;
    }

    /**
     * フォーマットを設定します.
     *
     * @param newFormat フォーマット.
     * @return このインスタンス.
     */
    public final AdListBuilder setFormat(AdPlatform newFormat) {
        this.format = newFormat;
        return this;
    }

    /**
     * 設定場所を変更します.
     *
     * @param newPlacement 設定場所.
     * @return このインスタンス.
     */
    public final AdListBuilder setPlacement(AdTargeting newPlacement) {
        this.placement = newPlacement;
        return this;
    }

    /**
     * 高さを設定します.
     *
     * @param newHeight 高さ.
     * @return このインスタンス.
     */
    public final AdListBuilder setHeight(int newHeight) {
        this.height = newHeight;
        return this;
    }
}
