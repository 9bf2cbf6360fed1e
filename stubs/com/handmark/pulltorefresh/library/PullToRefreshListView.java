/*
 * Stand-in for the pull-to-refresh library's list view, whose served versions take another refresh
 * listener. It wraps a ListView (id android.R.id.list) whose one header is the project's own
 * pull-to-refresh header (internal.LoadingLayout). Pulling the list down from its top past the
 * header's height and letting go shows the refreshing state and calls the listener;
 * onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshListView extends FrameLayout {
    private final ListView listView;
    private final LoadingLayout header;
    private volatile boolean refreshing;
    private boolean pullToRefreshEnabled = true;
    private boolean disableScrollingWhileRefreshing;
    private OnRefreshListener listener;
    private float startY = -1;
    private boolean pastThreshold;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        header = new LoadingLayout(context, 1, "", "", "");
        final FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(header);
        // The header is an ordinary, unselectable first row of the list and stays in view whenever
        // the list is at its top, whereas the library keeps its header hidden above the list until
        // a pull reveals it.
        listView.addHeaderView(headerFrame, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        header.reset();
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setEmptyView(View emptyView) {
        addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    public void setPullLabel(String label) {
        header.setPullLabel(label);
        header.reset();
    }

    public void setReleaseLabel(String label) {
        header.setReleaseLabel(label);
    }

    public void setRefreshingLabel(String label) {
        header.setRefreshingLabel(label);
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
        disableScrollingWhileRefreshing = disable;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state and calls the listener. */
    private void startRefreshing() {
        refreshing = true;
        header.refreshing();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.reset();
    }

    private boolean atTop() {
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0
                        || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return disableScrollingWhileRefreshing;
        }
        if (!pullToRefreshEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = atTop() ? event.getY() : -1;
            pastThreshold = false;
        }
        // Only a downward pull that starts at the list's top is taken, so this view has no pull
        // from the bottom end, which the library offers through its modes.
        return event.getAction() == MotionEvent.ACTION_MOVE && startY >= 0
                && event.getY() > startY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || startY < 0) {
            return refreshing && disableScrollingWhileRefreshing;
        }
        final boolean past = event.getY() - startY > Math.max(header.getHeight(), 1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (past && !pastThreshold) {
                    header.releaseToRefresh();
                } else if (!past && pastThreshold) {
                    header.pullToRefresh();
                }
                pastThreshold = past;
                return true;
            case MotionEvent.ACTION_UP:
                startY = -1;
                if (past) {
                    startRefreshing();
                } else {
                    header.reset();
                }
                return true;
            default:
                startY = -1;
                header.reset();
                return true;
        }
    }
}
