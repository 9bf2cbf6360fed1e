/*
 * Hosts the app's screens: a sliding menu, the article list, an optional favorites list, and a
 * detail or info page added to R.id.content. Menu selections reach onMenuItemSelected, which swaps
 * the favorites list in or out, retargets the article list or opens an external link, and then
 * closes any open page and the menu. Clicks in either list add an ArticleDetailFragment. Back
 * handling and the prev/next buttons act on whichever list favoriteListFragment marks as active.
 * Favorite and read flags are written to the articles content provider, and actions are reported
 * through trackPageView and trackEvent.
 */
package com.milazo.android.girls.app;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.KeywordRecord;
import com.milazo.android.girls.model.RankingRecord;
import com.slidingmenu.lib.SlidingMenu;

public class MainActivity extends AdTrackingActivity
        implements ArticleListItemClickListener, FavoriteArticleItemClickListener,
        MenuItemListener {

    private MenuFragment menuFragment;

    /**
     * Lives for the whole activity; favorites and detail pages are layered over it, and it is
     * hidden and shown rather than replaced.
     */
    private ArticleListFragment articleListFragment;

    /**
     * Non-null only while the favorites list is showing; onBackToList, showPrevArticle and
     * showNextArticle use it to pick which list to return to or move through.
     */
    private FavoriteArticleListFragment favoriteListFragment;

    /**
     * The page added over the list in R.id.content (an article detail or an InfoFragment), or null
     * when a list is visible; onBackPressed uses it to choose between closing that page and
     * default back handling.
     */
    private Fragment detailFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSlidingActionBarEnabled(true);
        setContentView(R.layout.main);

        // The menu fragment comes from the menu_frame layout (set as the behind view by
        // AdTrackingActivity) and the list fragment from the main layout, so the casts and
        // listener wiring depend on those layouts declaring them under these ids.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        menuFragment = (MenuFragment) fragmentManager
                .findFragmentById(R.id.background_fragment);
        menuFragment.setListener(this);
        articleListFragment = (ArticleListFragment) fragmentManager
                .findFragmentById(R.id.foreground_fragment);
        articleListFragment.setListener(this);

        trackPageView("home/");

    }

    /**
     * Button handler: the view's tag carries the article row's _id as a Long, and a view with no
     * tag does nothing.
     */
    public void toggleFavorite(View view, String category) {
        Long id = (Long) view.getTag();
        if (id != null) {
            Uri uri = ContentUris.withAppendedId(ArticlesContract.contentUri,
                    id);
            ContentResolver resolver = getContentResolver();
            Cursor c = null;
            try {
                c = resolver.query(uri, new String[] {
                        "favorited",
                        "article_id" }, null, null,
                        null);
                // The flag is read and written only when exactly one row matches the _id.
                if (c.getCount() == 1) {
                    c.moveToFirst();
                    int favorite = c.getInt(0);
                    String gaid = c.getString(1);
                    ContentValues values = new ContentValues();
                    // Flips 1 to 0 and any other value to 1, so a favorited row becomes 0 and an
                    // unfavorited one becomes 1.
                    values.put("favorited",
                            favorite == 1?0:1);
                    // The update targets the table URI with an _id selection, not the item URI
                    // used for the query.
                    resolver.update(ArticlesContract.contentUri, values,
                            "_id = ?",
                            new String[] { id.toString() });
                    // The label is the favorite label, a slash and the article_id column; the
                    // value is 1 when the article was favorited before the tap and -1 otherwise.
                    trackEvent(
                            category,
                            getString(R.string.ga_te_act_tap),
                            new StringBuilder(
                                    getString(R.string.ga_te_label_favorite)).append(
                                    "/").append(
                                    gaid).toString(), favorite == 1?1:-1);
                }
            } finally {
                // Closes the cursor on every path, including when the row count is not 1.
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    @Override
    public void onItemClick(final ArticleListFragment fragment,
            final int position, final long id) {
        // Each click builds a new detail page around an ArticleListNavItem wrapping this activity
        // and the clicked list; the list is not hidden here.
        detailFragment = new ArticleDetailFragment();
        ((ArticleDetailFragment) detailFragment)
                .setArticle(new ArticleListNavItem(this, fragment));
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, detailFragment)
                .commit();
    }

    @Override
    public void onChildClick(final FavoriteArticleListFragment fragment,
            final int groupPosition, final int childPosition, final long id) {
        // Child clicks are ignored while a detail page is open, so one tap can't stack a second
        // page.
        if (detailFragment == null) {
            detailFragment = new ArticleDetailFragment();
            ((ArticleDetailFragment) detailFragment)
                    .setArticle(new FavoriteNavItem(this, fragment));
            // Hides whichever list is active: the favorites list when present, otherwise the
            // article list.
            if (favoriteListFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content, detailFragment)
                        .hide(favoriteListFragment)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content, detailFragment)
                        .hide(articleListFragment)
                        .commit();
            }
        }
    }

    @Override
    public void onMenuItemSelected(final MenuItem value) {
        // Selections are ignored unless the sliding menu is showing, the same check toggleMenu
        // branches on.
        if (getSlidingMenu().isMenuShowing()) {

            // Choosing any entry other than favorites removes that list and brings the article
            // list back before the selected action runs.
            if ((favoriteListFragment != null)
                    && (value.getType() != MenuType.FAVORITE)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(favoriteListFragment)
                        .show(articleListFragment)
                        .commit();
                favoriteListFragment = null;
            }

            switch (value.getType()) {
            case INFO:
                // Closes an open page first, so detailFragment then names only the new
                // InfoFragment and back returns to the list.
                if (detailFragment != null) {
                    onBackToList(null);
                }
                detailFragment = new InfoFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content, detailFragment)
                        .commit();
                toggleMenu();
                trackPageView(value.getLabel());
                return;
            case FORTUNE:
                // External links return without closing the menu or tracking a page view.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(getResources()
                                .getString(R.string.line_fortune_link))));
                return;
            case COUPON:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(getResources()
                                .getString(R.string.line_coupon_link))));
                return;
            case FAVORITE:
              if (detailFragment != null) {
                  onBackToList(null);
              }
                // Reselecting favorites while they are shown adds no second list; the menu still
                // closes and the view is tracked.
                if (favoriteListFragment == null) {
                    favoriteListFragment = new FavoriteArticleListFragment();
                    favoriteListFragment.setClickListener(this);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.content, favoriteListFragment)
                            .hide(articleListFragment)
                            .commit();
                }
                toggleMenu();
                trackPageView(value.getLabel());
                return;
            case CATEGORY:
                // List-changing entries only retarget the article list, then continue to the
                // shared steps after the switch.
                articleListFragment.setCategory((Category) value.getValue());
                break;
            case KEYWORD:
                articleListFragment
                        .setKeyword((KeywordRecord) value.getValue());
                break;
            case RANKING:
                articleListFragment.setRanking((RankingRecord) value.getValue());
                break;
            case TOP:
                articleListFragment.setListType(ArticleListType.TOP);
                break;
            // Any other type leaves the menu open and tracks nothing.
            default:
                return;
            }
            // Closes any open page so the retargeted list is visible; entries without a label are
            // not tracked.
            if (detailFragment != null) {
                onBackToList(null);
            }
            toggleMenu();
            if (value.getLabel() != null) {
                trackPageView(value.getLabel());
            }
        }
    }

    /**
     * Sets read to 1 on the row whose _id is article.getId(), then tracks the page by
     * getArticleId(); an article id of 42 gives "article/42".
     */
    public void markArticleRead(final Article article) {
        ContentValues values = new ContentValues();
        values.put("read", 1);

        getContentResolver().update(
                ArticlesContract.contentUri,
                values,
                "_id = ?",
                new String[] { String.valueOf(article.getId()) });
        trackPageView(String.format("article/%d", article.getArticleId()));
    }

    // Closes the sliding menu when it is showing, otherwise opens it.
    public void toggleMenu() {
        final SlidingMenu menu = getSlidingMenu();
        if (menu.isMenuShowing()) {
            menu.showContent();
        } else {
            menu.showMenu();
        }
    }

    @Override
    public void onBackPressed() {
        if (detailFragment != null) {
            // -1 marks a page type with no analytics category; such pages still close but send no
            // event.
            int category = -1;
            if (detailFragment instanceof ArticleDetailFragment) {
                category = R.string.ga_te_cat_article_detail;
            }

            else if (detailFragment instanceof InfoFragment) {
                category = R.string.ga_te_cat_information;
            }

            if (category != -1) {
                trackEvent(
                        getString(category),
                        getString(R.string.ga_te_act_back),
                        getString(R.string.ga_te_label_back_to_list), -1);
            }

            onBackToList(null);
        } else {
            // With no page over the list, back falls through to the default behaviour.
            super.onBackPressed();
        }
    }

    /**
     * A non-null view means the on-screen back button was tapped, which is tracked; calls from
     * code pass null to skip tracking.
     */
    public void onBackToList(View view) {
        if (view != null) {
            trackEvent(
                    getString(R.string.ga_te_cat_article_detail),
                    getString(R.string.ga_te_act_tap),
                    getString(R.string.ga_te_label_back_to_list), -1);
        }
        // In favorites mode the favorites list is shown again; otherwise the article list is.
        if (favoriteListFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(detailFragment)
                    .show(favoriteListFragment)
                    .commit();
        } else {
            if (detailFragment == null) {
                // When no page is recorded, whatever fragment R.id.content currently holds is
                // removed instead.
                detailFragment = getSupportFragmentManager().findFragmentById(R.id.content);
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(detailFragment)
                    .show(articleListFragment)
                    .commit();
        }
        // Cleared last, so the next back press uses the default handling.
        detailFragment = null;
    }

    /**
     * Asks the active list to move to its previous item and then refreshes the page;
     * detailFragment must be an ArticleDetailFragment here or the cast throws.
     */
    public void showPrevArticle(View view) {
        if (view != null) {
            trackEvent(
                    getString(R.string.ga_te_cat_article_detail),
                    getString(R.string.ga_te_act_tap),
                    getString(R.string.ga_te_label_prev_article), -1);
        }
        if (favoriteListFragment != null) {
            favoriteListFragment.moveToPrevious();
        } else {
            articleListFragment.movePrevious();
        }
        ((ArticleDetailFragment) detailFragment).refresh();
    }

    /**
     * Mirrors showPrevArticle, moving the active list to its next item before the refresh.
     */
    public void showNextArticle(View view) {
        if (view != null) {
            trackEvent(
                    getString(R.string.ga_te_cat_article_detail),
                    getString(R.string.ga_te_act_tap),
                    getString(R.string.ga_te_label_next_article), -1);
        }
        if (favoriteListFragment != null) {
            favoriteListFragment.moveToNext();
        } else {
            articleListFragment.moveNext();
        }
        ((ArticleDetailFragment) detailFragment).refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
