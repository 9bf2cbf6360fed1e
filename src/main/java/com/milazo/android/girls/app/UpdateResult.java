/*
 * Outcome a refresh or sync task returns from execute.
 */
package com.milazo.android.girls.app;

/* package */ enum UpdateResult {
    SUCCEED,
    CANCELLED,
    FAILED
}
