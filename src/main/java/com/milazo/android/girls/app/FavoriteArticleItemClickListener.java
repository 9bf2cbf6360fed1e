/*
 * Callback for a click on an article row inside a category group of the favorites list.
 */
package com.milazo.android.girls.app;

public interface FavoriteArticleItemClickListener {

    public void onChildClick(FavoriteArticleListFragment fragment, int groupPosition,
            int childPosition,
            long id);

}
