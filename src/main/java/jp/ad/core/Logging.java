/*
 * Forwards all SDK logging to one shared instance: log writes to Log.d and logError to Log.e, each
 * under the tag it is given.
 */
package jp.ad.core;

import android.util.Log;

/** The SDK's logger, over android.util.Log. */
final class Logging {
	private static final Logging logger = new Logging();

	static Logging getLogger() {
		return logger;
	}

	void log(String tag, String message) {
		Log.d(tag, message);
	}

	void logError(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
