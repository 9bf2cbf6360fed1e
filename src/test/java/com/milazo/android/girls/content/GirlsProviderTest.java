/*
 * Exercises the app's content provider through the application's ContentResolver under
 * Robolectric, giving each test a newly built database. setUp clears the GirlsDatabase singleton
 * by reflection, the row builders make category and article values, and column() reads one column
 * of a query into a list of strings. The tests cover inserts and paging with limit and offset
 * query parameters, a favorited_count derived per category, joins of articles with the ranking and
 * keyword link tables, a default category color, the rollback of a bulk insert that breaks a
 * foreign key, updates and deletes by item URI, and upgrades of schema versions 1 and 2 to 3.
 * Categories must be inserted before the articles that refer to them, which insertArticles does.
 */
package com.milazo.android.girls.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.contract.KeywordArticlesContract;
import com.milazo.android.girls.contract.KeywordsContract;
import com.milazo.android.girls.contract.RankingArticlesContract;
import com.milazo.android.girls.contract.RankingsContract;
import com.milazo.android.girls.contract.RelatedLinksContract;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.GirlsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The provider as the manifest registers it, on a fresh database per test. */
@RunWith(RobolectricTestRunner.class)
public class GirlsProviderTest {
  private ContentResolver resolver;

  @Before
  public void setUp() throws Exception {
    // The singleton is cleared first so that GirlsDatabase.getInstance builds a new instance
    // instead of returning one left over from an earlier test.
    resetDatabaseSingleton();
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
  }

  /**
   * Sets GirlsDatabase's private static field "instance" to null. If the field is renamed,
   * getDeclaredField throws NoSuchFieldException and every test fails in setUp. The upgrade test
   * also calls this to force the database to be opened again.
   */
  static void resetDatabaseSingleton() throws Exception {
    Field instance = GirlsDatabase.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /**
   * The name is "cat" plus the code, and cat_order equals the code, so sorting by cat_order ASC
   * gives code order (1, 2, 3). The color is a fixed non-white value, which
   * aCategoryWithoutAColorIsWhite removes to reach the default.
   */
  static ContentValues category(int code, String label) {
    ContentValues v = new ContentValues();
    v.put("name", "cat" + code);
    v.put("code", code);
    v.put("label", label);
    v.put("color", 0xffff0000);
    v.put("cat_order", code);
    return v;
  }

  /**
   * The date is 1000 times the article id, so dates rise with the id (article 10 gets 10000).
   * category_code must match the code of an inserted category, otherwise the foreign key rejects
   * the row.
   */
  static ContentValues article(int articleId, int categoryCode, boolean favorited) {
    ContentValues v = new ContentValues();
    v.put("article_id", articleId);
    v.put("title", "title " + articleId);
    v.put("date", 1000L * articleId);
    v.put("body", "<p>" + articleId + "</p>");
    v.put("category_code", categoryCode);
    v.put("favorited", favorited ? 1 : 0);
    v.put("permalink", "http://news.portal.example/article/detail/" + articleId + "/");
    v.put("vender_name", "vendor");
    return v;
  }

  /**
   * Collects the named column of every row, in cursor order, as strings. An empty result gives an
   * empty list. getColumnIndexOrThrow fails the test if the provider's projection lacks the
   * column, and try-with-resources closes the cursor.
   */
  private List<String> column(Uri uri, String[] projection, String selection, String[] args,
                              String sort, String name) {
    List<String> out = new ArrayList<>();
    try (Cursor c = resolver.query(uri, projection, selection, args, sort)) {
      while (c.moveToNext()) {
        out.add(c.getString(c.getColumnIndexOrThrow(name)));
      }
    }
    return out;
  }

  /**
   * Favorited counts come to 2 for category 1 (articles 10 and 13) and 1 for category 2 (article
   * 12), which categoriesCarryTheirFavoritedCount expects. Article 13 goes through a single insert
   * so that its row id can be taken from the returned URI.
   */
  private long insertArticles() {
    resolver.bulkInsert(CategoriesContract.contentUri,
        new ContentValues[] {category(1, "news"), category(2, "beauty")});
    assertEquals(3, resolver.bulkInsert(ArticlesContract.contentUri, new ContentValues[] {
        article(10, 1, true), article(11, 1, false), article(12, 2, true)}));
    return ContentUris.parseId(resolver.insert(ArticlesContract.contentUri, article(13, 1, true)));
  }

  @Test
  public void insertsAndQueriesEveryTableWithPaging() {
    long id = insertArticles();
    // The id parsed from the insert URI must be the _id of article 13's row.
    assertEquals(Long.parseLong(column(ArticlesContract.contentUri, new String[] {"_id"},
        "article_id = ?", new String[] {"13"}, null, "_id").get(0)), id);

    // Paging travels as URI query parameters. With articles 10 to 13 ascending, limit 2 with
    // offset 1 skips 10 and gives 11 and 12. The next query has a limit alone, so it starts at the
    // first row, 10.
    Uri paged = ArticlesContract.contentUri.buildUpon()
        .appendQueryParameter("limit", "2").appendQueryParameter("offset", "1").build();
    assertEquals(List.of("11", "12"),
        column(paged, new String[] {"article_id"}, null, null, "article_id ASC", "article_id"));
    Uri limited = ArticlesContract.contentUri.buildUpon().appendQueryParameter("limit", "1").build();
    assertEquals(List.of("10"),
        column(limited, new String[] {"article_id"}, null, null, "article_id ASC", "article_id"));

    ContentValues link = new ContentValues();
    link.put("article_id", 10);
    link.put("url", "http://example.com/");
    link.put("title", "related");
    ContentValues ranking = new ContentValues();
    ranking.put("name", "daily");
    ranking.put("label", "Daily");
    ContentValues keyword = new ContentValues();
    keyword.put("word", "spring");
    // Each entry holds the table URI, the values to insert, the column to read back and its
    // expected value. Each of these tables holds exactly that one row afterwards, so the whole
    // column is a one-element list.
    Object[][] tables = {
        {RelatedLinksContract.contentUri, link, "title", "related"},
        {RankingsContract.contentUri, ranking, "label", "Daily"},
        {KeywordsContract.contentUri, keyword, "word", "spring"},
    };
    for (Object[] t : tables) {
      Uri uri = (Uri) t[0];
      assertNotNull(resolver.insert(uri, (ContentValues) t[1]));
      assertEquals(List.of(t[3]), column(uri, null, null, null, null, (String) t[2]));
    }
    // The item URI with id 1 selects the first category inserted in this test, "news".
    assertEquals(List.of("news"),
        column(ContentUris.withAppendedId(CategoriesContract.contentUri, 1), null, null, null,
            null, "label"));
  }

  @Test
  public void categoriesCarryTheirFavoritedCount() {
    insertArticles();
    resolver.insert(CategoriesContract.contentUri, category(3, "empty"));
    String[] projection = {"label", "code"};
    // favorited_count is never inserted; the provider derives it per category. Category 3 has no
    // articles, so "> 0" drops it, leaving news (2) and then beauty (1) by cat_order. The
    // projection omits favorited_count, yet column() reads it.
    assertEquals(List.of("2", "1"), column(CategoriesContract.contentUri, projection,
        "favorited_count > 0", null, "cat_order ASC", "favorited_count"));
    // The provider must not modify the caller's projection array when it adds the count column.
    assertArrayEquals(new String[] {"label", "code"}, projection);
    assertEquals(List.of("news", "beauty"), column(CategoriesContract.contentUri, null,
        "favorited_count > 0", null, "cat_order ASC", "label"));
    // This condition accepts both a null count and a zero count, so the empty category 3 is
    // returned whichever the provider gives it, for 3 rows.
    try (Cursor c = resolver.query(CategoriesContract.contentUri, projection,
        "favorited_count IS NULL OR favorited_count >= 0", null, "cat_order ASC")) {
      assertEquals(3, c.getCount());
    }
  }

  @Test
  public void articlesJoinRankingsAndKeywords() {
    insertArticles();
    // Ranking and keyword link rows refer to the provider's row _id, not to the article_id values,
    // so both ids are looked up first.
    long ten = Long.parseLong(column(ArticlesContract.contentUri, null, "article_id = 10", null,
        null, "_id").get(0));
    long twelve = Long.parseLong(column(ArticlesContract.contentUri, null, "article_id = 12", null,
        null, "_id").get(0));
    ContentValues first = new ContentValues();
    first.put("ranking_id", 5);
    first.put("article_id", twelve);
    first.put("rank", 1);
    // The copy shares ranking 5 but points at article 10 with rank 2. It is inserted before rank
    // 1, so only the rank sort, not insertion order, puts title 12 first.
    ContentValues second = new ContentValues(first);
    second.put("article_id", ten);
    second.put("rank", 2);
    resolver.bulkInsert(RankingArticlesContract.contentUri, new ContentValues[] {second, first});
    String[] projection = {"title", "_id"};
    // A ranking_id selection makes the provider join ranking_articles, and "LIMIT 50" rides inside
    // the sort-order string. The same titles must come back with the narrow projection and with
    // all columns.
    assertEquals(List.of("title 12", "title 10"), column(ArticlesContract.contentUri, projection,
        "ranking_id = ?", new String[] {"5"}, "rank ASC LIMIT 50", "title"));
    assertArrayEquals(new String[] {"title", "_id"}, projection);
    assertEquals(List.of("title 12", "title 10"), column(ArticlesContract.contentUri, null,
        "ranking_id = ?", new String[] {"5"}, "rank ASC LIMIT 50", "title"));

    // The row is inserted with keyword and list_order, but the query filters on keyword_id and
    // sorts on keyword_order, so these names come from the provider's keyword join.
    ContentValues hit = new ContentValues();
    hit.put("keyword", 7);
    hit.put("article_id", ten);
    hit.put("list_order", 1);
    resolver.insert(KeywordArticlesContract.contentUri, hit);
    assertEquals(List.of("title 10"), column(ArticlesContract.contentUri, projection,
        "keyword_id = ?", new String[] {"7"}, "keyword_order ASC", "title"));
  }

  @Test
  public void aCategoryWithoutAColorIsWhite() {
    ContentValues plain = category(4, "plain");
    // With no color supplied, findByCode reports Color.WHITE, and a new Category's hex string is
    // "#ffffff".
    plain.remove("color");
    resolver.insert(CategoriesContract.contentUri, plain);
    assertEquals(Color.WHITE, Category.findByCode(4, resolver).getColor());
    assertEquals("#ffffff", new Category().getColorHex());
  }

  @Test
  public void articlesOfAnUnknownCategoryRollTheBatchBack() {
    resolver.insert(CategoriesContract.contentUri, category(1, "news"));
    try {
      // Only category 1 exists and article 21 uses code 9, so the batch throws. The last check
      // shows that article 20, valid on its own, was not kept either: the bulk insert is
      // all-or-nothing.
      resolver.bulkInsert(ArticlesContract.contentUri,
          new ContentValues[] {article(20, 1, false), article(21, 9, false)});
      fail("the batch holds an article of an unknown category");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage().contains("foreign key"));
    }
    assertEquals(List.of(), column(ArticlesContract.contentUri, null, null, null, null, "_id"));
  }

  @Test
  public void updatesAndDeletesByItemUri() {
    long id = insertArticles();
    Uri item = ContentUris.withAppendedId(ArticlesContract.contentUri, id);
    ContentValues read = new ContentValues();
    read.put("read", 1);
    // Through the item URI with no selection, the update and the delete each touch only article
    // 13's row. Three of the four articles remain afterwards.
    assertEquals(1, resolver.update(item, read, null, null));
    assertEquals(List.of("13"),
        column(ArticlesContract.contentUri, null, "read = 1", null, null, "article_id"));
    assertEquals(1, resolver.delete(item, null, null));
    assertEquals(3, column(ArticlesContract.contentUri, null, null, null, null, "_id").size());
  }

  @Test
  public void createsVersionThreeAndUpgradesOlderDatabases() throws Exception {
    // Opening through the singleton creates the database at version 3. Each step then imitates an
    // older schema by dropping the tables that version lacked: all four for version 1, only the
    // two link tables for version 2. It then sets the version number, reopens and checks that each
    // table is back.
    SQLiteDatabase db = GirlsDatabase.getInstance(
        RuntimeEnvironment.getApplication()).getWritableDatabase();
    assertEquals(3, db.getVersion());
    String[][] steps = {
        {"1", "rankings", "keywords", "ranking_articles", "keyword_articles"},
        {"2", "ranking_articles", "keyword_articles"},
    };
    for (String[] step : steps) {
      db = GirlsDatabase.getInstance(RuntimeEnvironment.getApplication())
          .getWritableDatabase();
      for (int i = 1; i < step.length; i++) {
        // DROP TABLE without IF EXISTS throws if the table is missing, so step 2 also proves that
        // the step 1 upgrade recreated the link tables.
        db.execSQL("DROP TABLE " + step[i]);
      }
      db.setVersion(Integer.parseInt(step[0]));
      // The open instance is closed and the singleton cleared; otherwise getInstance would hand
      // back the same open database and no upgrade would run.
      GirlsDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
      resetDatabaseSingleton();
      db = GirlsDatabase.getInstance(RuntimeEnvironment.getApplication())
          .getWritableDatabase();
      assertEquals(3, db.getVersion());
      for (int i = 1; i < step.length; i++) {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?",
            new String[] {step[i]})) {
          // The table name is the failure message, so a missing table is named.
          assertEquals(step[i], 1, c.getCount());
        }
      }
    }
  }
}
