/*
 * Drives the article detail, favorites and info screens by tapping the running main screen's views
 * and checking what they render or store. RunningApp's setup leaves each test on the main screen
 * with its article list filled. openArticle taps a row and waits for the detail fragment and its
 * HTML. page reads that HTML back through the web view's Robolectric shadow. column checks the
 * read and favorite flags through the articles content provider. pickMenu switches screens through
 * the sliding menu.
 */
package com.milazo.android.girls.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.ArticlesContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The detail, favorites and info screens, used from the screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest extends RunningApp {

  /** Taps the article row at this index of the list (0 is the first article). */
  private void openArticle(int index) {
    // Header views come before the articles, so with one header, article 0 sits at position 1;
    // using it as a child index holds only while the list is scrolled to the top.
    int position = index + list.getHeaderViewsCount();
    list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    // The fragment can be in place before its web view is given HTML, so the wait also needs
    // page() to be non-null; asserting earlier would read null.
    AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content)
        instanceof ArticleDetailFragment && page() != null);
  }

  /**
   * Searches only inside the content pane, so an id that also exists in the list layout behind it
   * is not matched.
   */
  private View detail(int id) {
    return main.findViewById(R.id.content).findViewById(id);
  }

  /** The detail's web view, also while the fragment has it out of the layout. */
  private WebView web() {
    // Casts whatever fragment holds the content pane, so it is only valid after openArticle has
    // seen an ArticleDetailFragment there.
    return ((ArticleDetailFragment) main.getSupportFragmentManager()
        .findFragmentById(R.id.content)).webView;
  }

  private String page() {
    // Null until loadDataWithBaseURL has been called; after that it is the latest HTML, so after
    // prev or next it shows the new article.
    return shadowOf(web()).getLastLoadDataWithBaseURL() == null ? null
        : shadowOf(web()).getLastLoadDataWithBaseURL().data;
  }

  /** One finger tap on the main screen's window at the middle of where this view stands. */
  private void tapAt(View view) {
    // The window position plus half the size gives the centre; a view at (0, 100) sized 320 by 48
    // is tapped at (160, 124).
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    // Sending the events to the decor view lets whichever view lies on top at that point take
    // them, which is what the blank-space test relies on.
    View window = main.getWindow().getDecorView();
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    // Runs the handlers that the up event posts before the caller asserts on them.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Reads the first matching row; the where clause must match a row, because otherwise moveToFirst
   * fails and getInt throws.
   */
  private int column(String column, String where) {
    try (Cursor c = main.getContentResolver().query(ArticlesContract.contentUri,
        new String[] {column}, where, null, null)) {
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  private void pickMenu(MenuType type) {
    main.toggleMenu();
    ListView menu = ((MenuFragment) main.getSupportFragmentManager()
        .findFragmentById(R.id.background_fragment)).getListView();
    // Taps the first entry of this type, using the position as the id too.
    for (int i = 0; i < menu.getCount(); i++) {
      if (((MenuItem) menu.getItemAtPosition(i)).getType() == type) {
        menu.performItemClick(null, i, i);
        // For FORTUNE the wait ends at once; its test checks only the link that the entry starts.
        AppHost.runUntil(() -> !main.getSlidingMenu().isMenuShowing() || type == MenuType.FORTUNE);
        return;
      }
    }
    throw new AssertionError("no menu entry " + type);
  }

  @Test
  public void aTappedArticleOpensRenderedAndIsMarkedRead() {
    openArticle(0);
    // Article 0 is id 103 in the sample data, so its title, body and colour must be in the
    // rendered page.
    assertTrue(page().contains("<h1>Autumn Date Spots</h1>"));
    assertTrue(page().contains("<p>All about autumn date spots.</p>"));
    assertTrue(page().contains("#4fc3f7"));
    // The read flag is set asynchronously, so it is polled through the provider.
    AppHost.runUntil(() -> column("read", "article_id = 103") == 1);
    detail(R.id.to_list_button).performClick();
    AppHost.runUntil(() -> main.findViewById(R.id.content).findViewById(R.id.webview) == null);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aTouchOnBlankSpaceStopsAtTheDetailAndOneOnTheBackToListButtonClosesIt() {
    openArticle(0);
    Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.content);
    // The headline lies under a blank part of the detail; the tap must start nothing and must
    // leave the same fragment in place.
    tapAt(main.findViewById(R.id.headline)); // the list's headline, under a blank of the detail
    assertNull(shadowOf(main).getNextStartedActivity());
    assertSame(detail, main.getSupportFragmentManager().findFragmentById(R.id.content));
    tapAt(detail(R.id.to_list_button));
    AppHost.runUntil(() -> main.findViewById(R.id.content).findViewById(R.id.webview) == null);
  }

  @Test
  public void prevAndNextStepThroughTheListAndStopAtItsEnds() {
    openArticle(0);
    // At the first article next turns disabled and prev stays enabled; prev moves one row further
    // down the list.
    AppHost.runUntil(() -> !detail(R.id.next_button).isEnabled());
    assertTrue(detail(R.id.prev_button).isEnabled());
    detail(R.id.prev_button).performClick();
    AppHost.runUntil(() -> page().contains("Summer Skin Care"));
    View place = (View) web().getParent();
    View row = (View) detail(R.id.prev_button).getParent();
    // The web view's container must have a height and must end above the button row, so the
    // buttons never cover the page.
    assertTrue(place.getHeight() > 0 && place.getBottom() <= row.getTop());
    AppHost.runUntil(() -> detail(R.id.next_button).isEnabled());
    detail(R.id.next_button).performClick();
    AppHost.runUntil(() -> page().contains("Autumn Date Spots"));
    // The sample has 12 articles, so these 11 clicks go from index 0 to index 11, the last, where
    // prev turns disabled.
    for (int i = 1; i < 12; i++) {
      detail(R.id.prev_button).performClick();
      AppHost.runUntil(() -> detail(R.id.prev_button) != null);
    }
    AppHost.runUntil(() -> !detail(R.id.prev_button).isEnabled());
    assertTrue(detail(R.id.next_button).isEnabled());
    assertTrue(page().contains("Drama Review"));
    pickMenu(MenuType.TOP); // from the last article, the new list starts at its first
    assertTrue(((ArticleListFragment) main.getSupportFragmentManager()
        .findFragmentById(R.id.foreground_fragment)).isFirst());
  }

  @Test
  public void theTextSizeToggleIsKeptAcrossAReopen() {
    openArticle(0);
    // The page starts at 12pt; the toggle changes the size by script, and the next article renders
    // at 14pt with the box checked, which shows that the setting was stored.
    assertTrue(page().contains("font-size: 12pt"));
    detail(R.id.menu_toggle_textsize).performClick();
    AppHost.runUntil(() -> shadowOf(web()).getLastLoadedUrl() != null);
    assertEquals("javascript:changeFontSize(2)",
        shadowOf(web()).getLastLoadedUrl());
    detail(R.id.to_list_button).performClick();
    AppHost.runUntil(() -> main.findViewById(R.id.content).findViewById(R.id.webview) == null);
    openArticle(1);
    assertTrue(page().contains("font-size: 14pt"));
    assertTrue(((CheckBox) detail(R.id.menu_toggle_textsize)).isChecked());
  }

  @Test
  public void aFavoriteIsListedOnTheFavoritesScreenAndCanBeRemovedThere() {
    openArticle(0);
    detail(R.id.menu_favorite).performClick();
    // Asserted without waiting, so the favorite flag must be written before performClick returns.
    assertEquals(1, column("favorited", "article_id = 103"));
    detail(R.id.to_list_button).performClick();
    pickMenu(MenuType.FAVORITE);
    ExpandableListView favorites = main.findViewById(R.id.content).findViewById(android.R.id.list);
    // The favorites are grouped, and here there is one group; once expanded, the list has the
    // group row and one article row, hence child 1.
    AppHost.runUntil(() -> favorites.getExpandableListAdapter() != null
        && favorites.getExpandableListAdapter().getGroupCount() == 1);
    favorites.expandGroup(0);
    AppHost.runUntil(() -> favorites.getChildCount() == 2);
    CheckBox box = favorites.getChildAt(1).findViewById(R.id.favorite_button);
    assertTrue(box.isChecked());
    box.performClick();
    assertEquals(0, column("favorited", "article_id = 103"));
  }

  @Test
  public void infoRowsAndTheFortuneItemOpenTheirLinks() {
    pickMenu(MenuType.INFO);
    ListView rows = main.findViewById(R.id.content).findViewById(android.R.id.list);
    // The info list has three rows; row 1 must start ACTION_VIEW with the second entry of
    // info_links.
    AppHost.runUntil(() -> rows.getChildCount() == 3);
    rows.performItemClick(rows.getChildAt(1), 1, 1);
    Intent view = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(main.getResources().getStringArray(R.array.info_links)[1], view.getDataString());
    pickMenu(MenuType.FORTUNE);
    assertEquals(main.getString(R.string.line_fortune_link),
        shadowOf(main).getNextStartedActivity().getDataString());
  }
}
