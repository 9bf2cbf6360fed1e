/*
 * Rebuilds the article list for one ranking. It fetches articles by the ranking's path, upserts
 * each one with its related links, and writes its position into the ranking-article table. The
 * ranking's local _ID comes from the rankings provider. Its old rank rows are deleted only once
 * the fetch has returned at least one article, so an empty response leaves the previous ranking in
 * place. The whole run holds the read side of service.dataLock, and call forwards to execute.
 */
package com.milazo.android.girls.app;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.milazo.android.girls.api.ArticleApi;
import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.RelatedLink;
import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.contract.RankingArticlesContract;
import com.milazo.android.girls.contract.RankingsContract;
import com.milazo.android.girls.contract.RelatedLinksContract;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/* package */ class RankingRefreshTask implements Callable<UpdateResult> {
    final UpdateService service;
    /**
     * Passed to fetchByPath and matched against the rankings table's name column.
     */
    private final String rankingName;
    
    /* package */ RankingRefreshTask( UpdateService service, String rankingName ) {
        this.service = service;
        this.rankingName = rankingName;
    }

    public UpdateResult call() throws Exception {
        return execute();
    }

    public UpdateResult execute() throws IOException {
        UpdateResult result = UpdateResult.CANCELLED;
        service.dataLock.readLock().lock();
        try {
            ArticleApi articleApi = new ArticleApi();
            List<Article> articles = articleApi.fetchByPath( rankingName );
            int articleCount = articles.size();
            
            ContentResolver resolver = service.getContentResolver();
            
            if ( articleCount > 0 ) {
                String[] projection;
                Cursor cursor;
                projection = new String[] { BaseColumns._ID };

                // Expects a ranking row with this name. The first row's _ID is the ranking_id on
                // every rank row written below.
                cursor = resolver.query( RankingsContract.contentUri, new String[] { BaseColumns._ID }, 
                        "name = ?", new String[] { rankingName }, null );
                cursor.moveToFirst();
                int rankingId = cursor.getInt( 0 );
                cursor.close();
                // Removing the old rank rows first keeps positions from an earlier fetch from
                // mixing with the new ones.
                resolver.delete( RankingArticlesContract.contentUri, "ranking_id = ?", 
                        new String[] { String.valueOf( rankingId ) });

                for ( int i = 0; i < articleCount; i++ ) {
                    Article article = articles.get( i );
                    
                    cursor = null;
                    try {
                        // Upsert keyed by the server article_id. A hit reuses the local _ID,
                        // updates the row and clears its related links; a miss inserts the row and
                        // takes the id from the returned Uri.
                        cursor = resolver.query( ArticlesContract.contentUri, projection, "article_id = ?", 
                                new String[] { String.valueOf( article.getArticleId()) }, null );
                        String articleId = null;
                        if ( cursor.getCount() == 0 ) {
                            Uri savedUri = resolver.insert( ArticlesContract.contentUri, 
                                    article.toContentValues() );
                            articleId = String.valueOf( ContentUris.parseId(savedUri));
                        } else {
                            cursor.moveToFirst();
                            articleId = cursor.getString( 0 );
                            resolver.update( ContentUris.appendId( 
                                    ArticlesContract.contentUri.buildUpon(), 
                                    Long.valueOf( articleId )).build(), article.toContentValues(), null, null );

                            // 関連リンクは再登録するため削除。
                            resolver.delete( RelatedLinksContract.contentUri, 
                                    "article_id = ?", new String[] { articleId });
                        }
                        
                        for ( RelatedLink link : article.getRelatedLinks()) {
                            // The local _ID, not the server id, links each related link to its
                            // article.
                            link.setArticleId( Integer.valueOf( articleId ));
                            resolver.insert( RelatedLinksContract.contentUri, link.toContentValues());
                        }
                        
                        // Joins the ranking's _ID to the local article _ID.
                        ContentValues record = new ContentValues();
                        record.put( "ranking_id", rankingId );
                        record.put( "article_id", articleId );
                        // Rank is the 1-based position in the response: the first article gets
                        // rank 1 and the tenth gets rank 10.
                        record.put( "rank", i + 1 );
                        resolver.insert( RankingArticlesContract.contentUri, record );
                    } finally {
                        if ( cursor != null ) {
                            cursor.close();
                        }
                    }
                }
                // Reached only after all articles were stored. A provider exception instead
                // propagates once the lock is released, leaving rank rows only for the articles
                // handled before it.
                result = UpdateResult.SUCCEED;
            } else {
                result = UpdateResult.FAILED;
            }
        } finally {
            service.dataLock.readLock().unlock();
        }
        return result;
    }
}
