package com.milazo.android.girls.app;

import android.widget.ListView;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;

/** Tests that start on the main screen, after a boot from the news server stand-in. */
abstract class RunningApp {
  NewsServer server;
  MainActivity main;
  ListView list;

  @Before
  public void startApp() throws Exception {
    server = NewsServer.start(NewsServer.SAMPLE);
    AppHost.startProcess();
    main = AppHost.boot();
    list = AppHost.articleList(main);
  }

  @After
  public void stopServer() {
    server.stop();
  }
}
