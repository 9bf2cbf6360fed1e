/*
 * Per-thread formatter for full date and time in "yyyy/MM/dd HH:mm" form.
 */
package com.milazo.android.girls.adapter;

import java.text.SimpleDateFormat;

class FullDateFormatHolder extends ThreadLocal {
  protected synchronized SimpleDateFormat createFormat() {
    return new SimpleDateFormat("yyyy/MM/dd HH:mm");
  }

  @Override
  protected Object initialValue() {
    return createFormat();
  }
}
