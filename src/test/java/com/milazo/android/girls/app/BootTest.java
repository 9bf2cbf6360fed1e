/*
 * Checks that BootActivity syncs the sample server's data into the content providers and then
 * opens MainActivity. Each test starts a server on the sample data and new-process state through
 * AppHost.startProcess, then boots through AppHost. tearDown stops the server held in the field,
 * including a replacement that a test has started.
 */
package com.milazo.android.girls.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.contract.KeywordsContract;
import com.milazo.android.girls.contract.RankingsContract;

import newsserver.NewsServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The boot screen syncs from the server and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
  private NewsServer server;

  @Before
  public void setUp() throws Exception {
    server = NewsServer.start(NewsServer.SAMPLE);
    AppHost.startProcess();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Only _id is projected, since only the row count is used.
   */
  private static int count(Uri uri) {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    try (Cursor c = resolver.query(uri, new String[] {"_id"}, null, null, null)) {
      return c.getCount();
    }
  }

  @Test
  public void firstLaunchStoresEverythingAndOpensTheMainScreen() {
    MainActivity main = AppHost.boot();
    // The sample data gives 3 categories, 12 articles, 2 rankings and 2 keywords.
    assertEquals(3, count(CategoriesContract.contentUri));
    assertEquals(12, count(ArticlesContract.contentUri));
    assertEquals(2, count(RankingsContract.contentUri));
    assertEquals(2, count(KeywordsContract.contentUri));
    // ListView.getCount includes header views, so the filled list counts more than the 12
    // articles.
    assertTrue(AppHost.articleList(main).getCount() > 12);
  }

  @Test
  public void aLaterLaunchOpensTheMainScreenAgain() {
    // A second boot on data already stored must not duplicate any rows.
    AppHost.boot();
    AppHost.boot();
    assertEquals(3, count(CategoriesContract.contentUri));
    assertEquals(12, count(ArticlesContract.contentUri));
  }

  @Test
  public void aLaunchWhoseServerListsNoRankingsOrKeywordsKeepsTheStoredOnes() throws Exception {
    AppHost.boot();
    server.stop();
    // Replaces the server with one whose rankings and keywords lists are empty; the stored ones
    // must stay.
    server = AppHost.serve(AppHost.sample()
        .put("rankings", new JSONArray()).put("keywords", new JSONArray()));
    AppHost.boot();
    assertEquals(2, count(RankingsContract.contentUri));
    assertEquals(2, count(KeywordsContract.contentUri));
  }

  @Test
  public void aDestroyedServiceLeavesNoWorkerThreadRunning() throws Exception {
    // The service is only created, neither started nor bound; syncRankings through the stub makes
    // it start a worker thread.
    ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
    UpdateServiceStub.asInterface(service.get().onBind(null)).syncRankings();
    // Worker threads are named after the service's toString plus "#", so this prefix picks only
    // this service's workers.
    String prefix = service.get() + "#";
    List<Thread> workers = new ArrayList<>();
    AppHost.runUntil(() -> {
      Thread.getAllStackTraces().keySet().stream()
          .filter(t -> t.getName().startsWith(prefix)).forEach(workers::add);
      return !workers.isEmpty();
    });
    service.destroy();
    for (Thread worker : workers) {
      // Each worker has up to 5 s to end after destroy.
      worker.join(5000);
      assertFalse(worker.isAlive());
    }
  }

  @Test
  public void backDuringTheBootGoesStraightToTheMainScreen() {
    // Pressed before the service is bound, so no sync can end the boot first.
    BootActivity boot = Robolectric.buildActivity(BootActivity.class).create().start().get();
    // Idling runs the start of MainActivity posted by the back press; launch then fails if another
    // activity was started.
    boot.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    AppHost.launch(boot, MainActivity.class);
    assertTrue(boot.isFinishing());
  }
}
