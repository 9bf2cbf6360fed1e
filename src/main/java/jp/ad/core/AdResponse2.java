package jp.ad.core;

import java.util.List;

/** 広告データのコンテナ. */
final class AdResponse2 {
    /**
     * Fields are read directly; the static setters return the same instance so calls can be
     * nested.
     */
    boolean loaded;
    long timestamp;
    /** 広告リスト. */
    List ads;
    AdExpiry expiry;
    int width;
    int height;
    int total;

    static AdResponse2 setWidth(AdResponse2 response, int newWidth) {
        response.width = newWidth;
        return response;
    }

    static AdResponse2 setTimestamp(AdResponse2 response, long newTimestamp) {
        response.timestamp = newTimestamp;
        return response;
    }

    static AdResponse2 setAds(AdResponse2 response, List newAds) {
        // The list is stored as given, not copied.
        response.ads = newAds;
        return response;
    }

    static AdResponse2 setExpiry(AdResponse2 response, AdExpiry newExpiry) {
        response.expiry = newExpiry;
        return response;
    }

    static AdResponse2 setLoaded(AdResponse2 response, boolean newLoaded) {
        response.loaded = newLoaded;
        return response;
    }

    static AdResponse2 setHeight(AdResponse2 response, int newHeight) {
        response.height = newHeight;
        return response;
    }

    static AdResponse2 setTotal(AdResponse2 response, int newTotal) {
        response.total = newTotal;
        return response;
    }
}
