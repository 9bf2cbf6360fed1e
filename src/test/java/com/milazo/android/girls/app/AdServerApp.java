/*
 * Base for ad tests: starts AdServer with its sample data before each test and stops it after.
 * slot writes the given rations into a temporary JSON config, points the adwhirl.config system
 * property at that file, and puts a new AdWhirlLayout alone in the article list's ad container.
 * shown waits until the layout holds one child and returns it.
 */
package com.milazo.android.girls.app;

import android.view.View;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.milazo.android.girls.R;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Tests of the ad networks: the app on its main screen, with the ad server stand-in. */
abstract class AdServerApp extends RunningApp {
  AdServer ads;

  @Before
  public void startAds() throws Exception {
    ads = AdServer.start(AdServer.SAMPLE);
  }

  @After
  public void stopAds() {
    ads.stop();
  }

  /** A new ad slot in the article list, rotating the given rations. */
  AdWhirlLayout slot(String rations) throws Exception {
    // The target directory must already exist, or createTempFile throws.
    File config = File.createTempFile("rations", ".json", new File("target"));
    Files.write(config.toPath(), ("{\"cycle_time\": 60, \"rations\": [" + rations + "]}")
        .getBytes(StandardCharsets.UTF_8));
    System.setProperty("adwhirl.config", config.getPath());
    ViewGroup container = main.findViewById(R.id.foreground_fragment).findViewById(R.id.ad);
    container.removeAllViews();
    AdWhirlLayout layout = new AdWhirlLayout(main);
    container.addView(layout);
    return layout;
  }

  static String ration(String network, String key, int weight, int priority) {
    return String.format("{\"network\": \"%s\", \"key\": \"%s\", \"weight\": %d, \"priority\": %d}",
        network, key, weight, priority);
  }

  static View shown(AdWhirlLayout layout) {
    AppHost.runUntil(() -> layout.getChildCount() == 1);
    return layout.getChildAt(0);
  }

}
