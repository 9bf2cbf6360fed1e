/*
 * Rebuilds the article list for one keyword. It searches articles by the keyword, upserts each one
 * with its related links, and records the ordered list in the keyword-article table. The keyword's
 * local _ID is read from the keywords provider. Its old link rows are deleted only after the
 * search returns something, so an empty result keeps the previous list. The run holds the read
 * side of service.dataLock, and call forwards to execute.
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
import com.milazo.android.girls.contract.KeywordArticlesContract;
import com.milazo.android.girls.contract.KeywordsContract;
import com.milazo.android.girls.contract.RelatedLinksContract;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/* package */ class KeywordRefreshTask implements Callable<UpdateResult> {
    final UpdateService service;
    /**
     * Used both as the search term and to match the keywords table's word column.
     */
    private final String keywordName;
    
    /* package */ KeywordRefreshTask( UpdateService service, String keywordName ) {
        this.service = service;
        this.keywordName = keywordName;
    }

    public UpdateResult call() throws Exception {
        return execute();
    }

    public UpdateResult execute() throws IOException {
        UpdateResult result = UpdateResult.CANCELLED;
        service.dataLock.readLock().lock();
        try {
            ArticleApi articleApi = new ArticleApi();
            List<Article> articles = articleApi.searchByKeyword( keywordName );
            int articleCount = articles.size();
            
            ContentResolver resolver = service.getContentResolver();
            
            if ( articleCount > 0 ) {
                String[] projection;
                Cursor cursor;
                projection = new String[] { BaseColumns._ID };

                // Expects a keyword row with this word to exist. The first row's _ID becomes the
                // key for every link row written below.
                cursor = resolver.query( KeywordsContract.contentUri, new String[] { BaseColumns._ID }, 
                        "word = ?", new String[] { keywordName }, null );
                cursor.moveToFirst();
                int keywordId = cursor.getInt( 0 );
                cursor.close();
                // Clearing all of this keyword's links first means the stored list reflects only
                // this search, with nothing left over from an earlier one.
                resolver.delete( KeywordArticlesContract.contentUri, "keyword = ?", 
                        new String[] { String.valueOf( keywordId ) });

                for ( int i = 0; i < articleCount; i++ ) {
                    Article article = articles.get( i );
                    
                    cursor = null;
                    try {
                        // Same upsert as ArticleRefreshTask: look up by server article_id, insert
                        // when absent, otherwise update by local _ID and drop the old related
                        // links.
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
                            // Related links are keyed by the local _ID held in articleId.
                            link.setArticleId( Integer.valueOf( articleId ));
                            resolver.insert( RelatedLinksContract.contentUri, link.toContentValues());
                        }
                        
                        // The link row pairs the keyword's _ID with the local article _ID, not the
                        // server id.
                        ContentValues record = new ContentValues();
                        record.put( "keyword", keywordId );
                        record.put( "article_id", articleId );
                        // Order is 1-based and follows the search response, so the third article
                        // returned gets list_order 3.
                        record.put( "list_order", i + 1 );
                        resolver.insert( KeywordArticlesContract.contentUri, record );
                    } finally {
                        if ( cursor != null ) {
                            cursor.close();
                        }
                    }
                }
                // Reached only after every article was stored. A provider exception leaves the
                // loop and propagates after the lock is released, and then only the articles
                // before the failure are linked again.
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
