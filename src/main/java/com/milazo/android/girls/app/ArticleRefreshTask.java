/*
 * Fetches one batch of articles from ArticleApi, merges it into the articles and related-links
 * providers, then deletes old articles that are not favorited. Each article is upserted by its
 * server article_id, and its related links are replaced under the local _ID. The run holds the
 * read side of service.dataLock, whose write side CategorySyncTask takes, so the two do not
 * overlap. call just forwards to execute so the task can go to an executor.
 */
package com.milazo.android.girls.app;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.milazo.android.girls.api.ArticleApi;
import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.RelatedLink;
import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.contract.RelatedLinksContract;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/* package */ class ArticleRefreshTask implements Callable<UpdateResult> {
    final UpdateService service;
    /**
     * Chooses which API call execute makes.
     */
    private final int category;
    
    /* package */ ArticleRefreshTask( UpdateService service, int category ) {
        this.service = service;
        this.category = category;
    }

    public UpdateResult call() throws Exception {
        return execute();
    }

    /**
     * Returns SUCCEED if any article came back and FAILED for an empty list. An IOException or a
     * provider error propagates instead, and the finally block still releases the lock.
     */
    public UpdateResult execute() throws IOException {
        UpdateResult result = UpdateResult.CANCELLED;

        service.dataLock.readLock().lock();
        try {
            ArticleApi articleApi = new ArticleApi();
            List<Article> articles = null;
            // Code 0 calls fetchList with argument 1; every other code is passed to fetchById.
            if ( category == 0 ) {
                articles = articleApi.fetchList( 1 );
            } else {
                articles = articleApi.fetchById( category );
            }
            int articleCount = articles.size();
            
            ContentResolver resolver = service.getContentResolver();
            
            if ( articleCount > 0 ) {
                String[] projection;
                Cursor cursor;
                projection = new String[] { BaseColumns._ID };
                for ( Article article : articles ) {
                    cursor = null;
                    try {
                        // Only the local _ID is read back, and that id, not the server one, is
                        // what keys the related links.
                        cursor = resolver.query( ArticlesContract.contentUri, projection, "article_id = ?", 
                                new String[] { String.valueOf( article.getArticleId()) }, null );
                        String articleId = null;
                        if ( cursor.getCount() == 0 ) {
                            Uri savedUri = resolver.insert( ArticlesContract.contentUri, 
                                    article.toContentValues() );
                            // A new row's local id comes from the Uri that insert returns, so a
                            // Uri ending in 42 gives "42".
                            articleId = String.valueOf( ContentUris.parseId(savedUri));
                        } else {
                            cursor.moveToFirst();
                            articleId = cursor.getString( 0 );
                            // An existing row keeps its _ID and is updated in place through the
                            // Uri with that id appended.
                            resolver.update( ContentUris.appendId( 
                                    ArticlesContract.contentUri.buildUpon(), 
                                    Long.valueOf( articleId )).build(), article.toContentValues(), null, null );

                            // 関連リンクは再登録するため削除。
                            resolver.delete( RelatedLinksContract.contentUri, 
                                    "article_id = ?", new String[] { articleId });
                        }
                        
                        for ( RelatedLink link : article.getRelatedLinks()) {
                            link.setArticleId( Integer.valueOf( articleId ));
                            resolver.insert( RelatedLinksContract.contentUri, link.toContentValues());
                        }
                    } finally {
                        if ( cursor != null ) {
                            cursor.close();
                        }
                    }
                }
                result = UpdateResult.SUCCEED;
            } else {
                result = UpdateResult.FAILED;
            }

            // 1か月より古い、お気に入りでない記事を削除
            Calendar calendar = Calendar.getInstance();
            // The cutoff is now minus one calendar month, in millis. This delete runs even when
            // the list was empty, and rows whose favorited value is not 0 stay.
            calendar.add( Calendar.MONTH, -1 );
            resolver.delete( ArticlesContract.contentUri, 
                    "date < ? AND favorited = ?", 
                    new String[] { String.valueOf( 
                            calendar.getTimeInMillis()), "0" });
        } finally {
            service.dataLock.readLock().unlock();
        }
        
        return result;
    }
}
