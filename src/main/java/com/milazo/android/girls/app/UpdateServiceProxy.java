/*
 * Client-side IUpdateService that turns each call into a Binder transaction on the service's
 * binder. Each method obtains a Parcel, writes UpdateServiceStub.DESCRIPTOR as the token, appends
 * its argument, sends it with the matching UpdateServiceStub code and recycles the parcel in
 * finally. The write order here must therefore match the read order in
 * UpdateServiceStub.onTransact. Eight methods pass a null reply parcel with FLAG_ONEWAY, and
 * hasFreshCategories alone waits for and decodes a reply.
 */
package com.milazo.android.girls.app;

class UpdateServiceProxy implements com.milazo.android.girls.app.IUpdateService {
    /**
     * Created by UpdateServiceStub.asInterface when the binder is not local; asBinder hands it
     * back unchanged.
     */
    private android.os.IBinder remote;
    UpdateServiceProxy(android.os.IBinder remote) {
        this.remote = remote;
    }
    public android.os.IBinder asBinder() {
        return remote;
    }
    public void refreshArticles(int categoryCode) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            _data.writeInt(categoryCode);
            // With FLAG_ONEWAY, transact returns once the parcel is sent, so an exception inside
            // the service's refreshArticles never reaches this caller. A dead binder can still
            // raise a RemoteException here.
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_refresh_articles, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void registerCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            // Sends the callback's own binder, or null; the service rebuilds an UpdateCallback
            // from it with UpdateServiceCallbackStub.asInterface.
            _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_register_callback, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void refreshRankingArticles(java.lang.String ranking) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            // writeString accepts null, and it reads back as null on the other side.
            _data.writeString(ranking);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_refresh_ranking_articles, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public boolean hasFreshCategories() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            // Flags 0 makes this a synchronous call that blocks until the stub has written its
            // reply.
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_has_fresh_categories, _data, _reply, 0);
            // The reply starts with the header written by writeNoException, so it must be read
            // before the int; an exception the service reported is rethrown here.
            _reply.readException();
            // The stub encodes the boolean as 1 or 0, and any nonzero value reads as true.
            _result = (0 != _reply.readInt());
        } finally {
            // Both parcels go back to the pool even when transact or readException throws, in
            // which case no result is returned.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
    public void syncCategories() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_sync_categories, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void unregisterCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            // Sends the same binder that registerCallback sent for this callback object.
            _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_unregister_callback, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void refreshKeywordArticles(java.lang.String keyword) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            _data.writeString(keyword);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_refresh_keyword_articles, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void syncRankings() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_sync_rankings, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void syncKeywords() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_sync_keywords, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
}
