package com.milazo.android.girls.app;

/**
 * Interface to handle click event of some list item.
 */
public interface ArticleListItemClickListener {

    /**
     * Action will be called when a user clicks some item.
     */
    public void onItemClick(ArticleListFragment fragment, int position, long id);

}
