/*
 * Describes one ad image (type, size, URL, ad ID) and caches its Drawable behind a SoftReference
 * so the garbage collector can reclaim it under memory pressure. loadImage returns the cached
 * Drawable while it is still held and otherwise asks the owning BaseAdContent to create a new one,
 * storing it for next time. Each load is logged with whether it came from the cache, first
 * creation or re-creation after collection.
 */
package jp.ad.core;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

/**
 * 画像広告のキャッシュ情報コンテナ.
 */
final class ImageAdCache {
    /** 画像広告画像の大きさ. */
    private final ImageType imageType;
    /** 画像広告画像の幅. */
    private final int width;
    /** 画像広告画像の高さ. */
    private final int height;
    /** 画像広告画像のURL. */
    private final String url;
    /** 広告ID. */
    private final int advertisementId;
    /**
     * 画像広告の画像データをメモリ上にキャッシュしておく変数.
     * GCで解放できるようにSoftReferenceで保持する.
     */
    private SoftReference cachedImage;
    
    /**
     * インスタンスを生成します.
     * @param adId 広告ID.
     * @param type 画像のタイプ.
     * @param newWidth 幅.
     * @param newHeight 高さ.
     * @param imageUrl 画像のURL.
     */
    ImageAdCache(int adId, ImageType type, int newWidth, int newHeight,
            String imageUrl) {
        this.imageType = type;
        this.width = newWidth;
        this.height = newHeight;
        this.url = imageUrl;
        this.advertisementId = adId;
    }
    
    /**
     * Drawableを作成します.
     * @param item 作成の元となる広告コンテンツ.
     * @param context コンテキスト.
     * @return 作成されたDrawableインスタンス.
     */
    private Drawable createImage(BaseAdContent item, AdProvider context) {
        Drawable drawable = item.createDrawable(context);
        // A null Drawable is wrapped too; its get then returns null, so the next load creates it
        // again and logs it as freed by GC.
        cachedImage = new SoftReference(drawable);
        return drawable;
    }
    
    /**
     * 画像を取得します. 画像をメモリ上にキャッシュし、GCされていなければキャッシュしたものを返します.
     * @param item 作成の元となる広告コンテンツ.
     * @param context コンテキスト.
     * @return 画像.
     */
    final synchronized Drawable loadImage(BaseAdContent item,
            AdProvider context) {
        // The method is synchronized so two threads cannot create the Drawable for the same entry
        // at once; message records which branch ran, for the log line.
        String message = "cached image";
        Drawable result;
        try {
            if (cachedImage == null) {
                message = "initialize image";
                result = createImage(item, context);
            } else {
                Drawable image = (Drawable) cachedImage.get();
                if (image == null) {
                    /* GCによってメモリから解放された場合. */
                    message = "free image by GC";
                    result = createImage(item, context);
                } else {
                    result = image;    
                }
            }
        } catch (Throwable e) {
            // A failure during creation is logged with the branch it happened in, then rethrown
            // unchanged.
            Logging.getLogger().log("example-ads", "(EX)ImageAdContent:" + message +
                    "[params] advertisementId:" + String.valueOf(advertisementId) +
                    ", imageType:" + imageType);

            throw e;
        }
        // Each successful call logs once, whether or not it created a new Drawable.
        Logging.getLogger().log("example-ads", "(EX)ImageAdContent:" + message +
                "[params] advertisementId:" + String.valueOf(advertisementId) +
                ", imageType:" + imageType);

        return result;
    }
    
    /**
     * 画像広告画像の大きさを取得します.
     * @return 画像広告画像の大きさ.
     */
    final ImageType getImageType() {
        return imageType;
    }
    
    /**
     * 画像の幅を取得します.
     * @return 画像の幅.
     */
    final int getWidth() {
        return width;
    }
    
    /**
     * 画像広告画像の高さを取得します.
     * @return 画像広告画像の高さ.
     */
    final int getHeight() {
        return height;
    }

    /**
     * 画像広告画像のURLを取得します.
     * @return 画像広告画像のURL.
     */
    final String getUrl() {
        return url;
    }
}
