/*
 * Kinds of article list an ArticleListFragment can show.
 */
package com.milazo.android.girls.app;

public enum ArticleListType {
    TOP,
    FAVORITE,
    CATEGORY,
    RANKING,
    KEYWORD
}
