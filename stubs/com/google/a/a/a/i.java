/*
 * Stand-in for the analytics tracker that the app calls under this obfuscated name. The analytics
 * service can't be had here: the tracker keeps what it is sent in memory and sends nothing.
 */
package com.google.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {
    private static final i instance = new i();

    /** What the tracker was sent, one line per call, in order. */
    public final List<String> sent = new ArrayList<String>();
    public boolean debug;
    public String accountId;

    public static i a() {
        return instance;
    }

    /** Debug switch. */
    public synchronized void a(boolean debug) {
        this.debug = debug;
    }

    /** Starts a session for the account, dispatching every dispatchSeconds. */
    public synchronized void a(String accountId, int dispatchSeconds, Context context) {
        this.accountId = accountId;
    }

    /** Stops the session. */
    public synchronized void d() {
        accountId = null;
    }

    /** Sets a custom variable. */
    public synchronized void a(int index, String name, String value, int scope) {
        sent.add("var " + index + " " + name + "=" + value);
    }

    /** Tracks a page view. */
    public synchronized void a(String page) {
        sent.add("page " + page);
    }

    /** Tracks an event. */
    public synchronized void a(String category, String action, String label, int value) {
        sent.add("event " + category + " " + action + " " + label + " " + value);
    }
}
