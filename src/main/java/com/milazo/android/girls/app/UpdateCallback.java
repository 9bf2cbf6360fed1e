package com.milazo.android.girls.app;

/**
 * Client-supplied listener passed to registerCallback. The stub rebuilds it from a binder via
 * UpdateServiceCallbackStub2.asInterface, and service.callbacks holds the registrations. Only some
 * methods declare RemoteException.
 */
public interface UpdateCallback extends android.os.IInterface {
    public void onUpdateStarted();
    public void onSyncStarted() throws android.os.RemoteException;
    public void onSyncFinished();
    public void onUpdatePaused();
    public void onUpdateCancelled();
    public void onUpdateFinished();
    public void onDataCleared() throws android.os.RemoteException;
    public void onIdle() throws android.os.RemoteException;
    public void onError(int messageId);
    public void onRetry() throws android.os.RemoteException;
    public void onProgress(int percentage);
    public void onArticleUpdated(java.lang.String id);
    public void onKeywordChanged(java.lang.String id);
    public void onItemUpdated(java.lang.String id);
    public void onSyncItem(java.lang.String id);
    public void onWordUpdated(java.lang.String word);
    public void onRankingChanged(java.lang.String id);
    public void onRankingUpdated(int rank);
}
