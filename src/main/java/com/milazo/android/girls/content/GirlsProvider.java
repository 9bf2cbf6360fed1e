/*
 * Exposes the app's SQLite tables through content URIs under one authority: categories, articles,
 * related links, rankings, keywords, and the two link tables joining articles to rankings and
 * keywords. A static matcher turns each URI into a code, and query, insert, update, delete and
 * getType switch on that code to pick a table. A trailing numeric id narrows an operation to one
 * _id. Both insert paths go through insertRows, which writes in one transaction, stamps a
 * timestamp and checks that each article's category exists. Queries add joins when the selection
 * text names certain columns, and every write notifies observers of the URI it was given. onCreate
 * must run first, since it sets the database helper that all operations use.
 */
package com.milazo.android.girls.content;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.SparseBooleanArray;

import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.contract.BaseContract;
import com.milazo.android.girls.contract.BaseUris;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.contract.KeywordArticlesContract;
import com.milazo.android.girls.contract.KeywordsContract;
import com.milazo.android.girls.contract.RankingArticlesContract;
import com.milazo.android.girls.contract.RankingsContract;
import com.milazo.android.girls.contract.RelatedLinksContract;
import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.model.GirlsDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GirlsProvider extends ContentProvider {
  /**
   * Shared by all instances and filled once by the static block. A URI that matches no pattern
   * gives NO_MATCH (-1), which every switch sends to its default branch, and that branch throws
   * UnknownUriException.
   */
  private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  protected static final int URI_CATEGORIES = 1;
  protected static final int URI_CATEGORY_ITEM = 2;
  protected static final int URI_ARTICLES = 3;
  protected static final int URI_ARTICLE_ITEM = 4;
  protected static final int URI_RELATED_LINKS = 5;
  protected static final int URI_RELATED_LINK_ITEM = 6;
  protected static final int URI_RANKINGS = 7;
  protected static final int URI_RANKING_ITEM = 8;
  protected static final int URI_KEYWORDS = 9;
  protected static final int URI_KEYWORD_ITEM = 10;
  protected static final int URI_RANKING_ARTICLES = 11;
  protected static final int URI_KEYWORD_ARTICLES = 12;

  static {
    // The matcher takes paths without the leading slash, so "/categories" from the contract URI
    // becomes "categories". The "/#" variant matches one numeric segment, as in "categories/42".
    String categoryUri = CategoriesContract.contentUri.getPath().substring(1);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      categoryUri, URI_CATEGORIES);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      categoryUri + "/#", URI_CATEGORY_ITEM);

    String articlesUri = ArticlesContract.contentUri.getPath().substring(1);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      articlesUri, URI_ARTICLES);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      articlesUri + "/#", URI_ARTICLE_ITEM);

    String relatedLinksUri = RelatedLinksContract.contentUri.getPath().substring(1);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      relatedLinksUri, URI_RELATED_LINKS);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      relatedLinksUri + "/#", URI_RELATED_LINK_ITEM);

    String rankingsUri = RankingsContract.contentUri.getPath().substring(1);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      rankingsUri, URI_RANKINGS);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      rankingsUri + "/#", URI_RANKING_ITEM);

    String keywordsUri = KeywordsContract.contentUri.getPath().substring(1);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      keywordsUri, URI_KEYWORDS);
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      keywordsUri + "/#", URI_KEYWORD_ITEM);

    // The two link tables get only a collection pattern, so an item URI such as
    // "ranking_articles/5" matches nothing and is rejected.
    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      RankingArticlesContract.contentUri.getPath().substring(1),
                      URI_RANKING_ARTICLES);

    uriMatcher.addURI(BaseUris.baseUri.getAuthority(),
                      KeywordArticlesContract.contentUri.getPath().substring(1),
                      URI_KEYWORD_ARTICLES);
  }

  /**
   * Set in onCreate from GirlsDatabase. query reads it directly, while the write paths reach it
   * through getDbHelper.
   */
  private SQLiteOpenHelper dbHelper;

  /** Every column of the table, for a joined query whose projection is null. */
  private String[] columnsOf(String table) {
    // Limit "0" returns no rows, yet the cursor still reports every column name of the table.
    Cursor cursor = dbHelper.getReadableDatabase().query(table, null, null, null, null, null, null, "0");
    try {
      return cursor.getColumnNames();
    } finally {
      cursor.close();
    }
  }

  /**
   * Writes each ContentValues to the table named by a collection URI and returns row ids in the
   * same order as values; item URIs are rejected. All rows share one transaction, so one failure
   * undoes the rows already written in the same call, and the exception reaches the caller. An
   * empty array commits nothing and returns an empty array.
   */
  private long[] insertRows(Uri uri, ContentValues[] values) {
    PeachyLog.traceCall();

    int match = matchUri(uri);

    String table = null;

    switch(match) {

      case URI_CATEGORIES:
        table = "categories";
        break;

      case URI_ARTICLES:
        table = "articles";
        break;

      case URI_RELATED_LINKS:
        table = "related_links";
        break;

      case URI_RANKINGS:
        table = "rankings";
        break;

      case URI_KEYWORDS:
        table = "keywords";
        break;

      case URI_RANKING_ARTICLES:
        table = "ranking_articles";
        break;

      case URI_KEYWORD_ARTICLES:
        table = "keyword_articles";
        break;

      default:
        throw new UnknownUriException(uri);
    }

    long[] rowIds = new long[values.length];
    // -1 is the value insert() treats as no row, so any slot left unassigned reads as not
    // inserted.
    Arrays.fill(rowIds, -1);

    // 外部キー制約を確認済みのカテゴリコード。
    SparseBooleanArray foreignKeyCache = new SparseBooleanArray();

    SQLiteDatabase db = getDbHelper().getWritableDatabase();
    db.beginTransaction();
    try {
      try {
        for(int index = 0; index < values.length; index++) {
          // Copied so the timestamp put below does not change the caller's ContentValues.
          ContentValues contentValues = new ContentValues(values[index]);

          if(match == URI_ARTICLES) {
            Integer categoryCode = contentValues.getAsInteger("category_code");

            // The cache only ever holds TRUE, because a missing code throws before it is stored.
            // So a batch of 100 articles that all have category code 3 queries categories once,
            // not 100 times.
            Boolean foreignKeyValid = foreignKeyCache.get(categoryCode,
                                                          Boolean.FALSE);

            // 未確認のカテゴリコードなら categories テーブルを調べてキャッシュする。
            if(foreignKeyValid == Boolean.FALSE) {
              // articles テーブルの category_code は categories テーブルの
              // code を参照する。
              String sql = String.format("SELECT %s FROM %s WHERE %s = ?",
                                         "code",
                                         "categories",
                                         "code");

              Cursor relatedCategory = db.rawQuery(sql, new String[] {
                                                       String.valueOf(categoryCode)
                                                     });
              // The check passes only when exactly one category matches; zero rows, or more than
              // one, falls through to the throw.
              int entries = relatedCategory.getCount();
              relatedCategory.close();

              if(entries == 1) {
                // データがあった時だけ挿入できる。
                foreignKeyValid = Boolean.TRUE;
              }
              else {
                // Thrown before setTransactionSuccessful, so endTransaction rolls back every row
                // this call already wrote.
                throw new SQLException(String.format("insert on table \"%s\" violates foreign key constraint",
                                                     table));
              }

              foreignKeyCache.put(categoryCode, foreignKeyValid);
            }
          }

          // Overwrites any caller-supplied timestamp with the current time in milliseconds.
          contentValues.put("timestamp", System.currentTimeMillis());

          // Uses REPLACE semantics: a row that clashes on a unique or primary key is deleted and
          // the new row written, instead of the insert failing. Other errors throw SQLException.
          rowIds[index] = db.replaceOrThrow(table, null, contentValues);
        }

        // Reached only after every row was written; without it, endTransaction rolls the whole
        // batch back.
        db.setTransactionSuccessful();
      }
      catch(SQLException e) {
        // Logged here and then rethrown, so the caller still sees the failure after the rollback.
        PeachyLog.debugWithError(e.getMessage(), e);
        throw e;
      }
    }
    finally {
      db.endTransaction();
    }

    return rowIds;
  }

  /**
   * Every operation matches URIs through here, and the writes reach the database through
   * getDbHelper, so a subclass can override either.
   */
  protected int matchUri(Uri uri) {
    return uriMatcher.match(uri);
  }

  protected SQLiteOpenHelper getDbHelper() {
    return dbHelper;
  }

  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    long[] rowIds = insertRows(uri, values);
    getContext().getContentResolver().notifyChange(uri, null);

    return rowIds.length;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Item URIs replace the caller's selection and arguments with "_id=?" and the parsed id, so
    // ".../articles/7" deletes only _id 7. Collection URIs pass the selection through unchanged,
    // and a null selection deletes every row of the table.
    String table;
    switch(matchUri(uri)) {

      case URI_CATEGORIES: {
        table = "categories";
        break;
      }

      case URI_CATEGORY_ITEM: {
        table = "categories";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_ARTICLES: {
        table = "articles";
        break;
      }

      case URI_ARTICLE_ITEM: {
        table = "articles";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_RELATED_LINKS: {
        table = "related_links";
        break;
      }

      case URI_RELATED_LINK_ITEM: {
        table = "related_links";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_RANKINGS: {
        table = "rankings";
        break;
      }

      case URI_RANKING_ITEM: {
        table = "rankings";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_KEYWORDS: {
        table = "keywords";
        break;
      }

      case URI_KEYWORD_ITEM: {
        table = "keywords";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_RANKING_ARTICLES: {
        table = "ranking_articles";
        break;
      }

      case URI_KEYWORD_ARTICLES: {
        table = "keyword_articles";
        break;
      }

      default:
        throw new UnknownUriException(uri);
    }

    int rows = getDbHelper().getWritableDatabase().delete(table, selection, selectionArgs);
    // Observers are notified on the URI as given, even when no row was deleted.
    getContext().getContentResolver().notifyChange(uri, null);

    return rows;
  }

  @Override
  public String getType(Uri uri) {
    // Collections report vnd.android.cursor.dir and item URIs report vnd.android.cursor.item, with
    // the table name as the subtype. The two link tables have only the dir form.
    String type;
    switch(matchUri(uri)) {

      case URI_CATEGORIES:
        type = "vnd.android.cursor.dir/categories";
        break;

      case URI_CATEGORY_ITEM: {
        type = "vnd.android.cursor.item/categories";
        break;
      }

      case URI_ARTICLES:
        type = "vnd.android.cursor.dir/articles";
        break;

      case URI_ARTICLE_ITEM: {
        type = "vnd.android.cursor.item/articles";
        break;
      }

      case URI_RELATED_LINKS:
        type = "vnd.android.cursor.dir/related_links";
        break;

      case URI_RELATED_LINK_ITEM: {
        type = "vnd.android.cursor.item/related_links";
        break;
      }

      case URI_RANKINGS:
        type = "vnd.android.cursor.dir/rankings";
        break;

      case URI_RANKING_ITEM: {
        type = "vnd.android.cursor.item/rankings";
        break;
      }

      case URI_KEYWORDS:
        type = "vnd.android.cursor.dir/keywords";
        break;

      case URI_KEYWORD_ITEM: {
        type = "vnd.android.cursor.item/keywords";
        break;
      }

      case URI_RANKING_ARTICLES:
        type = "vnd.android.cursor.dir/ranking_articles";
        break;

      case URI_KEYWORD_ARTICLES:
        type = "vnd.android.cursor.dir/keyword_articles";
        break;

      default:
        throw new UnknownUriException(uri);
    }

    return type;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Accepts only collection URIs. This switch only picks the contract URI used to build the
    // result; insertRows matches the URI again to choose the table.
    Uri contentUri;
    switch(matchUri(uri)) {

      case URI_CATEGORIES: {
        contentUri = CategoriesContract.contentUri;
        break;
      }

      case URI_ARTICLES: {
        contentUri = ArticlesContract.contentUri;
        break;
      }

      case URI_RELATED_LINKS: {
        contentUri = RelatedLinksContract.contentUri;
        break;
      }

      case URI_RANKINGS: {
        contentUri = RankingsContract.contentUri;
        break;
      }

      case URI_KEYWORDS: {
        contentUri = KeywordsContract.contentUri;
        break;
      }

      case URI_RANKING_ARTICLES: {
        contentUri = RankingArticlesContract.contentUri;
        break;
      }

      case URI_KEYWORD_ARTICLES: {
        contentUri = KeywordArticlesContract.contentUri;
        break;
      }

      default:
        throw new UnknownUriException(uri);
    }

    Uri resultUri;

    long[] rowIds = insertRows(uri, new ContentValues[] { values });

    // A stored row id is appended to the contract URI, so row 12 in articles gives
    // ".../articles/12".
    if(rowIds != null && rowIds.length > 0 && rowIds[0] != -1) {
      resultUri = ContentUris.withAppendedId(contentUri, rowIds[0]);
    }
    else {
      resultUri = null;
    }

    // Observers are notified even when resultUri is null.
    getContext().getContentResolver().notifyChange(uri, null);

    return resultUri;
  }

  @Override
  public boolean onCreate() {
    // Returning false reports to Android that the provider failed to load.
    dbHelper = GirlsDatabase.getInstance(getContext());
    return dbHelper != null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
                      String[] selectionArgs, String sortOrder) {
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    String limit = null;

    // uri からパラメータを取得(無ければ null が入る)
    String offset = uri.getQueryParameter("offset");
    // Query parameters become SQLite's "offset,limit" form: "?offset=20&limit=10" gives "20,10"
    // and "?limit=10" gives "0,10". An offset without a limit is ignored, because limit stays
    // null.
    limit = uri.getQueryParameter("limit");
    if(limit != null) {
      // limit が指定されていたら offsetと limit をカンマでつなぐ
      if(offset == null) {
        offset = "0";
      }
      limit = offset + "," + limit;
    }

    switch(matchUri(uri)) {

      // Item URIs add an _id condition and force "0,1", replacing any limit taken from the
      // parameters. They then fall through to the collection case, which sets the tables and
      // joins.
      case URI_CATEGORY_ITEM: {
        qb.appendWhere(BaseContract._ID + "=" + ContentUris.parseId(uri));
        limit = "0,1";
      }
      // Fall through.
      case URI_CATEGORIES: {
        // 条件に favorited_count が含まれていれば、お気に入り記事数も取得する
        String countField = "favorited_count";
        // The join is chosen by a plain substring test, so any selection text containing
        // "favorited_count" triggers it. The subquery counts articles with favorited = 1 for each
        // category_code. The LEFT OUTER JOIN keeps categories that have no such article, and their
        // count comes back NULL.
        if(selection != null && selection.indexOf(countField) >= 0) {
          qb.setTables(String.format("%s LEFT OUTER JOIN (%s) AS favorited ON %s.%s = favorited.%s",
                                     "categories",
                                     SQLiteQueryBuilder.buildQueryString(false,
                                                                         "articles",
                                                                         new String[] {
                                                                           "category_code",
                                                                           String.format("COUNT(%s) AS count", ArticlesContract._ID)
                                                                         },
                                                                         "favorited = 1",
                                                                         "category_code",
                                                                         null,
                                                                         null,
                                                                         null),
                                     "categories",
                                     "code",
                                     "category_code"));

          // A null projection asks for every column, which are then iterated.
          if(projection == null) projection = columnsOf("categories");
          // The builder rewrites each requested column through this map. Plain names become
          // "categories.name AS name", for example, and favorited_count becomes the joined count.
          HashMap<String, String> map = new HashMap<>();
          map.put(countField, String.format("favorited.count AS %s", countField));
          for(String project: projection) {
            map.put(project, String.format("%s.%s AS %s", "categories", project, project));
          }
          qb.setProjectionMap(map);

          // Keeps the caller's order and appends favorited_count at the end when it is absent, so
          // ["code", "name"] becomes ["code", "name", "favorited_count"].
          ArrayList<String> projectionList = new ArrayList<>(Arrays.asList(projection));
          // Sorts a copy, as binarySearch requires, so the caller's array keeps its order.
          projection = projection.clone();
          Arrays.sort(projection);
          // A negative result means the name is absent from the sorted copy.
          if(Arrays.binarySearch(projection, countField) < 0) {
            projectionList.add(countField);
          }

          projection = projectionList.toArray(new String[projectionList.size()]);
        }
        else {
          qb.setTables("categories");
        }
        break;
      }

      // Same item handling as categories: an _id condition and a one-row limit, then fall through.
      case URI_ARTICLE_ITEM: {
        qb.appendWhere(BaseContract._ID + "=" + ContentUris.parseId(uri));
        limit = "0,1";
      }
      // Fall through.
      case URI_ARTICLES: {
        String rankingColumn = "ranking_id";

        // A selection that mentions ranking_id inner-joins ranking_articles on article_id. Only
        // articles listed in some ranking appear, once for each ranking row. ranking_id and rank
        // are appended to the projection when missing.
        if(selection != null && selection.indexOf(rankingColumn) >= 0) {
          qb.setTables(String.format("%s INNER JOIN %s ON %s.%s = %s.%s",
                                     "articles",
                                     "ranking_articles",
                                     "articles",
                                     ArticlesContract._ID,
                                     "ranking_articles",
                                     "article_id"));

          if(projection == null) projection = columnsOf("articles");
          HashMap<String, String> map = new HashMap<>();

          map.put("ranking_id",
                  String.format("%s.%s AS %s",
                                "ranking_articles",
                                "ranking_id",
                                "ranking_id"));

          map.put("rank",
                  String.format("%s.%s AS %s",
                                "ranking_articles",
                                "rank",
                                "rank"));

          for(String project: projection) {
            map.put(project,
                    String.format("%s.%s AS %s",
                                  "articles",
                                  project,
                                  project));
          }

          qb.setProjectionMap(map);

          ArrayList<String> projectionList =
            new ArrayList<>(Arrays.asList(projection));

          projection = projection.clone();
          Arrays.sort(projection);

          if(Arrays.binarySearch(projection,
                                 "ranking_id") < 0) {
            projectionList.add("ranking_id");
          }

          if(Arrays.binarySearch(projection,
                                 "rank") < 0) {
            projectionList.add("rank");
          }

          projection = projectionList.toArray(new String[projectionList.size()]);
        }
        else if(selection != null
                && selection.indexOf("keyword_id") >= 0) {
          // Checked only when ranking_id is absent from the selection, so a selection naming both
          // uses the ranking join. keyword_id and keyword_order come from the keyword_articles
          // columns keyword and list_order, and they are appended to the projection when missing.
          qb.setTables(String.format("%s INNER JOIN %s ON %s.%s = %s.%s",
                                     "articles",
                                     "keyword_articles",
                                     "articles",
                                     ArticlesContract._ID,
                                     "keyword_articles",
                                     "article_id"));

          if(projection == null) projection = columnsOf("articles");
          HashMap<String, String> map = new HashMap<>();

          map.put("keyword_id",
                  String.format("%s.%s AS %s",
                                "keyword_articles",
                                "keyword",
                                "keyword_id"));

          map.put("keyword_order",
                  String.format("%s.%s AS %s",
                                "keyword_articles",
                                "list_order",
                                "keyword_order"));

          for(String project: projection) {
            map.put(project,
                    String.format("%s.%s AS %s",
                                  "articles",
                                  project,
                                  project));
          }

          qb.setProjectionMap(map);

          ArrayList<String> projectionList =
            new ArrayList<>(Arrays.asList(projection));

          projection = projection.clone();
          Arrays.sort(projection);

          if(Arrays.binarySearch(projection,
                                 "keyword_id") < 0) {
            projectionList.add("keyword_id");
          }

          if(Arrays.binarySearch(projection,
                                 "keyword_order") < 0) {
            projectionList.add("keyword_order");
          }

          projection = projectionList.toArray(new String[projectionList.size()]);
        }
        else {
          qb.setTables("articles");
        }
        break;
      }

      // Related links, rankings and keywords need no joins. Item URIs add the _id condition and
      // the one-row limit, then fall through to set the single table.
      case URI_RELATED_LINK_ITEM: {
        qb.appendWhere(BaseContract._ID + "=" + ContentUris.parseId(uri));
        limit = "0,1";
      }
      // Fall through.
      case URI_RELATED_LINKS: {
        qb.setTables("related_links");
        break;
      }

      case URI_RANKING_ITEM: {
        qb.appendWhere(BaseContract._ID + "=" + ContentUris.parseId(uri));
        limit = "0,1";
      }
      // Fall through.
      case URI_RANKINGS: {
        qb.setTables("rankings");
        break;
      }

      case URI_KEYWORD_ITEM: {
        qb.appendWhere(BaseContract._ID + "=" + ContentUris.parseId(uri));
        limit = "0,1";
      }
      // Fall through.
      case URI_KEYWORDS: {
        qb.setTables("keywords");
        break;
      }

      // The link tables are queried directly with the caller's selection; they have no id form.
      case URI_RANKING_ARTICLES: {
        qb.setTables("ranking_articles");
        break;
      }

      case URI_KEYWORD_ARTICLES: {
        qb.setTables("keyword_articles");
        break;
      }

      default:
        throw new UnknownUriException(uri);
    }

    // The builder ANDs any appendWhere condition with the caller's selection; no grouping is used.
    Cursor cursor = qb.query(dbHelper.getReadableDatabase(), projection,
                          selection, selectionArgs, null, null, sortOrder, limit);

    // Ties the cursor to the URI, so notifyChange calls from the write methods on the same URI
    // reach its observers.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);

    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
    // Uses the same URI-to-table mapping as delete. Item URIs again replace the caller's selection
    // with "_id=?" and the parsed id.
    String table;
    switch(matchUri(uri)) {

      case URI_CATEGORIES: {
        table = "categories";
        break;
      }

      case URI_CATEGORY_ITEM: {
        table = "categories";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_ARTICLES: {
        table = "articles";
        break;
      }

      case URI_ARTICLE_ITEM: {
        table = "articles";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_RELATED_LINKS: {
        table = "related_links";
        break;
      }

      case URI_RELATED_LINK_ITEM: {
        table = "related_links";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_RANKINGS: {
        table = "rankings";
        break;
      }

      case URI_RANKING_ITEM: {
        table = "rankings";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_KEYWORDS: {
        table = "keywords";
        break;
      }

      case URI_KEYWORD_ITEM: {
        table = "keywords";
        selection = BaseContract._ID + "=?";
        selectionArgs = new String[] { Long.toString(ContentUris.parseId(uri)) };
        break;
      }

      case URI_RANKING_ARTICLES: {
        table = "ranking_articles";
        break;
      }

      case URI_KEYWORD_ARTICLES: {
        table = "keyword_articles";
        break;
      }

      default:
        throw new UnknownUriException(uri);
    }

    // Copied so the forced timestamp does not alter the caller's values; every update stamps the
    // current time on the rows it changes.
    ContentValues updateValues = new ContentValues(values);

    updateValues.put("timestamp", System.currentTimeMillis());
    // Returns the number of rows SQLite changed; a null selection updates every row.
    int rows = getDbHelper().getWritableDatabase().update(table, updateValues,
                         selection, selectionArgs);

    getContext().getContentResolver().notifyChange(uri, null);

    return rows;
  }
}
