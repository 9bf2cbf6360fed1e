package com.milazo.android.girls.app;

/**
 * Binder interface. UpdateServiceStub implements it on the service side and UpdateServiceProxy on
 * the client side. The proxy sends every method except isUpdateDue as a one-way call, so those
 * calls return before the service runs them.
 */
public interface IUpdateService extends android.os.IInterface {
    void setInterval(int min) throws android.os.RemoteException;
    void registerCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException;
    void setKeyword(java.lang.String keyword) throws android.os.RemoteException;
    boolean isUpdateDue() throws android.os.RemoteException;
    void cancelUpdate() throws android.os.RemoteException;
    void unregisterCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException;
    void removeKeyword(java.lang.String keyword) throws android.os.RemoteException;
    void startUpdate() throws android.os.RemoteException;
    void pauseUpdate() throws android.os.RemoteException;
}
