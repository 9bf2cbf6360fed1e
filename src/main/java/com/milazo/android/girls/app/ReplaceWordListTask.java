package com.milazo.android.girls.app;

import android.content.ContentResolver;

import com.milazo.android.girls.api.KeywordApi;
import com.milazo.android.girls.model.KeywordRecord;
import com.milazo.android.girls.contract.KeywordArticlesContract;
import com.milazo.android.girls.contract.KeywordsContract;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/* package */ class ReplaceWordListTask implements Callable<UpdateResult> {
    final UpdateService service;
    
    /* package */ ReplaceWordListTask( UpdateService service ) {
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

        KeywordApi api = new KeywordApi();
        List<KeywordRecord> items = api.fetchList( 1 );
        int count = items.size();
        if ( count > 0 ) {
            resolver.delete( KeywordsContract.contentUri, "", null );
            resolver.delete( KeywordArticlesContract.contentUri, "", null );
            for ( KeywordRecord record : items ) {
                // Each record becomes one row, in the order the API returned them.
                resolver.insert( KeywordsContract.contentUri, record.toContentValues() );
            }
            result = UpdateResult.SUCCEED;
        } else {
            result = UpdateResult.FAILED;
        }
        return result;
    }
}
