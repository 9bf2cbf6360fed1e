/*
 * Lists favorited articles grouped by category in an expandable list. The loader returns only
 * categories with favorites, and each delivered cursor replaces the adapter. groupIndex and
 * childIndex hold the selected article: child clicks set them, moveToNext and moveToPrevious step
 * them over empty groups, and getSelectedArticle reads the article there. The buttons log a tap
 * event, then scroll to the top or toggle the menu.
 */
package com.milazo.android.girls.app;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.model.Article;

import java.util.concurrent.atomic.AtomicInteger;

public class FavoriteArticleListFragment extends ListFragment implements
        android.support.v4.app.LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ExpandableListView.OnChildClickListener {
    private static final String[] CATEGORY_PROJECTION = { "_id", "code",
            "name", "color", };

    static final String[] ARTICLE_PROJECTION = { "_id", "article_id", "title", "body",
            "date", "read", "category_code", "favorited", "permalink", "image_url",
            "vender_name", };

    /**
     * Paired by index with CATEGORY_TO; in the article pair, "read" also binds to the title view.
     */
    static final String[] CATEGORY_FROM = { "color",
            "name", };

    static final int[] CATEGORY_TO = { R.id.category_color,
            R.id.category_name, };

    static final String[] ARTICLE_FROM = { "title", "date",
            "favorited", "read", };

    static final int[] ARTICLE_TO = { R.id.article_title, R.id.article_date,
            R.id.favorite_button, R.id.article_title, };

    static final ThreadLocal THREAD_LOCAL = new DateFormatThreadLocal();
    private FavoriteArticleItemClickListener clickListener;

    /**
     * Shared static placeholder, set before the first load and after every reset.
     */
    private static final ExpandableListAdapter EMPTY_ADAPTER = new EmptyExpandableAdapter();
    private ExpandableListView listView;
    private FavoriteArticleAdapter adapter;
    private Button toTopButton;
    private Button menuButton;
    /**
     * Both start at 0, the first child of the first group.
     */
    private AtomicInteger groupIndex = new AtomicInteger();
    private AtomicInteger childIndex = new AtomicInteger();

    private String getFavoriteCategoryName() {
        return getActivity().getString(R.string.ga_te_cat_favorite);
    }

    // True when no article precedes the current selection.
    public boolean hasPrevious() {
        // Example with child counts [2,0,3] at (2,0): group 1 is empty and group 0 has children,
        // so this returns false.
        boolean result = false;
        if (childIndex.get() <= 0) {
            int group = groupIndex.get();
            if (group == 0) {
                return true;
            }
            for (group--; group >= 0; group--) {
                if (adapter.getChildrenCount(group) > 0) {
                    return result;
                }
            }
            return true;
        } else {
            return result;
        }
    }

    // True when no article follows the current selection.
    public boolean hasNext() {
        // Example with child counts [2,0,3]: at (0,1) group 2 has children, so false; at (2,2) the
        // child is the last in the last group, so true.
        boolean result = true;
        int lastGroup = adapter.getGroupCount() - 1;
        int group = groupIndex.get();
        int child = childIndex.get();
        if (group == lastGroup) {
            if (child == adapter.getChildrenCount(lastGroup) - 1) {
                return result;
            } else {
                return false;
            }
        }
        for (int next = group + 1; next <= lastGroup; next++) {
            if (adapter.getChildrenCount(next) > 0) {
                return false;
            }
        }
        if (child == adapter.getChildrenCount(group) - 1) {
            return result;
        } else {
            return false;
        }
    }

    public synchronized void moveToNext() {
        // Steps only when an article follows, so the group search below always finds a non-empty
        // group.
        if (!hasNext()) {
            int group = groupIndex.get();
            int child = childIndex.get();
            // Example with child counts [2,0,3]: from (0,1) the child is last, group 1 is skipped,
            // and the position becomes (2,0).
            if (child >= adapter.getChildrenCount(group) - 1) {
                int lastGroup = adapter.getGroupCount() - 1;
                group++;
                childIndex.set(0);
                for (; group <= lastGroup; group++) {
                    if (adapter.getChildrenCount(group) > 0) {
                        break;
                    }
                }
                groupIndex.set(group);
            } else {
                childIndex.set(child + 1);
            }
        }
    }

    public synchronized void moveToPrevious() {
        // Steps only when an article precedes; for child counts [2,0,3], (2,0) moves to (0,1).
        if (!hasPrevious()) {
            int group = groupIndex.get();
            int child = childIndex.get();
            if (child <= 0) {
                for (group = groupIndex.get() - 1; group >= 0; group--) {
                    if (adapter.getChildrenCount(group) > 0) {
                        childIndex.set(adapter.getChildrenCount(group) - 1);
                        break;
                    }
                }
                groupIndex.set(group);
            } else {
                childIndex.set(child - 1);
            }
        }
    }

    @Override
    public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Uses the application context. Only categories with a positive favorited_count are
        // loaded, ordered by cat_order ascending.
        return new android.support.v4.content.CursorLoader(getActivity().getApplicationContext(),
                CategoriesContract.contentUri, CATEGORY_PROJECTION,
                "favorited_count > 0", null,
                "cat_order ASC");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorite_article_list,
                container, false);
        listView = (ExpandableListView) view.findViewById(android.R.id.list);
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this);
        toTopButton = (Button) view.findViewById(R.id.to_top_button);
        toTopButton.setOnClickListener(this);
        menuButton = (Button) view.findViewById(R.id.actionbar_menu_button);
        menuButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
        // adapter is null until the next load. The navigation methods and getSelectedArticle
        // dereference it, so they must not run in between.
        listView.setAdapter(EMPTY_ADAPTER);
        adapter = null;
    }

    public void showCursor(android.support.v4.content.Loader<Cursor> loader, Cursor cursor) {
        // The selection indices are not reset here, so they may point past the new data.
        adapter = new FavoriteArticleAdapter(this, getActivity()
                .getApplicationContext(), cursor, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) {
        showCursor(loader, (Cursor) data);
    }

    public void setClickListener(FavoriteArticleItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setAdapter(EMPTY_ADAPTER);
        // initLoader with id 0 reattaches an existing loader on recreation instead of starting a
        // new one.
        getLoaderManager().initLoader(0, null, this);
    }

    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // Assumes the host activity is MainActivity; any other host throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.toggleFavorite(buttonView, getFavoriteCategoryName());
    }

    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        // Indices are stored before the listener runs, so the selection already matches the
        // clicked child. Returning true marks the click as handled.
        groupIndex.set(groupPosition);
        childIndex.set(childPosition);
        if (clickListener != null) {
            clickListener.onChildClick(this, groupPosition, childPosition,
                    id);
            return true;
        }
        return false;
    }

    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        if (toTopButton.equals(v)) {
            activity.trackEvent(getFavoriteCategoryName(), activity
                    .getString(R.string.ga_te_act_tap), activity
                    .getString(R.string.ga_te_label_to_top), -1);
            setSelection(0);
        } else if (menuButton.equals(v)) {
            activity.trackEvent(getFavoriteCategoryName(), activity
                    .getString(R.string.ga_te_act_tap), activity
                    .getString(R.string.ga_te_label_navigation), -1);
            activity.toggleMenu();
        }
    }

    public Article getSelectedArticle() {
        Cursor groupCursor = adapter.getCursor();
        // Moves the adapter's shared group cursor, then opens that group's children cursor at
        // childIndex.
        groupCursor.moveToPosition(groupIndex.get());
        Cursor childrenCursor = adapter.getChildrenCursor(groupCursor);
        childrenCursor.moveToPosition(childIndex.get());
        return new Article(childrenCursor);
    }
}
