/*
 * Adapts an ArticleListFragment to ArticleDetailSource, so the detail side can ask which article
 * is current, whether it sits at either end, and which list it came from; every query is forwarded
 * to the fragment when called.
 */
package com.milazo.android.girls.app;

import com.milazo.android.girls.model.Article;

class ArticleListNavItem implements ArticleDetailSource {

    final MainActivity activity;
    private final ArticleListFragment fragment;

    ArticleListNavItem(
            MainActivity activity,
            ArticleListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public boolean isFirstArticle() {
        return fragment.isFirst();
    }

    @Override
    public boolean isLastArticle() {
        return fragment.isLast();
    }

    @Override
    public String getArticleUrl() {
        // Builds a label for the source list rather than a URL: fixed Japanese titles for TOP and
        // FAVORITE, otherwise the name or word of the fragment's category, ranking or keyword. An
        // unmatched type leaves the empty string.
        String result = "";

        switch (fragment.getListType()) {
            case TOP:
                result = "トップ";
                break;
            case FAVORITE:
                result = "お気に入り一覧";
                break;
            case CATEGORY:
                result = fragment.getCategory().getName();
                break;
            case RANKING:
                result = fragment.getRanking().getName();
                break;
            case KEYWORD:
                result = fragment.getKeyword().getWord();
                break;
        }

        return result;
    }

    @Override
    public ArticleListType getListType() {
        return fragment.getListType();
    }

    @Override
    public Article getArticle() {
        return fragment.getCurrentArticle();
    }

}
