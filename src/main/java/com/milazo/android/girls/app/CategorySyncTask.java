/*
 * Replaces the stored category list with the server's. Each fetched category is inserted or
 * updated by its code, and rows left with an older timestamp are then deleted. Unlike the article
 * tasks, it holds the write side of service.dataLock for the whole run, so no task holding the
 * read side runs meanwhile. Errors are logged through PeachyLog and rethrown.
 */
package com.milazo.android.girls.app;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.milazo.android.girls.api.CategoryApi;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.database.PeachyLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

class CategorySyncTask implements Callable<UpdateResult> {
    final UpdateService service;
    
    CategorySyncTask( UpdateService service ) {
        this.service = service;
    }

    public UpdateResult call() throws Exception {
        return execute();
    }

    public UpdateResult execute() throws IOException {
        UpdateResult result = UpdateResult.CANCELLED;
        service.dataLock.writeLock().lock();
        try {
            // Captured before the fetch. The final delete removes rows whose timestamp is below
            // it, which prunes categories this pass did not rewrite, as long as the values written
            // carry a later timestamp.
            long timestamp = System.currentTimeMillis();
            CategoryApi api = new CategoryApi();
            List<Category> items = api.fetchAll();
            
            int count = items.size();
            // An empty response yields FAILED and skips the delete, so the stored categories
            // survive.
            if ( count > 0 ) {
                ContentResolver resolver = service.getContentResolver();
                String[] projection = new String[] { BaseColumns._ID };
                for ( int i = 0; i < count; i++ ) {
                    Cursor cursor = null;
                    try {
                        cursor = resolver.query( CategoriesContract.contentUri, projection, "code = ?", 
                                new String[] { String.valueOf( items.get( i ).getCode()) }, null );
                        if ( cursor.getCount() == 0 ) {
                            resolver.insert( CategoriesContract.contentUri, items.get( i ).toContentValues() );
                        } else {
                            cursor.moveToFirst();
                            // The update targets the existing row by appending its _ID as a path
                            // segment.
                            resolver.update(
                                    CategoriesContract.contentUri.buildUpon().appendPath( cursor.getString( 0 ) ).build(), 
                                    items.get( i ).toContentValues(), null, null );
                        }
                    } catch ( Exception ex ) {
                        // A failure inside the loop is logged here and again by the outer catch.
                        // The rethrow compiles under throws IOException because ex is effectively
                        // final, so only the checked types the try body can throw are rethrown.
                        PeachyLog.warnThrowable( ex );
                        throw ex;
                    } finally {
                        if ( cursor != null ) {
                            cursor.close();
                        }
                    }
                }
                resolver.delete( CategoriesContract.contentUri, 
                        "timestamp < ?", new String[] { String.valueOf( timestamp ) });
                result = UpdateResult.SUCCEED;
            } else {
                result = UpdateResult.FAILED;
            }
        } catch ( Exception ex ) {
            PeachyLog.warnThrowable( ex );
            throw ex;
        } finally {
            service.dataLock.writeLock().unlock();
        }
        return result;
    }
}
