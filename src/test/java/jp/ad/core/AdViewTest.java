/*
 * Drives AdView in a Robolectric activity against the local AdServer, which is started from the
 * sample data before each test and stopped after it. show() builds a view for a media id with a
 * listener that records onCompleted and onFailed in events, attaches the view, and runs the app
 * until the first event. shownLink() clicks the shown image and returns the link of the activity
 * it starts. The tests cover the first delivery, rotation through the house ads, refetching of the
 * environment, and a media that fails.
 */
package jp.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.milazo.android.girls.app.AppHost;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** jp.ad.core's AdView on an activity, loading from the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
  private AdServer ads;
  private Activity activity;
  private final List<String> events = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    ads = AdServer.start(AdServer.SAMPLE);
    activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
  }

  @After
  public void tearDown() {
    ads.stop();
  }

  /**
   * The media id picks the media in the server's data, which fixes the ads and expiry times the
   * view gets.
   */
  private AdView show(int mediaId) {
    AdView view = new AdView(activity, 1, mediaId, 5, new LoadListener() {
      public void onCompleted(AdResponse response, AdView adView) {
        events.add("completed " + response.total);
      }

      public void onFailed(AdResponse response, AdView adView) {
        events.add("failed");
      }
    });
    activity.setContentView(view);
    AppHost.runUntil(() -> !events.isEmpty());
    return view;
  }

  /** The link the ad on screen opens. */
  private String shownLink(AdView view) {
    // The shown ad is the view's first child, an ImageView that must already have its image.
    ImageView image = (ImageView) view.getChildAt(0);
    assertTrue(image.getDrawable() != null);
    image.performClick();
    return shadowOf(activity).getNextStartedActivity().getDataString();
  }

  @Test
  public void theViewShowsTheDeliveryAndCallsOnCompleted() {
    AdView view = show(1);
    assertEquals(List.of("completed 3"), events);
    assertEquals("http://shop.webads.example/house1/", shownLink(view));
  }

  @Test
  public void houseAdsRotateEachShownOnceThenTheFirstOfANewLoadIsShown() {
    AdView view = show(1);
    // Each idleFor advances the main looper by one rotation interval, so the next house ad
    // replaces the current one. After the third, the view loads again, a second "completed" event
    // arrives, and house1 is shown first again.
    int interval = AdView.interval;
    for (String link : new String[] {"house1", "house2", "house3"}) {
      assertEquals("http://shop.webads.example/" + link + "/", shownLink(view));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval));
    }
    AppHost.runUntil(() -> events.size() == 2);
    assertEquals("http://shop.webads.example/house1/", shownLink(view));
  }

  @Test
  public void anExpiredEnvironmentIsFetchedAgainAndAFreshOneIsNot() {
    // Stopping and starting the view reloads it. Media 1 keeps the same EnvironmentInfo object,
    // while media 2 gets a new one; the difference comes from each media's environment_expires_in
    // in the server data.
    for (int mediaId : new int[] {1, 2}) {
      AdView view = show(mediaId);
      EnvironmentInfo first = view.task.getEnvironmentInfo();
      events.clear();
      view.stop();
      view.start();
      AppHost.runUntil(() -> !events.isEmpty());
      if (mediaId == 1) {
        assertSame(first, view.task.getEnvironmentInfo());
      } else {
        assertNotSame(first, view.task.getEnvironmentInfo());
      }
      events.clear();
    }
  }

  @Test
  public void aFailingServerCallsOnFailed() {
    // With media 9, loading fails, onFailed is the only event, and no ad child is added to the
    // view.
    AdView view = show(9);
    assertEquals(List.of("failed"), events);
    assertEquals(0, view.getChildCount());
  }
}
