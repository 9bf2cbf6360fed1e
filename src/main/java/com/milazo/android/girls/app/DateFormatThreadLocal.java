/*
 * Gives each thread its own lazily created SimpleDateFormat with pattern yyyy/MM/dd HH:mm, since
 * one instance is not thread-safe.
 */
package com.milazo.android.girls.app;

import java.text.SimpleDateFormat;

class DateFormatThreadLocal extends ThreadLocal {
    protected synchronized SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }
}
