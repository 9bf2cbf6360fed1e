/*
 * Reads the app label, version name and debuggable flag once at process start and serves them from
 * static getters. PeachyLog is enabled only for debuggable builds. The instance is kept for
 * isTablet's screen check, and an analytics session is started.
 */
package com.milazo.android.girls.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.milazo.android.girls.R;
import com.milazo.android.girls.database.PeachyLog;

public class GirlsApplication extends Application {

    /**
     * Set at the end of onCreate; isTablet dereferences it unless the SDK check short-circuits.
     */
    private static Application instance;
    private static boolean debuggable = false;
    /**
     * Stays "unknown" if the package lookup fails.
     */
    private static String versionName = "unknown";
    private static String appName = "unknown";

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static boolean isTablet() {
        // API level 11 always counts as tablet. Otherwise the masked size bits must be LARGE or
        // above, which covers large and xlarge screens.
        return Build.VERSION.SDK_INT == 11
                || (instance.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getAppName() {
        return appName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final PackageManager pm = getPackageManager();
        final String packageName = getPackageName();
        try {
            final ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(info).toString();
            if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE)
                    == ApplicationInfo.FLAG_DEBUGGABLE) {
                debuggable = true;
                // Called only for debuggable builds; otherwise PeachyLog keeps its own default.
                PeachyLog.setEnabled(debuggable);
            }
        } catch (PackageManager.NameNotFoundException e) {
            appName = "unknown";
        }
        try {
            final PackageInfo info = pm.getPackageInfo(packageName,
                    PackageManager.GET_META_DATA);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "unknown";
        }
        instance = this;
        GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
        tracker.setDebug(isDebuggable());
        // The second argument is the automatic dispatch period in seconds.
        tracker.startNewSession(getString(R.string.ga_api_key), 10, this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only on emulators, so on devices the session is not stopped
        // here.
        GoogleAnalyticsTracker.getInstance().stopSession();
    }
}
