package jp.ad.core;

import android.app.Activity;

import com.milazo.android.girls.app.AppHost;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example, run in Robolectric with the ad server stand-in: an activity shows
 * jp.ad.core's AdView with a LoadListener, and the view loads and shows the server's house ads.
 * Run: mvn test -Dtest=AdViewExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewExample {
  @Test
  public void showAds() throws Exception {
    AdServer server = AdServer.start(AdServer.SAMPLE);
    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup()
          .windowFocusChanged(true).get();
      boolean[] done = new boolean[1];
      AdView view = new AdView(activity, 1, 1, 1, new LoadListener() {
        public void onCompleted(AdResponse response, AdView adView) {
          System.out.println("loaded " + response.total + " house ads");
          done[0] = true;
        }

        public void onFailed(AdResponse response, AdView adView) {
          System.out.println("no ads");
          done[0] = true;
        }
      });
      activity.setContentView(view);
      AppHost.runUntil(() -> done[0]);
      System.out.println("showing: " + view.getChildAt(0));
    } finally {
      server.stop();
    }
  }
}
