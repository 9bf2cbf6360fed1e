/*
 * Stand-in for the pull-to-refresh library's list view, which no registry serves. It wraps a
 * ListView (id android.R.id.list) whose one header is the project's own pull-to-refresh header
 * (a.b_2). Pulling the list down from its top past the header's height and letting go shows the
 * refreshing state and calls the listener; onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.a.b_2;

public class PullToRefreshListView extends FrameLayout {
    private final ListView listView;
    private final b_2 header;
    private volatile boolean refreshing;
    private boolean pullToRefreshEnabled = true;
    private boolean disableScrollingWhileRefreshing;
    private d listener;
    private float startY = -1;
    private boolean pastThreshold;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        header = new b_2(context, 1, "", "", "");
        final FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(header);
        listView.addHeaderView(headerFrame, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        header.a();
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
        header.a();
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

    public void setOnRefreshListener(d listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state and calls the listener. */
    private void startRefreshing() {
        refreshing = true;
        header.c();
        if (listener != null) {
            listener.a_();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.a();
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
                    header.b();
                } else if (!past && pastThreshold) {
                    header.d();
                }
                pastThreshold = past;
                return true;
            case MotionEvent.ACTION_UP:
                startY = -1;
                if (past) {
                    startRefreshing();
                } else {
                    header.a();
                }
                return true;
            default:
                startY = -1;
                header.a();
                return true;
        }
    }
}
