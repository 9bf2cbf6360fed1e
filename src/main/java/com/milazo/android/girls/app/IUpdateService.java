package com.milazo.android.girls.app;

/**
 * Binder interface. UpdateServiceStub implements it on the service side and UpdateServiceProxy on
 * the client side. The proxy sends every method except hasFreshCategories as a one-way call, so
 * those calls return before the service runs them.
 */
public interface IUpdateService extends android.os.IInterface {
    void refreshArticles(int categoryCode) throws android.os.RemoteException;
    void registerCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException;
    void refreshRankingArticles(java.lang.String ranking) throws android.os.RemoteException;
    boolean hasFreshCategories() throws android.os.RemoteException;
    void syncCategories() throws android.os.RemoteException;
    void unregisterCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException;
    void refreshKeywordArticles(java.lang.String keyword) throws android.os.RemoteException;
    void syncRankings() throws android.os.RemoteException;
    void syncKeywords() throws android.os.RemoteException;
}
