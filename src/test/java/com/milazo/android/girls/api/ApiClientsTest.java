/*
 * Runs each API client (categories, articles, rankings, keywords, headline) against a local HTTP
 * server and checks what it parses. The first test starts NewsServer with its sample data and
 * checks sizes, fields and the order of article ids. The others serve one fixed body from
 * answering, to check a headline without an image and that a body that is not JSON gives an empty
 * list or null. Each test stops its server in finally, so port 80 is free for the next test.
 */
package com.milazo.android.girls.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.DisplayItem;
import com.milazo.android.girls.model.KeywordRecord;
import com.milazo.android.girls.model.RankingRecord;
import com.sun.net.httpserver.HttpServer;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Each api/ client against the news server stand-in, reached through the host mapping. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {

  /**
   * Reduces articles to their ids in list order, so one assertEquals checks both which articles
   * came back and their order.
   */
  private static List<Integer> guids(List<Article> articles) {
    List<Integer> out = new ArrayList<>();
    for (Article article : articles) {
      out.add(article.getArticleId());
    }
    return out;
  }

  @Test
  public void everyClientReadsTheServer() throws Exception {
    NewsServer server = NewsServer.start(NewsServer.SAMPLE);
    try {
      List<Category> categories = new CategoryApi().fetchAll();
      assertEquals(3, categories.size());
      // Index 1 is the second category; its code and its colour, as hex with a leading '#', come
      // from the sample data.
      assertEquals(2, categories.get(1).getCode());
      assertEquals("#ba68c8", categories.get(1).getColorHex());

      ArticleApi articles = new ArticleApi();
      List<Article> top = articles.fetchList(1);
      assertEquals(12, top.size());
      Article first = top.get(0);
      assertEquals("http://news.portal.example/article/detail/101/", first.getPermalink());
      assertEquals(1, first.getRelatedLinks().size());
      // 2030/12/15 09:00:00 in Tokyo
      assertEquals(1923523200000L, first.getDateMillis());
      // The expected lists are ordered, so a client that returned the right articles in another
      // order fails here.
      assertEquals(List.of(102, 105, 108, 111), guids(articles.fetchById(2)));
      assertEquals(List.of(105, 101, 110), guids(articles.fetchByPath("ranking_daily")));
      assertEquals(List.of(102, 108), guids(articles.searchByKeyword("skin care")));

      List<RankingRecord> rankings = new RankingApi().fetchList(1);
      assertEquals("ranking_weekly", rankings.get(1).getName());
      List<KeywordRecord> keywords = new KeywordApi().fetchList(1);
      assertEquals("skin care", keywords.get(1).getWord());

      DisplayItem headline = new HeadlineApi().fetchLatestWithImage();
      assertEquals("Pickup: Winter Nail Art", headline.getName());
      assertEquals("http://news.portal.example/article/detail/104/", headline.getLabel());
      assertNotNull(headline.getIcon());

      // A ranking path the server does not know gives an empty list rather than an exception.
      assertTrue(articles.fetchByPath("no_such_ranking").isEmpty());
    } finally {
      server.stop();
    }
  }

  /** A server on the news hosts that answers every request with this body. */
  private static HttpServer answering(String text) throws Exception {
    // Listens on loopback port 80, where the clients' requests arrive through the host mapping; a
    // backlog of 0 lets the system choose the queue size.
    HttpServer server = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
    server.createContext("/", exchange -> {
      byte[] body = text.getBytes("UTF-8");
      // Sending the exact length ahead gives a fixed-length response rather than a chunked one.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }

  @Test
  public void aHeadlineWithoutAnImageComesWithoutAnIcon() throws Exception {
    // The item has a title and a url but no image field, so the headline still comes back, with a
    // null icon.
    HttpServer server = answering("[{\"title\": \"Pickup\", \"url\": \"http://a.example/\"}]");
    try {
      DisplayItem headline = new HeadlineApi().fetchLatestWithImage();
      assertEquals("Pickup", headline.getName());
      assertNull(headline.getIcon());
    } finally {
      // stop(0) closes the server at once instead of waiting for open exchanges.
      server.stop(0);
    }
  }

  @Test
  public void aBodyThatIsNotJsonGivesTheEmptyResult() throws Exception {
    HttpServer broken = answering("<html>maintenance</html>");
    try {
      // Every client reads the same HTML body: the list clients return empty lists and the
      // headline client returns null.
      assertTrue(new CategoryApi().fetchAll().isEmpty());
      assertTrue(new ArticleApi().fetchList(1).isEmpty());
      assertTrue(new RankingApi().fetchList(1).isEmpty());
      assertTrue(new KeywordApi().fetchList(1).isEmpty());
      assertNull(new HeadlineApi().fetchLatestWithImage());
    } finally {
      broken.stop(0);
    }
  }
}
