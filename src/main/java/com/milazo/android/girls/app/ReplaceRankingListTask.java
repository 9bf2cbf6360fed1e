package com.milazo.android.girls.app;

import android.content.ContentResolver;

import com.milazo.android.girls.api.RankingApi;
import com.milazo.android.girls.model.RankingRecord;
import com.milazo.android.girls.contract.RankingArticlesContract;
import com.milazo.android.girls.contract.RankingsContract;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/* package */ class ReplaceRankingListTask implements Callable<UpdateResult> {
    final UpdateService service;
    
    /* package */ ReplaceRankingListTask( UpdateService service ) {
        this.service = service;
    }

    public UpdateResult call() throws Exception {
        return execute();
    }

    /**
     * Runs without the data lock. The deletes run only once the fetch has returned a list, so a
     * fetch that throws or returns nothing keeps the stored rows. An empty list gives FAILED.
     */
    public UpdateResult execute() throws IOException {
        UpdateResult result = UpdateResult.CANCELLED;

        ContentResolver resolver = service.getContentResolver();

        RankingApi api = new RankingApi();
        List<RankingRecord> items = api.fetchList( 1 );
        int count = items.size();
        if ( count > 0 ) {
            resolver.delete( RankingsContract.contentUri, "", null );
            resolver.delete( RankingArticlesContract.contentUri, "", null );
            for ( RankingRecord record : items ) {
                // Each record becomes one row, in the order the API returned them.
                resolver.insert( RankingsContract.contentUri, record.toContentValues() );
            }
            result = UpdateResult.SUCCEED;
        } else {
            result = UpdateResult.FAILED;
        }
        return result;
    }
}
