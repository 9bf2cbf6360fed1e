/*
 * Two-level adapter for the favorites screen: groups come from the category cursor passed in, and
 * for each group the adapter queries the content provider for that category's favorited articles,
 * newest first. Child rows show the title tinted by read state, the date, and a favorite checkbox
 * whose tag carries the article id. newGroupView tags group views "expanded" or "collapsed", and
 * getGroupView uses that tag to rebuild a recycled view whose layout does not match the group's
 * current state.
 */
package com.milazo.android.girls.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SimpleCursorTreeAdapter;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.ArticlesContract;

import java.text.SimpleDateFormat;
import java.util.Date;

class FavoriteArticleAdapter extends SimpleCursorTreeAdapter {

    final FavoriteArticleListFragment fragment;
    final private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Kept for getGroupView, which builds and binds replacement group views outside the normal
     * adapter path.
     */
    private Context context;

    public FavoriteArticleAdapter(FavoriteArticleListFragment fragment,
            Context context,
            Cursor cursor,
            CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(context, cursor, R.layout.favorite_article_group_collapsed,
                R.layout.favorite_article_group_expanded, FavoriteArticleListFragment.CATEGORY_FROM,
                FavoriteArticleListFragment.CATEGORY_TO, R.layout.favorite_article_child,
                R.layout.favorite_article_child, FavoriteArticleListFragment.ARTICLE_FROM,
                FavoriteArticleListFragment.ARTICLE_TO);
        this.fragment = fragment;
        this.context = context;
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLast) {
        // REFACTOR: To avoid repetition of findViewById
        final int color = view.getContext().getResources()
                .getColor(
                        (cursor.getInt(cursor.getColumnIndex("read")) == 1)
                                ? R.color.article_row_title_visited
                                : R.color.article_row_title);
        ((TextView) view.findViewById(R.id.article_title)).setText(cursor.getString(cursor
                .getColumnIndex("title")));
        // Position is within the child cursor, so the first article of each category hides its
        // divider and shows the shadow; every later row does the reverse.
        if (cursor.getPosition() == 0) {
            view.findViewById(R.id.article_row_divider).setVisibility(View.GONE);
            view.findViewById(R.id.article_row_shadow).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.article_row_divider).setVisibility(View.VISIBLE);
            view.findViewById(R.id.article_row_shadow).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.article_title)).setTextColor(color);
        final int favoritedCode = cursor.getInt(cursor
                .getColumnIndex("favorited"));
        final long id = cursor.getLong(cursor
                .getColumnIndex("_id"));
        final CheckBox checkBox = ((CheckBox) view.findViewById(R.id.favorite_button));
        // Detaching the listener before setChecked keeps a recycled row from firing the change
        // callback for the article it showed before; it is reattached after the new id tag is set.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(favoritedCode == 1);
        checkBox.setTag(id);
        checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
        // The date column is read as epoch milliseconds and formatted with the calling thread's
        // shared formatter.
        final Date date = new Date(cursor.getLong(cursor.getColumnIndex("date")));
        final SimpleDateFormat formatter = (SimpleDateFormat) FavoriteArticleListFragment.THREAD_LOCAL.get();
        ((TextView) view.findViewById(R.id.article_date)).setText(formatter.format(date));
    }

    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
        view.findViewById(R.id.category_color).setBackgroundColor(
                cursor.getInt(cursor.getColumnIndex("color")));
        ((TextView) view.findViewById(R.id.category_name)).setText(cursor.getString(cursor
                .getColumnIndex("name")));
    }

    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        // The group's "code" column becomes the single selection argument, and results are sorted
        // by date descending.
        final String condition = "category_code= ? AND favorited = 1";
        return fragment.getActivity().getContentResolver()
                .query(ArticlesContract.contentUri,
                        FavoriteArticleListFragment.ARTICLE_PROJECTION,
                        condition,
                        new String[] {
                            groupCursor.getString(groupCursor
                                    .getColumnIndex("code")),
                        },
                        "date DESC");
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        Object tag = view.getTag();
        // Example: a recycled view inflated for a collapsed group (tag "collapsed") arriving for
        // an expanded group fails this check and is replaced.
        if ((isExpanded && !"expanded".equals(tag)) || (!isExpanded && !"collapsed".equals(tag))) {
            final Cursor groupCursor = getCursor();
            // The group cursor is moved to this group first, since the new view is built and bound
            // from its current row.
            groupCursor.moveToPosition(groupPosition);
            view = super.newGroupView(context, groupCursor, isExpanded, parent);
            bindGroupView(view, context, groupCursor, isExpanded);
        }
        return view;
    }

    @Override
    public View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
        View view = super.newGroupView(context, cursor, isExpanded, parent);
        // The tag records which state the layout was inflated for.
        view.setTag(isExpanded ? "expanded" : "collapsed");
        return view;
    }
}
