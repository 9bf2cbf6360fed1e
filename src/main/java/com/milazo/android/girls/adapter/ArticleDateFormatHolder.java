/*
 * Gives each thread its own date formatter for day headings: year, unpadded month and day, then
 * fixed text.
 */
package com.milazo.android.girls.adapter;

import java.text.SimpleDateFormat;

class ArticleDateFormatHolder extends ThreadLocal {
  protected synchronized SimpleDateFormat createFormat() {
    return new SimpleDateFormat("yyyy年M月d日の記事");
  }

  @Override
  protected Object initialValue() {
    return createFormat();
  }
}
