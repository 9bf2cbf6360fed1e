/*
 * Stand-in for the analytics tracker, which no registry serves. The analytics service can't be had
 * here: the tracker keeps what it is sent in memory and sends nothing.
 */
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

    /** What the tracker was sent, one line per call, in order. */
    public final List<String> sent = new ArrayList<String>();
    public boolean debug;
    public String accountId;

    public static GoogleAnalyticsTracker getInstance() {
        return instance;
    }

    /** Debug switch. */
    public synchronized void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Starts a session for the account, dispatching every dispatchSeconds. */
    public synchronized void startNewSession(String accountId, int dispatchSeconds, Context context) {
        this.accountId = accountId;
    }

    /** Stops the session. */
    public synchronized void stopSession() {
        accountId = null;
    }

    /** Sets a custom variable. */
    public synchronized void setCustomVar(int index, String name, String value, int scope) {
        sent.add("var " + index + " " + name + "=" + value);
    }

    /** Tracks a page view. */
    public synchronized void trackPageView(String page) {
        sent.add("page " + page);
    }

    /** Tracks an event. */
    public synchronized void trackEvent(String category, String action, String label, int value) {
        sent.add("event " + category + " " + action + " " + label + " " + value);
    }
}
