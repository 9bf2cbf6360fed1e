/*
 * Collects the display attributes of one ad as a mutable set of package-private fields, filled
 * through chained setters that each store their argument unchanged and return the same builder. In
 * the shown code, BaseAdContent.configure sets the title, index, offset and image type from its
 * image entry, and HouseAdContent.configure then adds visibility, link URL and clickability.
 * Fields never set keep Java defaults: zero, false or null.
 */
package jp.ad.core;

import android.graphics.drawable.Drawable;

final class AdDataBuilder {
    /**
     * Consumers read these fields directly, so there is no build step or validation, and a later
     * setter call silently overwrites an earlier one.
     */
    AdPlatform format;
    AdTargeting placement;
    int width;
    int height;
    boolean visible;
    int adId;
    long expiryTime;
    AdEventListener listener;
    boolean clickable;
    String linkUrl;
    ImageType imageType;
    Drawable image;
    String title;
    int padding;
    int maxWidth;
    int offset;
    int index;

    final AdDataBuilder setHeight(int newHeight) {
        this.height = newHeight;
        return this;
    }

    /**
     * The value is stored as given, with no unit conversion or range check.
     */
    final AdDataBuilder setExpiryTime(long timestampSeconds) {
        this.expiryTime = timestampSeconds;
        return this;
    }

    final AdDataBuilder setImage(Drawable image) {
        this.image = image;
        return this;
    }

    final AdDataBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    final AdDataBuilder setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    final AdDataBuilder setImageType(ImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    final AdDataBuilder setFormat(AdPlatform format) {
        this.format = format;
        return this;
    }

    final AdDataBuilder setPlacement(AdTargeting placement) {
        this.placement = placement;
        return this;
    }

    final AdDataBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    final AdDataBuilder setAdId(int adId) {
        this.adId = adId;
        return this;
    }

    final AdDataBuilder setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    final AdDataBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    final AdDataBuilder setWidth(int newWidth) {
        this.width = newWidth;
        return this;
    }

    final AdDataBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    final AdDataBuilder setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    final AdDataBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    final AdDataBuilder setIndex(int index) {
        this.index = index;
        return this;
    }
}
