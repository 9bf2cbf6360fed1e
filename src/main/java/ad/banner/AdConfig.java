/*
 * Holds process-wide static values: the ad endpoint parts and the device values sent with
 * requests. init loads or creates the per-install id and reads the rest from Build, the default
 * locale and the display density. Before init runs, the device fields are null and density is 1.0.
 */
package ad.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

/**
 * The ad server's endpoint and the device values each ad request carries.
 */
final class AdConfig {
	static String scheme = "http";
	static String authority = "ad.banner.example";
	static String path = "/ad";
	/** Per-install id, kept in the SDK's preferences. */
	static String uid;
	static String os = "android";
	static String version;
	static String model;
	static String device;
	static String localize;
	static float density = 1.0f;

	static void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ad.banner", Context.MODE_PRIVATE);
		uid = prefs.getString("uid", null);
		if (uid == null) {
			// A new random id is written with commit, which writes synchronously, so later
			// launches read the same id.
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).commit();
		}
		version = Build.VERSION.RELEASE;
		model = Build.MODEL;
		device = Build.DEVICE;
		localize = Locale.getDefault().toString();
		density = context.getResources().getDisplayMetrics().density;
	}
}
