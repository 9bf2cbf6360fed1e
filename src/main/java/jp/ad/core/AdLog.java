/*
 * Holds the SDK's background pool and error logging. Every load runs on cached daemon threads
 * named "jp.ad.core", and uncaught exceptions go to CrashLogger.
 */
package jp.ad.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The SDK's log and the threads its loads run on. */
final class AdLog {
	static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "jp.ad.core");
			// Daemon threads do not keep the process alive after the app's own threads end.
			thread.setDaemon(true);
			thread.setUncaughtExceptionHandler(new CrashLogger());
			return thread;
		}
	});

	static void error(String message, Throwable throwable) {
		Logging.getLogger().logError("example-ads", message, throwable);
	}
}
