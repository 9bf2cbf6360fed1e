package ad.banner;

import android.util.Log;

/** The SDK's log, over android.util.Log. */
final class AdLogger {

	static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	static void debug(String tag, String message, Throwable throwable) {
		Log.d(tag, String.valueOf(message), throwable);
	}

	static void info(String tag, String message) {
		Log.i(tag, message);
	}

	static void warn(String tag, String message) {
		Log.w(tag, message);
	}

	static void warn(String tag, String message, Throwable throwable) {
		Log.w(tag, message, throwable);
	}

	static void error(String tag, String message) {
		Log.e(tag, message);
	}

	/** Logs an SDK error code, e.g. 410 for a "not found" status from the ad server. */
	static void errorCode(int code, String message) {
		Log.e("nend SDK", "[" + code + "] " + message);
	}
}
