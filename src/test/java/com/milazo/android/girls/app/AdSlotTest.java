/*
 * Checks the article list's ad slot under a config of two Velraro rations that cycles every 2
 * seconds. One test records each view added to the slot over 3 seconds and expects exactly one, an
 * AdView whose WebView loaded the puread URL. The other expects a different view after one cycle,
 * and after removeAdView runs for the list fragment, no further change and a slot with no parent.
 */
package com.milazo.android.girls.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adwhirl.AdWhirlLayout;
import com.milazo.android.girls.R;

import jp.velraro.android.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The article list's ad slot, filled through the AdWhirl stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest extends RunningApp {
  @Override
  String adConfig() {
    // The first ration has weight 100 but an empty key and is expected to roll over to the second.
    // The second's key holds the params that appear, encoded, at the end of the expected URL.
    return "{\"cycle_time\": 2, \"rations\": ["
        + "{\"network\": \"Velraro\", \"name\": \"jlis_housead\", \"key\": \"\", \"weight\": 100, \"priority\": 1},"
        + "{\"network\": \"Velraro\", \"name\": \"jlis_puread\", \"key\": \"site=girls&slot=a b\", \"weight\": 0, \"priority\": 2}]}";
  }

  static AdWhirlLayout slot(View screen) {
    ViewGroup container = screen.findViewById(R.id.ad);
    // Waits until the container holds the layout and the layout holds an ad, so callers start with
    // a filled slot.
    AppHost.runUntil(() -> container.getChildCount() == 1
        && ((ViewGroup) container.getChildAt(0)).getChildCount() == 1);
    return (AdWhirlLayout) container.getChildAt(0);
  }

  private static String loadedUrl(View ad) {
    // The WebView is taken as the ad's first child, which is where AdView adds it in setupWebView.
    return shadowOf((WebView) ((ViewGroup) ad).getChildAt(0)).getLastLoadedUrl();
  }

  @Test
  public void anEmptyKeyRollsOverToTheNextRationWhichAloneIsShown() {
    AdWhirlLayout slot = slot(main.findViewById(R.id.foreground_fragment));
    List<View> shown = new ArrayList<>();
    slot.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      public void onChildViewAdded(View parent, View child) {
        shown.add(child);
      }

      public void onChildViewRemoved(View parent, View child) {
      }
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(1, shown.size());
    assertTrue(shown.get(0) instanceof AdView);
    // The pattern expects a 32-digit lower-case hex id, the device brand and the space in "a b"
    // encoded as '+'; the loaded URL doubles as the failure message.
    assertTrue(loadedUrl(shown.get(0)), loadedUrl(shown.get(0)).matches(
        "http://api\\.webads\\.example/puread\\.php\\?uniqid=[0-9a-f]{32}&carrier="
            + Build.BRAND + "&site=girls&slot=a\\+b"));
  }

  @Test
  public void theSlotRotatesUntilTheFragmentViewIsRemoved() {
    AdWhirlLayout slot = slot(main.findViewById(R.id.foreground_fragment));
    View first = slot.getChildAt(0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    View second = slot.getChildAt(0);
    assertNotSame(first, second);
    Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.foreground_fragment);
    main.removeAdView(list);
    // Ten seconds cover five 2-second cycles, so a slot that kept rotating after removal would
    // have replaced the second ad by now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertSame(second, slot.getChildAt(0));
    assertEquals(null, slot.getParent());
  }
}
