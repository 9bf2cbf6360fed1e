/*
 * Tagged logging helpers. Verbose and debug output appears only after setEnabled(true). Info and
 * warning output is always written. Messages can be prefixed with the calling class and method,
 * found from a fresh stack trace, with a fixed package prefix removed from the class name.
 */
package com.milazo.android.girls.database;

import android.util.Log;

import java.util.regex.Pattern;

public class PeachyLog {
  private static final Pattern classPrefix = Pattern.compile("^com\\.livedoor\\.android\\.girls\\.");
  private static final String TAG = "Peachy";

  private static boolean enabled;

  static {
    enabled = false;
  }

  /**
   * Index 0 is this method, so steps picks how far up the stack to look. A value past the stack
   * depth throws.
   */
  public static String callerLabel(int steps) {
    StackTraceElement element = new Throwable().getStackTrace()[steps];
    String klass = element.getClassName();
    String method = element.getMethodName();

    return String.format("%s.%s()", classPrefix.matcher(klass).replaceFirst(""), method);
  }

  public static String withCaller(String text) {
    // 3 skips this method, withCaller and the logging method, and lands on whoever called debug,
    // info or warn.
    return String.format("[%s] %s", callerLabel(3), text);
  }

  public static void traceCall() {
    if (enabled) {
      // 2 skips callerLabel and traceCall, naming the method that called traceCall.
      Log.v(TAG, callerLabel(2));
    }
  }

  public static void debugWithError(String msg, Throwable tr) {
    if (enabled) {
      Log.d(TAG, withCaller(msg), tr);
    }
  }

  public static void warnThrowable(Throwable tr) {
    // Logged whether or not debug output is enabled.
    Log.w(TAG, tr);
  }

  public static void setEnabled(boolean enabled) {
    PeachyLog.enabled = enabled;
  }

  public static void debug(String msg) {
    if (enabled) {
      Log.d(TAG, withCaller(msg));
    }
  }

  public static void info(String msg) {
    Log.i(TAG, withCaller(msg));
  }

  public static void warn(String msg) {
    Log.w(TAG, withCaller(msg));
  }
}
