/*
 * Base sliding-menu activity that routes analytics calls through one shared tracker and attaches
 * banner ad layouts to fragments. onCreate sets up the sliding menu, then stores the page prefix
 * and tracker in static fields that every tracking method reads, so tracking calls need some
 * instance's onCreate to have run first. trackEvent refreshes custom variable slot 1 with an app,
 * version and device string before each event, then prefixes the category by device type.
 * addAdView and removeAdView share a per-instance weak map from fragment to its ad layout, so a
 * fragment reuses one layout until it is removed.
 */
package com.milazo.android.girls.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlTargeting;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.milazo.android.girls.R;
import com.milazo.android.girls.database.PeachyLog;
import com.slidingmenu.lib.SlidingMenu;

import java.util.WeakHashMap;

public abstract class AdTrackingActivity extends com.slidingmenu.lib.app.SlidingFragmentActivity implements AdWhirlLayout.AdWhirlInterface {

    /**
     * Weak keys mean an entry does not by itself keep a fragment alive; the layout is built once
     * per fragment and reused until removeAdView drops the entry.
     */
    private WeakHashMap<Fragment, AdWhirlLayout> adLayouts = new WeakHashMap<Fragment, AdWhirlLayout>();
    /**
     * Static, so every subclass instance shares the tracker; each onCreate overwrites it with
     * GoogleAnalyticsTracker.getInstance().
     */
    private static GoogleAnalyticsTracker gaTracker;
    /**
     * Also static and reset by every onCreate; prepended to each page name, so a page "detail" is
     * sent as prefix plus "detail".
     */
    private static String pagePrefix;

    private static GoogleAnalyticsTracker getTracker() {
        return gaTracker;
    }

    /**
     * Delegates with scope 3.
     */
    public void setCustomVar(int index, String action, String label) {
        setCustomVar(index, action, label, 3);
    }

    public void setCustomVar(int index, String action, String label, int scope) {
        PeachyLog.debug("ga.setCustomVar(" + index + "','" + "','" + action + "','" + label + "','" + scope + ")");
        getTracker().setCustomVar(index, action, label, scope);
    }

    public void trackPageView(String pageName) {
        PeachyLog.debug("ga.trackPageView('" + pagePrefix + pageName + "')");
        getTracker().trackPageView(pagePrefix + pageName);
    }

    /**
     * Slot 1 is rewritten on every event so each one carries the current app name, version and
     * device type, e.g. name(version; device label).
     */
    public void trackEvent(String category, String action, String label, int value) {
        // AppUA: アプリ名(アプリバージョン; 端末種別)
        setCustomVar(1,
                "AppUA",
                GirlsApplication.getAppName() //
                        + "(" //
                        + GirlsApplication.getVersionName() //
                        + "; " //
                        + getString(GirlsApplication.isTablet() ? R.string.ga_appua_devicetype_tb
                                : R.string.ga_appua_devicetype_sp) //
                        + ")");
        // A category such as "list" becomes the tablet or phone prefix string, then "/list".
        String categoryWithPrefix = getString(GirlsApplication.isTablet() ? R.string.ga_te_cat_prefix_tb
                : R.string.ga_te_cat_prefix_sp) + "/" + category;
        PeachyLog.debug("ga.trackEvent('" + categoryWithPrefix + "','" + action + "','" + label + "','" + value + "')");
        getTracker().trackEvent(categoryWithPrefix, action, label, value);
    }

    @Override
    public void adWhirlGeneric() {}

    /**
     * Returns early when the fragment has no view, has no R.id.ad container, or the container
     * already holds a child, so repeated calls never stack a second ad.
     */
    public void addAdView(Fragment fragment) {
        View root = fragment.getView();
        if (root == null) {
            return;
        }

        LinearLayout adRootLayout = (LinearLayout) root.findViewById(R.id.ad);
        if (adRootLayout == null) {
            return;
        }

        final int adchildCount = adRootLayout.getChildCount();
        if (1 <= adchildCount) {
            // 広告レイアウトが既に追加されているようなので何もしない
            return;
        }

        AdWhirlLayout adLayout = adLayouts.get(fragment);
        if (adLayout == null) {
            // AdWhirlViewのリサイズ
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float chgSize = dm.density;
            // Starts from 320x52 density-independent units; at density 2.0 that is 640x104 pixels.
            // On a 1080-pixel-wide screen the width is widened to 1080 and the height scaled by
            // 1080/640, giving 175 after the int cast; screens no wider than 640 keep 640x104.
            int adWidth = (int) (320 * chgSize);
            int adHeight = (int) (52 * chgSize);

            // リサイズ
            if (adWidth < dm.widthPixels) {
                // 高さは幅に基づいてスケールする。
                adHeight = (int) (adHeight * (dm.widthPixels / (adWidth * 1.0F)));

                // 新しいサイズの代入
                adWidth = dm.widthPixels;
            }

            // Test mode is switched off before the layout is built.
            AdWhirlTargeting.setTestMode(false);

            adLayout = new AdWhirlLayout(this);
            adLayout.setAdWhirlInterface(this);
            adLayout.setMaxWidth(adWidth);
            adLayout.setMaxHeight(adHeight);

            // Cached so a later call for the same fragment reuses this layout instead of building
            // another.
            adLayouts.put(fragment, adLayout);
        }
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred horizontally and sized to its content.
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adRootLayout.addView(adLayout, adParams); // 広告のViewを追加
    }

    /**
     * Detaches the stored layout only if it is a direct child of this fragment's ad container. If
     * the fragment has no view, returns before the map entry is removed, so the entry stays.
     */
    public void removeAdView(Fragment fragment) {
        View root = fragment.getView();
        if (root == null) {
            return;
        }

        AdWhirlLayout adLayout = adLayouts.get(fragment);

        LinearLayout adRootLayout = (LinearLayout) root.findViewById(R.id.ad);
        boolean getRoot = (adRootLayout != null);
        boolean getAdLayout = (adLayout != null);
        if (getRoot) {
            if (getAdLayout) {
                if (adRootLayout.equals(adLayout.getParent())) {
                    // removeViewInLayout removes the child without requesting a new layout pass.
                    adRootLayout.removeViewInLayout(adLayout);
                }
            }
        }

        // Reached whether or not a view was detached, so the next addAdView builds a fresh layout.
        adLayouts.remove(fragment);
    }

    public void trackAppBoot() {
        // Sent with a null label and value -1.
        trackEvent(getString(R.string.ga_te_cat_home),
                getString(R.string.ga_te_act_boot),
                null, -1);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBehindContentView(R.layout.menu_frame);

        // customize the SlidingMenu
        SlidingMenu sm = getSlidingMenu();
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.actionbar_home_width);
        sm.setTouchModeAbove(1);

        // Set after the sliding menu is configured; all tracking methods depend on these two
        // statics.
        AdTrackingActivity.pagePrefix = getString(R.string.ga_page_prefix);
        AdTrackingActivity.gaTracker = GoogleAnalyticsTracker.getInstance();
    }

}
