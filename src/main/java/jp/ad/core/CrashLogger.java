/*
 * Handles a thread's uncaught exception by logging it as an error together with the thread's name;
 * it neither rethrows nor stops anything.
 */
package jp.ad.core;

/** スレッドにおいて、キャッチされなかった例外をログに出力するハンドラー. */
final class CrashLogger 
        implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        Logging.getLogger().logError("AdControllerBase Thread", 
                "thread uncaught exception[params]thread name:" + thread.getName(), ex);
    }
    
}
