/*
 * Base class for the table contracts. It inherits the _ID column name from BaseColumns and parses
 * dates with a formatter held per thread.
 */
package com.milazo.android.girls.contract;

import android.provider.BaseColumns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.milazo.android.girls.database.PeachyLog;

public class BaseContract implements BaseColumns {
  static final TimeZone tokyoZone = TimeZone.getTimeZone("Asia/Tokyo");
  /**
   * Read through the ThreadLocal, so each thread uses the formatter held for it.
   */
  private static final ThreadLocal dateFormats = new ThreadLocalDateFormat();

  /** 日時文字列を {@link Date} に変換する。解析できなければ null を返す。 */
  public static final Date parseDate(String value) {
    Date date = null;

    try {
      date = ((SimpleDateFormat)dateFormats.get()).parse(value);
    }
    catch(ParseException pe) {
      // Logged as a warning and not rethrown.
      PeachyLog.warnThrowable(pe);
    }

    return date;
  }
}
