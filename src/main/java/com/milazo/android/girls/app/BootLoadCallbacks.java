/*
 * Startup load callbacks that walk a BootActivity through its loads, recording each finished load
 * as a key in the activity's requestedArticles map and advancing its progress. Loaded categories
 * trigger the article load for id 0; on a first, non-debuggable launch, finishing id 0 then
 * requests articles for every category code in the provider. Failed categories or articles cancel
 * the boot, while failed or cancelled rankings and keywords still advance progress. Cancelling
 * categories, or article id 0, during a first launch aborts the first boot instead. Keyword and
 * ranking article callbacks do nothing.
 */
package com.milazo.android.girls.app;

import android.database.Cursor;

import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.database.PeachyLog;

class BootLoadCallbacks extends UpdateServiceCallbackStub {

    final BootActivity activity;

    BootLoadCallbacks(BootActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onArticlesLoaded(int id) {
        PeachyLog.traceCall();
        if(id == 0 && activity.firstLaunch && !GirlsApplication.isDebuggable()) {
            final String[] CATEGORY_PROJECTION = {
                    "code",
            };
            // The projection has a single column, so code ends up as column index 0.
            int index = 0;
            final int code = index++;
            // get all categories' articles
            Cursor cursor = activity.getContentResolver().query(
                    CategoriesContract.contentUri,
                    CATEGORY_PROJECTION,
                    null,
                    null,
                    null);
            try {
                // A null or empty cursor requests nothing; the finally block closes the cursor
                // even if loadArticles throws.
                if(cursor != null && cursor.getCount() > 0) {
                    while(cursor.moveToNext()) {
                        final int categoryCode = cursor.getInt(code);
                        activity.loadArticles(categoryCode);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // For id 5 the key is "articles:5"; putIfAbsent leaves an existing key untouched, and
        // progress advances on every call.
        activity.requestedArticles.putIfAbsent(String.format("articles:%d", id), true);
        activity.incrementProgress();
    }

    @Override
    public void onKeywordArticlesLoaded(String keyword) {
        // NOP
    }

    @Override
    public void onKeywordArticlesLoadFailed(String keyword) {
        // NOP
    }

    @Override
    public void onKeywordArticlesLoadCanceled(String keyword) {
        // NOP
    }

    @Override
    public void onRankingArticlesLoaded(String key) {
        // NOP
    }

    @Override
    public void onRankingArticlesLoadFailed(String key) {
        // NOP
    }

    @Override
    public void onRankingArticlesLoadCanceled(String key) {
        // NOP
    }

    @Override
    public void onArticlesLoadFailed(int errno) {
        PeachyLog.traceCall();
        // Removes the key built from errno in the same format used for article ids.
        activity.requestedArticles.remove(String.format("articles:%d", errno));

        activity.cancelBoot();
    }

    @Override
    public void onArticlesLoadCanceled(int id) {
        PeachyLog.traceCall();
        activity.requestedArticles.remove(String.format("articles:%d", id));

        if(id == 0 && activity.firstLaunch) {
            activity.abortFirstBoot();
        } else {
            activity.cancelBoot();
        }
    }

    @Override
    public void onCategoriesLoaded() {
        PeachyLog.traceCall();
        activity.requestedArticles.putIfAbsent("categories", true);
        // Categories must be loaded before article id 0 is requested; that load in turn fans out
        // to every category on a first launch.
        activity.loadArticles(0);
        activity.incrementProgress();
    }

    @Override
    public void onCategoriesLoadFailed() {
        PeachyLog.traceCall();
        activity.requestedArticles.remove("categories");

        activity.cancelBoot();
    }

    @Override
    public void onCategoriesLoadCanceled() {
        PeachyLog.traceCall();
        // Unlike the failure path, cancellation leaves any "categories" key in place.
        if(activity.firstLaunch) {
            activity.abortFirstBoot();
        } else {
            activity.cancelBoot();
        }
    }

    @Override
    public void onRankingsLoaded() {
        PeachyLog.traceCall();
        activity.requestedArticles.putIfAbsent("rankings", true);
        activity.incrementProgress();
    }

    @Override
    public void onRankingsLoadFailed() {
        PeachyLog.traceCall();
        activity.requestedArticles.remove("rankings");

        // A rankings failure still advances progress, so the boot carries on without rankings.
        activity.incrementProgress();
    }

    @Override
    public void onRankingsLoadCanceled() {
        PeachyLog.traceCall();
        activity.requestedArticles.remove("rankings");
        activity.incrementProgress();
    }

    @Override
    public void onKeywordsLoaded() {
        PeachyLog.traceCall();
        activity.requestedArticles.putIfAbsent("keywords", true);
        activity.incrementProgress();
    }

    @Override
    public void onKeywordsLoadFailed() {
        PeachyLog.traceCall();
        activity.requestedArticles.remove("keywords");

        // Same for keywords: failure is counted as progress, not as a reason to cancel.
        activity.incrementProgress();
    }

    @Override
    public void onKeywordsLoadCanceled() {
        PeachyLog.traceCall();
        activity.requestedArticles.remove("keywords");
        activity.incrementProgress();
    }

}
