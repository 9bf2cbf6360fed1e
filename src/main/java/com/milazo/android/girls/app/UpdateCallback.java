/*
 * Eighteen notification methods: a loaded, failed and canceled variant for each of six subjects.
 * Categories, rankings and keywords take no argument, articles carry an int category code, and
 * ranking and keyword articles carry the name string. UpdateServiceCallbackStub gives each method
 * its own transaction code.
 */
package com.milazo.android.girls.app;

/**
 * Client-supplied listener passed to registerCallback. The stub rebuilds it from a binder via
 * UpdateServiceCallbackStub.asInterface, and service.callbacks holds the registrations. Only some
 * methods declare RemoteException.
 */
public interface UpdateCallback extends android.os.IInterface {
    public void onCategoriesLoaded();
    /**
     * RemoteException is checked, so callers of the four methods that declare it must catch or
     * declare it.
     */
    public void onRankingsLoadFailed() throws android.os.RemoteException;
    public void onKeywordsLoaded();
    public void onRankingsLoaded();
    public void onCategoriesLoadFailed();
    public void onCategoriesLoadCanceled();
    public void onRankingsLoadCanceled() throws android.os.RemoteException;
    public void onKeywordsLoadFailed() throws android.os.RemoteException;
    public void onArticlesLoadCanceled(int categoryCode);
    public void onKeywordsLoadCanceled() throws android.os.RemoteException;
    public void onArticlesLoaded(int categoryCode);
    public void onKeywordArticlesLoaded(java.lang.String keyword);
    public void onRankingArticlesLoaded(java.lang.String ranking);
    public void onRankingArticlesLoadCanceled(java.lang.String ranking);
    public void onKeywordArticlesLoadFailed(java.lang.String keyword);
    public void onKeywordArticlesLoadCanceled(java.lang.String keyword);
    public void onRankingArticlesLoadFailed(java.lang.String ranking);
    public void onArticlesLoadFailed(int categoryCode);
}
