/*
 * Adapts a FavoriteArticleListFragment to ArticleDetailSource: the list type and label are fixed
 * to favorites, while the article and the two end flags are read from the fragment when asked.
 */
package com.milazo.android.girls.app;

import com.milazo.android.girls.model.Article;

class FavoriteNavItem implements ArticleDetailSource {

    final MainActivity activity;
    private final FavoriteArticleListFragment fragment;

    FavoriteNavItem(
            MainActivity activity,
            FavoriteArticleListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public boolean isFirstArticle() {
        return fragment.hasPrevious();
    }

    @Override
    public boolean isLastArticle() {
        return fragment.hasNext();
    }

    @Override
    public String getArticleUrl() {
        // Fixed Japanese label for the favorites list.
        return "お気に入り一覧";
    }

    @Override
    public ArticleListType getListType() {
        return ArticleListType.FAVORITE;
    }

    @Override
    public Article getArticle() {
        return fragment.getSelectedArticle();
    }

}
