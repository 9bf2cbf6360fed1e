/*
 * Base for ad content holding a read-only list of ImageAdCache entries, one of which serves as its
 * image. The constructor copies the given list into a CopyOnWriteArrayList so later changes to the
 * caller's list do not show through, and a null list becomes an empty one. configure adds the
 * image's attributes after the RequestConfig settings, and subclasses supply createDrawable for
 * ImageAdCache to call.
 */
package jp.ad.core;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 共通の広告コンテンツ. 内部用のクラス. */
abstract class BaseAdContent extends RequestConfig {
    /** 複数の広告アイテム. */
    private final List contents;

    /**
     * インスタンスを生成します.
     *
     * @param format 広告のフォーマット種類.
     * @param newAdId 広告ID.
     * @param placement 設定されている場所.
     * @param newContents 広告の内容コンテンツ.
     * @param newIsExpired 期限切れかどうかのフラグ.
     */
    BaseAdContent(AdPlatform format, int newAdId,
            AdTargeting placement, List newContents, boolean newIsExpired) {
        super(format, newAdId, placement, newIsExpired);
        if (newContents == null) {
            this.contents = Collections.unmodifiableList(
                    Collections.emptyList());
        } else {
            this.contents = Collections.unmodifiableList(
                    new CopyOnWriteArrayList(newContents));
        }
    }

    @Override
    public void configure(AdDataBuilder builder) {
        super.configure(builder);
        ImageAdCache imageAd = getImageAd();
        // The image's URL, height and width go to setTitle, setIndex and setOffset respectively.
        builder.setTitle(imageAd.getUrl())
            .setIndex(imageAd.getHeight())
            .setOffset(imageAd.getWidth())
            .setImageType(imageAd.getImageType());
    }
    
    /**
     * 広告画像のDrawableを作成します.
     *
     * @param context コンテキスト.
     * @return 作成したDrawable.
     */
    abstract Drawable createDrawable(AdProvider context);
    
    /**
     * 内部の画像広告コンテンツを取得します.
     *
     * @return 取得した画像広告コンテンツ.
     */
    final ImageAdCache getImageAd() {
        // The index is the ImageType constant's value minus one; a list too short for it,
        // including the empty one made from null, makes get throw IndexOutOfBoundsException.
        return (ImageAdCache) contents.get(
                ImageType.PORTRAIT_LOW_RESOLUTION.getValue().intValue() - 1);
    }
}
