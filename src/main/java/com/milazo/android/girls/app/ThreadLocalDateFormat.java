package com.milazo.android.girls.app;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Each thread gets its own SimpleDateFormat, because one instance must not be used by several
 * threads at once.
 */
class ThreadLocalDateFormat extends ThreadLocal {

    protected synchronized SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }

}
