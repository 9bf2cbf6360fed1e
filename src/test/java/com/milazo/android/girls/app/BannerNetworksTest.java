/*
 * Shows banners from the ad.banner and web.adview networks inside the app's AdWhirl slot and
 * checks how they load, fail, roll over and open links. Each test builds a slot from ration
 * strings with helpers it inherits. page calls the web.adview JavaScript bridge through
 * reflection, as the ad page would. adapterView reads the slot's current adapter view through
 * reflection, so a test can drive a web ad before the slot shows it.
 */
package com.milazo.android.girls.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.webkit.WebView;
import android.widget.ImageView;

import com.adwhirl.AdWhirlLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The banner networks (ad.banner, web.adview) through their adapters in the app's ad slot. */
@RunWith(RobolectricTestRunner.class)
public class BannerNetworksTest extends AdServerApp {
  @Before
  public void showWindow() throws Exception {
    // The window manager shows the front activity's window, so its views get
    // onWindowVisibilityChanged(VISIBLE), which starts ad.banner's rotation; Robolectric leaves
    // the window hidden.
    Method appVisibility = ViewRootImpl.class.getDeclaredMethod("handleAppVisibility",
        boolean.class);
    // handleAppVisibility is private, so it needs setAccessible before the call on the decor
    // view's root.
    appVisibility.setAccessible(true);
    appVisibility.invoke(main.getWindow().getDecorView().getViewRootImpl(), true);
  }
  /** Calls the web.adview page bridge, as the ad page's script does. */
  static void page(View adWebView, String call, Object... args) throws Exception {
    // The ad view holds its WebView as child 0; the bridge is the object registered under
    // "medibaappsdk".
    WebView web = (WebView) ((ViewGroup) adWebView).getChildAt(0);
    Object bridge = shadowOf(web).getJavascriptInterface("medibaappsdk");
    // Every public method with this name is invoked, so args must suit each overload.
    for (Method method : bridge.getClass().getMethods()) {
      if (method.getName().equals(call)) {
        method.setAccessible(true);
        method.invoke(bridge, args);
      }
    }
  }

  @Test
  public void theImageBannerShowsAndItsClickOpensTheClickUrl() throws Exception {
    // Spot 101 answers with an image banner, 102 with a web page, and 999 is unknown to the
    // server.
    ViewGroup banner = (ViewGroup) shown(slot(ration("Nend", "apikey1:101", 100, 1)));
    assertTrue(banner instanceof ad.banner.AdView);
    AppHost.runUntil(() -> banner.getChildCount() == 1);
    ImageView image = (ImageView) banner.getChildAt(0);
    assertEquals(320, image.getDrawable().getIntrinsicWidth());
    image.performClick();
    Intent view = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://girls.portal.example/campaign/spring/", view.getDataString());
  }

  @Test
  public void theWebBannerLoadsItsPageAndAnUnknownSpotReportsFailure() throws Exception {
    ViewGroup banner = (ViewGroup) shown(slot(ration("Nend", "apikey1:102", 100, 1)));
    AppHost.runUntil(() -> banner.getChildCount() == 1);
    assertEquals("http://ad.banner.example/pages/102.html",
        shadowOf((WebView) banner.getChildAt(0)).getLastLoadedUrl());

    ViewGroup none = (ViewGroup) shown(slot(ration("Nend", "apikey1:999", 100, 1)));
    // An unknown spot leaves the slot empty, so the failure is detected through the "AdWhirl SDK"
    // log tag.
    AppHost.runUntil(() -> ShadowLog.getLogsForTag("AdWhirl SDK").stream()
        .anyMatch(log -> log.msg.equals("NendAdapter failure")));
    assertEquals(0, none.getChildCount());
  }

  /** The view of the adapter the slot runs now, before the slot shows it. */
  static View adapterView(AdWhirlLayout layout, View previous) throws Exception {
    // currentAdapter and the adapter's madView are private fields, read on each poll.
    Field current = AdWhirlLayout.class.getDeclaredField("currentAdapter");
    current.setAccessible(true);
    // A one-element array lets the lambda hand the view it found back to this method.
    View[] view = new View[1];
    AppHost.runUntil(() -> {
      try {
        Object adapter = current.get(layout);
        if (adapter == null) {
          return false;
        }
        Field field = adapter.getClass().getDeclaredField("madView");
        field.setAccessible(true);
        view[0] = (View) field.get(adapter);
        // Requiring a view other than previous makes a caller wait past a rollover for the next
        // adapter's view.
        return view[0] != null && view[0] != previous;
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    });
    return view[0];
  }

  static String loaded(View adWebView) {
    return shadowOf((WebView) ((ViewGroup) adWebView).getChildAt(0)).getLastLoadedUrl();
  }

  @Test
  public void theWebAdShowsWhenItsPageReportsItAndAFailingPageRollsOver() throws Exception {
    AdWhirlLayout layout = slot(ration("MedibaAd", "auid-x", 100, 1) + ","
        + ration("MedibaAd", "auid-1", 0, 2));
    View failing = adapterView(layout, null);
    // The auid-x ration runs first; its page URL carries the auid.
    assertTrue(loaded(failing), loaded(failing).contains("&auid=auid-x&"));
    // Three reported failures, with the looper run between them, move the layout to the auid-1
    // ration.
    for (int load = 0; load < 3; load++) {
      page(failing, "adFailed");
      AppHost.runUntil(() -> true);
    }
    View ad = adapterView(layout, failing);
    assertTrue(loaded(ad), loaded(ad).contains("&auid=auid-1&"));
    // Until its page reports adLoaded, the slot shows nothing.
    assertEquals(0, layout.getChildCount());
    page(ad, "adLoaded");
    assertEquals(ad, shown(layout));
    page(ad, "adClicked", "http://shop.webads.example/sale/");
    AppHost.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    assertEquals("http://shop.webads.example/sale/",
        shadowOf(main).getNextStartedActivity().getDataString());
  }
}
