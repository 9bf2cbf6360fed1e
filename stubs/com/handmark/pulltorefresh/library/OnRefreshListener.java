/*
 * Stand-in for the pull-to-refresh library's refresh listener, whose served versions call it with
 * another signature.
 */
package com.handmark.pulltorefresh.library;

public interface OnRefreshListener {
    /** Called when a pull past the header is released. */
    void onRefresh();
}
