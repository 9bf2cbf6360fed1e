package com.milazo.android.girls.app;

import android.widget.ListView;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Tests that start on the main screen, after a boot from the news server stand-in. */
abstract class RunningApp {
  NewsServer server;
  MainActivity main;
  ListView list;

  /** The ad rations the app's ad slots take, as the AdWhirl stand-in's config JSON. */
  String adConfig() {
    return null;
  }

  @Before
  public void startApp() throws Exception {
    if (adConfig() != null) {
      File config = File.createTempFile("rations", ".json", new File("target"));
      Files.write(config.toPath(), adConfig().getBytes(StandardCharsets.UTF_8));
      System.setProperty("adwhirl.config", config.getPath());
    }
    server = NewsServer.start(NewsServer.SAMPLE);
    AppHost.startProcess();
    main = AppHost.boot();
    list = AppHost.articleList(main);
  }

  @After
  public void stopServer() {
    System.clearProperty("adwhirl.config");
    server.stop();
  }
}
