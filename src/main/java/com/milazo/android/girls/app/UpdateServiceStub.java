/*
 * Service-side Binder base for IUpdateService. The service subclasses it and implements the nine
 * methods, and onTransact decodes each incoming parcel into the matching call. asInterface is the
 * client's entry point: it returns the local stub within the same process and an
 * UpdateServiceProxy otherwise. The descriptor and transaction codes are package-visible because
 * UpdateServiceProxy writes the same values.
 */
package com.milazo.android.girls.app;

public abstract class UpdateServiceStub extends android.os.Binder implements com.milazo.android.girls.app.IUpdateService {
    /**
     * Token that enforceInterface checks for every call code; a parcel written for another
     * interface is refused with a SecurityException.
     */
    static final java.lang.String DESCRIPTOR = "com.milazo.android.girls.app.UpdateServiceBinder";
    /**
     * FIRST_CALL_TRANSACTION is 1, so codes run from 1 for has_fresh_categories to 9 for
     * unregister_callback.
     */
    static final int TRANSACTION_iUpdateService_has_fresh_categories = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_iUpdateService_sync_categories = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_iUpdateService_sync_rankings = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_iUpdateService_sync_keywords = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_iUpdateService_refresh_articles = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_iUpdateService_refresh_ranking_articles = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_iUpdateService_refresh_keyword_articles = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_iUpdateService_register_callback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_iUpdateService_unregister_callback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    public UpdateServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }
    public static com.milazo.android.girls.app.IUpdateService asInterface(android.os.IBinder iobj) {
        // A null binder yields null rather than a proxy.
        if ((iobj == null)) {
            return null;
        }
        android.os.IInterface iin = iobj.queryLocalInterface(DESCRIPTOR);
        // Within one process the stub itself is returned, and calls skip parceling entirely.
        if (((iin != null) && (iin instanceof com.milazo.android.girls.app.IUpdateService))) {
            return ((com.milazo.android.girls.app.IUpdateService)iin);
        }
        return new com.milazo.android.girls.app.UpdateServiceProxy(iobj);
    }
    public android.os.IBinder asBinder() {
        return this;
    }
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_iUpdateService_has_fresh_categories: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.hasFreshCategories();
                // Only this code writes a reply: the no-exception header, then the boolean as 1 or
                // 0, which is the layout UpdateServiceProxy.hasFreshCategories reads back.
                reply.writeNoException();
                reply.writeInt(((_result)?(1):(0)));
                return true;
            }
            case TRANSACTION_iUpdateService_sync_categories: {
                data.enforceInterface(DESCRIPTOR);
                // The remaining codes write nothing to reply, because the proxy sends them one-way
                // with no reply parcel; each returns true as soon as the method returns.
                this.syncCategories();
                return true;
            }
            case TRANSACTION_iUpdateService_sync_rankings: {
                data.enforceInterface(DESCRIPTOR);
                this.syncRankings();
                return true;
            }
            case TRANSACTION_iUpdateService_sync_keywords: {
                data.enforceInterface(DESCRIPTOR);
                this.syncKeywords();
                return true;
            }
            case TRANSACTION_iUpdateService_refresh_articles: {
                data.enforceInterface(DESCRIPTOR);
                int categoryCode;
                // Arguments follow the token in the order the proxy wrote them.
                categoryCode = data.readInt();
                this.refreshArticles(categoryCode);
                return true;
            }
            case TRANSACTION_iUpdateService_refresh_ranking_articles: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String ranking;
                ranking = data.readString();
                this.refreshRankingArticles(ranking);
                return true;
            }
            case TRANSACTION_iUpdateService_refresh_keyword_articles: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String keyword;
                keyword = data.readString();
                this.refreshKeywordArticles(keyword);
                return true;
            }
            case TRANSACTION_iUpdateService_register_callback: {
                data.enforceInterface(DESCRIPTOR);
                com.milazo.android.girls.app.UpdateCallback callback;
                // Turns the received binder back into an UpdateCallback. A null binder becomes a
                // null callback, and a remote binder gets a new proxy object on each call.
                callback = com.milazo.android.girls.app.UpdateServiceCallbackStub.asInterface(data.readStrongBinder());
                this.registerCallback(callback);
                return true;
            }
            case TRANSACTION_iUpdateService_unregister_callback: {
                data.enforceInterface(DESCRIPTOR);
                com.milazo.android.girls.app.UpdateCallback callback;
                callback = com.milazo.android.girls.app.UpdateServiceCallbackStub.asInterface(data.readStrongBinder());
                this.unregisterCallback(callback);
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
