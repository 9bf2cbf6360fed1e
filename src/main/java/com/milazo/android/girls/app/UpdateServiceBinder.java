/*
 * Forwards each call to the wrapped UpdateService: article refreshes by category, ranking or
 * keyword, category, ranking and keyword syncs, and callback registration on the service's
 * callbacks. Only hasFreshCategories works on its own, reading the newest category timestamp
 * through the content resolver.
 */
package com.milazo.android.girls.app;

import android.database.Cursor;

import com.milazo.android.girls.contract.CategoriesContract;

import java.util.Calendar;

class UpdateServiceBinder extends UpdateServiceStub {
    final UpdateService service;

    UpdateServiceBinder( UpdateService service ) {
        this.service = service;
    }
    
    public void refreshArticles( int categoryCode ) {
        service.refreshArticles( categoryCode );
    }
    
    public void registerCallback( UpdateCallback callback ) {
        service.callbacks.register( callback );
    }
    
    public void refreshRankingArticles( String ranking ) {
        service.refreshRankingArticles( ranking );
    }
    
    /**
     * True only when the newest category row is under one day old; a null cursor or no rows leaves
     * timestamp at 0, so the result is false.
     */
    public boolean hasFreshCategories() {
        Cursor cursor = null;
        long timestamp = 0;
        try {
            cursor = service.getContentResolver().query( 
                    CategoriesContract.contentUri.buildUpon().appendQueryParameter( "limit", "1" ).build(), 
                    new String[] { "timestamp" }, null, null, 
                    "timestamp DESC" );
            if ( cursor != null ) {
                if ( cursor.moveToFirst()) {
                    timestamp = cursor.getLong( 0 );
                }
            }
        } finally {
            if ( cursor != null ) {
                cursor.close();
            }
        }
        // The stored timestamp is compared as epoch milliseconds; at noon, a row from this morning
        // passes, one from two days ago fails.
        Calendar thresholdDate = Calendar.getInstance();
        thresholdDate.add( Calendar.DATE, -1 );
        return thresholdDate.getTimeInMillis() < timestamp;
    }
    
    public void syncCategories() {
        service.syncCategories();
    }
    
    public void unregisterCallback( UpdateCallback callback ) { 
        service.callbacks.unregister( callback );
    }
    
    public void refreshKeywordArticles( String keyword ) { 
        service.refreshKeywordArticles( keyword );
    }
    
    public void syncRankings() {
        service.syncRankings();
    }
    
    public void syncKeywords() {
        service.syncKeywords();
    }
}
