/*
 * Posts Runnables to the main thread's looper, or to a given looper, optionally after a delay. A
 * null runnable is ignored.
 */
package com.milazo.android.girls.database;

import android.os.Handler;
import android.os.Looper;

/**
 * メインスレッド(または指定したLooper)にRunnableを投稿する。
 */
public class MainHandler {
  public static void post(Runnable runnable) {
    postDelayed(runnable, 0);
  }

  public static void postDelayed(Runnable runnable, int delayMsec) {
    if (runnable != null) postDelayedOn(runnable, delayMsec, Looper.getMainLooper());
  }

  public static void postDelayedOn(Runnable runnable, int delayMsec, Looper looper) {
    // A null looper falls back to a Handler on the calling thread's looper, which that thread must
    // have.
    if (runnable != null) (looper != null ? new Handler(looper) : new Handler()).postDelayed(runnable, delayMsec);
  }
}
