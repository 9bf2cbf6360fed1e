/*
 * Runs the main screen's menu switching, pull-to-refresh, reload failure and headline link as a
 * user does them. RunningApp leaves each test on the booted main screen with its list filled.
 * shownArticles reads the article ids that the list shows, after its headers, and showsSoon polls
 * until they match in order. pick and pull act only through views and touch events. Tests that
 * need other data stop the server and start a replacement from AppHost.sample.
 */
package com.milazo.android.girls.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.KeywordRecord;
import com.milazo.android.girls.model.RankingRecord;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The main screen's jobs, done from the screen as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends RunningApp {

  private List<Integer> shownArticles() {
    List<Integer> ids = new ArrayList<>();
    for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
      // The cast assumes that the adapter's items are Cursors moved to that position, so the id is
      // read at once.
      Cursor row = (Cursor) list.getItemAtPosition(i);
      ids.add(row.getInt(row.getColumnIndexOrThrow("article_id")));
    }
    return ids;
  }

  /** Opens the menu and taps the entry whose value matches. */
  private void pick(Class<?> type, String name) {
    main.findViewById(R.id.actionbar_menu_button).performClick();
    ListView menu = ((MenuFragment) main.getSupportFragmentManager()
        .findFragmentById(R.id.background_fragment)).getListView();
    for (int i = 0; i < menu.getCount(); i++) {
      MenuItem item = (MenuItem) menu.getItemAtPosition(i);
      Object value = item.getValue();
      // A Category or RankingRecord matches by name and a KeywordRecord by word; type narrows the
      // search to one kind of entry.
      if (type.isInstance(value) && (value instanceof Category && ((Category) value).getName().equals(name)
          || value instanceof RankingRecord && ((RankingRecord) value).getName().equals(name)
          || value instanceof KeywordRecord && ((KeywordRecord) value).getWord().equals(name))) {
        menu.performItemClick(null, i, menu.getItemIdAtPosition(i));
        return;
      }
    }
    throw new AssertionError("no menu entry " + name);
  }

  private void showsSoon(List<Integer> expected) {
    // Switching reloads the list asynchronously, so it is polled, and order counts.
    AppHost.runUntil(() -> shownArticles().equals(expected));
  }

  private void pull() {
    PullToRefreshListView ptr = main.findViewById(R.id.pull_refresh_list);
    long t = SystemClock.uptimeMillis();
    // Each pair is an action and a y position at x 50: down at 10, then moves to 20 and 400, up at
    // 400, a 390-pixel downward drag.
    float[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 20},
        {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
    for (float[] move : moves) {
      MotionEvent event = MotionEvent.obtain(t, t, (int) move[0], 50, move[1], 0);
      ptr.dispatchTouchEvent(event);
      event.recycle();
    }
  }

  @Test
  public void theMenuSwitchesToACategoryARankingAndAKeyword() {
    pick(Category.class, "beauty");
    // The ids that the sample data puts under each entry, in display order.
    showsSoon(List.of(102, 105, 108, 111));
    pick(RankingRecord.class, "ranking_daily");
    showsSoon(List.of(105, 101, 110));
    pick(KeywordRecord.class, "skin care");
    showsSoon(List.of(102, 108));
  }

  @Test
  public void pullToRefreshStoresNewArticlesAndEndsEachTime() throws Exception {
    server.stop();
    JSONObject data = AppHost.sample();
    // The first article is copied through toString so the original stays unchanged; guid 200 with
    // a later date puts it first.
    JSONObject extra = new JSONObject(data.getJSONArray("articles").getJSONObject(0).toString())
        .put("guid", 200).put("title", "Breaking").put("public_date", "2030/12/16 10:00:00");
    data.getJSONArray("articles").put(extra);
    server = AppHost.serve(data);

    PullToRefreshListView ptr = main.findViewById(R.id.pull_refresh_list);
    // The second pull finds nothing new, yet it must still end refreshing.
    for (int round = 0; round < 2; round++) {
      pull();
      AppHost.runUntil(() -> !ptr.isRefreshing());
    }
    AppHost.runUntil(() -> Objects.equals(200, shownArticles().get(0)));
    try (Cursor c = main.getContentResolver().query(ArticlesContract.contentUri, null, null,
        null, null)) {
      // 12 sample articles plus the new one; the second pull must add no duplicate.
      assertEquals(13, c.getCount());
    }
  }

  @Test
  public void aFailingRefreshShowsTheLoadFailedMessage() {
    // With the server stopped, the reload fails and must show the load_failed toast.
    server.stop();
    main.findViewById(R.id.actionbar_reload_button).performClick();
    AppHost.runUntil(() -> ShadowToast.getLatestToast() != null);
    assertEquals(main.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theHeadlineTapOpensTheArticleLink() {
    View headline = main.findViewById(R.id.headline);
    // The headline shows only once data is loaded; here it links to article 104.
    AppHost.runUntil(() -> headline.getVisibility() == View.VISIBLE);
    headline.performClick();
    Intent view = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://news.portal.example/article/detail/104/", view.getDataString());
  }
}
