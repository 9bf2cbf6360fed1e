/*
 * Holds one ad fetch result in package-private fields, filled through static setters that take the
 * target response and return it, so several setters can be nested in one expression. No setter
 * validates its argument, and the ads list and expiry are stored by reference, so they stay shared
 * with the caller.
 */
package jp.ad.core;

import java.util.List;

/** 広告データのコンテナ. */
public final class AdResponse {
    boolean loaded;
    long timestamp;
    /** 広告リスト. */
    List ads;
    AdExpiry expiry;
    int width;
    int height;
    int total;

    static AdResponse setWidth(AdResponse response, int newWidth) {
        response.width = newWidth;
        return response;
    }

    static AdResponse setTimestamp(AdResponse response, long newTimestamp) {
        response.timestamp = newTimestamp;
        return response;
    }

    static AdResponse setAds(AdResponse response, List newAds) {
        response.ads = newAds;
        return response;
    }

    static AdResponse setExpiry(AdResponse response, AdExpiry newExpiry) {
        response.expiry = newExpiry;
        return response;
    }

    static AdResponse setLoaded(AdResponse response, boolean newLoaded) {
        response.loaded = newLoaded;
        return response;
    }

    static AdResponse setHeight(AdResponse response, int newHeight) {
        response.height = newHeight;
        return response;
    }

    static AdResponse setTotal(AdResponse response, int newTotal) {
        response.total = newTotal;
        return response;
    }
}
