package com.milazo.android.girls.app;

/**
 * Turns the service's UpdateCallback calls into one loaded / canceled / failed method per kind of
 * data. UpdateService reports each result as a triple of calls (succeeded, cancelled, failed).
 */
abstract class DataLoadCallbacks extends UpdateServiceCallbackStub2 {

    public abstract void onCategoriesLoaded();
    public abstract void onCategoriesLoadCanceled();
    public abstract void onCategoriesLoadFailed();
    public abstract void onRankingsLoaded();
    public abstract void onRankingsLoadCanceled();
    public abstract void onRankingsLoadFailed();
    public abstract void onKeywordsLoaded();
    public abstract void onKeywordsLoadCanceled();
    public abstract void onKeywordsLoadFailed();
    public abstract void onArticlesLoaded(int id);
    public abstract void onArticlesLoadCanceled(int id);
    public abstract void onArticlesLoadFailed(int id);
    public abstract void onRankingArticlesLoaded(String name);
    public abstract void onRankingArticlesLoadCanceled(String name);
    public abstract void onRankingArticlesLoadFailed(String name);
    public abstract void onKeywordArticlesLoaded(String keyword);
    public abstract void onKeywordArticlesLoadCanceled(String keyword);
    public abstract void onKeywordArticlesLoadFailed(String keyword);

    public void onUpdateStarted() { onCategoriesLoaded(); }
    public void onUpdateFinished() { onCategoriesLoadCanceled(); }
    public void onUpdateCancelled() { onCategoriesLoadFailed(); }
    public void onUpdatePaused() { onRankingsLoaded(); }
    public void onDataCleared() { onRankingsLoadCanceled(); }
    public void onSyncStarted() { onRankingsLoadFailed(); }
    public void onSyncFinished() { onKeywordsLoaded(); }
    public void onRetry() { onKeywordsLoadCanceled(); }
    public void onIdle() { onKeywordsLoadFailed(); }
    public void onProgress(int id) { onArticlesLoaded(id); }
    public void onError(int id) { onArticlesLoadCanceled(id); }
    public void onRankingUpdated(int id) { onArticlesLoadFailed(id); }
    public void onKeywordChanged(String name) { onRankingArticlesLoaded(name); }
    public void onItemUpdated(String name) { onRankingArticlesLoadCanceled(name); }
    public void onRankingChanged(String name) { onRankingArticlesLoadFailed(name); }
    public void onArticleUpdated(String keyword) { onKeywordArticlesLoaded(keyword); }
    public void onWordUpdated(String keyword) { onKeywordArticlesLoadCanceled(keyword); }
    public void onSyncItem(String keyword) { onKeywordArticlesLoadFailed(keyword); }
}
