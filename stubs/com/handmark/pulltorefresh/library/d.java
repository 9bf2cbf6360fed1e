/*
 * Stand-in for the pull-to-refresh library's refresh listener (this obfuscated name), which no
 * registry serves.
 */
package com.handmark.pulltorefresh.library;

public interface d {
    /** Called when a pull past the header is released. */
    void a_();
}
