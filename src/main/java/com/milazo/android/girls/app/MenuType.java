/*
 * Kinds of entry the sliding menu can list.
 */
package com.milazo.android.girls.app;

public enum MenuType {
    TOP,
    FAVORITE,
    RANKING,
    CATEGORY,
    KEYWORD,
    FORTUNE,
    COUPON,
    INFO,
    FAVORITE_CATEGORY;
}
