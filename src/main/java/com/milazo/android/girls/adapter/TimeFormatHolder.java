/*
 * Per-thread formatter for 24-hour time of day, "HH:mm".
 */
package com.milazo.android.girls.adapter;

import java.text.SimpleDateFormat;

class TimeFormatHolder extends ThreadLocal {
  protected synchronized SimpleDateFormat createFormat() {
    return new SimpleDateFormat("HH:mm");
  }

  @Override
  protected Object initialValue() {
    return createFormat();
  }
}
