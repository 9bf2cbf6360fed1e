/*
 * Gives each thread its own SimpleDateFormat, since that class is not thread-safe. Each format
 * handles yyyy/MM/dd HH:mm:ss in the US locale and the BaseContract.tokyoZone time zone.
 */
package com.milazo.android.girls.contract;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ThreadLocalDateFormat extends ThreadLocal {

    protected synchronized SimpleDateFormat createDateFormat() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        format.setTimeZone(BaseContract.tokyoZone);
        return format;
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }

}
