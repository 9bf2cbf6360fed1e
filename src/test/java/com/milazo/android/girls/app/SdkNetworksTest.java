/*
 * Runs the jp.valmedex, jp.valrerex and jp.ralvidex networks inside the app's ad slot and checks
 * their banners, rollovers, slides and overlays. find walks a view tree for views of a type, and
 * shows looks for visible text. opensOnce checks that a click starts exactly one view intent.
 * imageOf waits for a loaded banner image. overlay rebuilds the AdWebActivity that a click
 * started, from that click's intent. Slots come from ration strings through inherited helpers.
 */
package com.milazo.android.girls.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import jp.ralvidex.AndroidSDK.AdContainer;
import jp.ralvidex.AndroidSDK.AdWebActivity;
import jp.ralvidex.AndroidSDK.ads.WebJsInterface;
import jp.ralvidex.AndroidSDK.overlay.AdItem;
import jp.valmedex.AdController;
import jp.valrerex.SlideAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The jp.valmedex, jp.valrerex and jp.ralvidex networks through their adapters in the app's ad slot. */
@RunWith(RobolectricTestRunner.class)
public class SdkNetworksTest extends AdServerApp {

  /**
   * Preorder, depth first, and includes the root itself.
   */
  static <T extends View> List<T> find(View view, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        found.addAll(find(((ViewGroup) view).getChildAt(i), type));
      }
    }
    return found;
  }

  static boolean shows(View view, String text) {
    // Only text views that are shown count; contentEquals compares the CharSequence without
    // converting it.
    return find(view, TextView.class).stream()
        .anyMatch(t -> t.isShown() && text.contentEquals(t.getText()));
  }

  private void opensOnce(String link) {
    AppHost.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    // After the first intent is taken and the looper run, none may remain, so a click that opens
    // twice fails.
    assertEquals(link, shadowOf(main).getNextStartedActivity().getDataString());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void theImageBannerShowsAndOneTapOpensItsLinkOnce() throws Exception {
    View ad = shown(slot(ration("AMoAd", "sid-1", 100, 1)));
    assertTrue(ad instanceof AdController);
    // The banner's image is loaded into a WebView, so the test waits for one.
    AppHost.runUntil(() -> !find(ad, WebView.class).isEmpty());
    WebView gif = find(ad, WebView.class).get(0);
    assertEquals("http://ad.valmedex.example/images/banner.gif", shadowOf(gif).getLastLoadedUrl());
    long t = SystemClock.uptimeMillis();
    // Down, move and up at the same point and time must open the link exactly once.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
        MotionEvent.ACTION_UP}) {
      gif.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }
    opensOnce("http://shop.webads.example/amo/");
  }

  @Test
  public void anEmptyAnswerAndAFailingOneRollOver() throws Exception {
    // The empty answer and the unknown sid must both roll over to sid-2, whose image parent opens
    // the amo2 link.
    View ad = shown(slot(ration("AMoAd", "sid-empty", 100, 1) + ","
        + ration("AMoAd", "sid-unknown", 0, 2) + "," + ration("AMoAd", "sid-2", 0, 3)));
    AppHost.runUntil(() -> find(ad, android.widget.ImageView.class).size() == 1);
    ((View) find(ad, android.widget.ImageView.class).get(0).getParent()).performClick();
    opensOnce("http://shop.webads.example/amo2/");
  }

  @Test
  public void theSlidesShowInTurnAndATapOpensTheSlideOnScreen() throws Exception {
    View ad = shown(slot(ration("AdLantis", "pub-1", 100, 1)));
    assertTrue(ad instanceof SlideAdView);
    // The first slide counts as shown once its text or a drawn image appears.
    AppHost.runUntil(() -> shows(ad, "春の新作コレクション")
        || !find(ad, android.widget.ImageView.class).isEmpty()
            && find(ad, android.widget.ImageView.class).get(0).getDrawable() != null);
    ad.performClick();
    opensOnce("http://shop.webads.example/slide1/");
    // Advances the looper clock 6 s so the slide turns to the second one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    AppHost.runUntil(() -> shows(ad, "週末だけの特別価格"));
    ad.performClick();
    opensOnce("http://shop.webads.example/slide2/");
  }

  private static android.widget.ImageView imageOf(View ad) {
    AppHost.runUntil(() -> !find(ad, android.widget.ImageView.class).isEmpty()
        && find(ad, android.widget.ImageView.class).get(0).getDrawable() != null);
    return find(ad, android.widget.ImageView.class).get(0);
  }

  /** The overlay that a banner click opened, started as the system starts it. */
  private AdWebActivity overlay(Class<?> expectedType, String content) {
    // The intent must target AdWebActivity and carry an AdItem whose content is the expected URL
    // or HTML.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(AdWebActivity.class.getName(), intent.getComponent().getClassName());
    AdItem item = (AdItem) intent.getSerializableExtra(AdItem.class.getName());
    assertEquals(content, item.getContent());
    // Builds the overlay from that intent, as the system would, then checks the type of its main
    // view.
    AdWebActivity overlay = Robolectric.buildActivity(AdWebActivity.class, intent).setup().get();
    assertTrue(expectedType.isInstance(overlay.getMainView()));
    return overlay;
  }

  @Test
  public void anImageAnswerShowsTheBannerAndItsClickOpensTheClickUrl() throws Exception {
    View ad = shown(slot(ration("GlamMedia", "afid-image", 100, 1)));
    assertTrue(ad instanceof AdContainer);
    imageOf(ad).performClick();
    opensOnce("http://shop.webads.example/glam-image/");
  }

  @Test
  public void theUrlAndExpandBannersOpenTheirContentInTheOverlay() throws Exception {
    // afid-url opens its page in the overlay's WebView; afid-expand opens an image whose click
    // opens the expand link.
    imageOf(shown(slot(ration("GlamMedia", "afid-url", 100, 1)))).performClick();
    WebView page = (WebView) overlay(WebView.class, "http://shop.webads.example/glam-page/")
        .getMainView();
    assertEquals("http://shop.webads.example/glam-page/", shadowOf(page).getLastLoadedUrl());

    imageOf(shown(slot(ration("GlamMedia", "afid-expand", 100, 1)))).performClick();
    AdWebActivity expanded = overlay(android.widget.ImageView.class,
        "http://www.adportal.example/images/banner.png");
    expanded.getMainView().performClick();
    assertEquals("http://shop.webads.example/glam-expand/",
        shadowOf(expanded).getNextStartedActivity().getDataString());
  }

  /** A web banner's page, tapped where its onclick calls the banner's glamJs. */
  private void tapWebBanner(String afid) throws Exception {
    View ad = shown(slot(ration("GlamMedia", afid, 100, 1)));
    WebView page = find(ad, WebView.class).get(0);
    // The banner HTML must call glamJs on click, and file access must be off; the interface's
    // click is called directly instead of running the script.
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("onclick=\"glamJs.click()\""));
    assertFalse(page.getSettings().getAllowFileAccess());
    ((WebJsInterface) shadowOf(page).getJavascriptInterface("glamJs")).click();
  }

  @Test
  public void aWebBannerTapOpensItsClickUrlOrItsExpandedHtmlInTheOverlay() throws Exception {
    tapWebBanner("afid-web");
    opensOnce("http://shop.webads.example/glam-web/");
    tapWebBanner("afid-web-expand");
    // The expanded overlay is started asynchronously, so the test waits for it before reading it.
    AppHost.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    overlay(WebView.class, "<html><body><h1>春の新作</h1>"
        + "<a href=\"http://shop.webads.example/glam-web-expand/\">見る</a></body></html>");
  }

  @Test
  public void anAdMobAnswerShowsItsViewInAnAppWithoutMetaData() throws Exception {
    View ad = shown(slot(ration("GlamMedia", "afid-admob", 100, 1)));
    // Passes once an AdMob AdView appears in the slot.
    AppHost.runUntil(() -> !find(ad, com.admob.android.ads.AdView.class).isEmpty());
  }

  @Test
  public void anEmptyAnswerAndAFailedRequestRollOver() throws Exception {
    // Both failures roll over to afid-image, whose click opens its click URL.
    View ad = shown(slot(ration("GlamMedia", "afid-empty", 100, 1) + ","
        + ration("GlamMedia", "afid-unknown", 0, 2) + "," + ration("GlamMedia", "afid-image", 0, 3)));
    imageOf(ad).performClick();
    opensOnce("http://shop.webads.example/glam-image/");
  }
}
