package com.milazo.android.girls.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the UpdateCallback binder interface. Subclasses supply the callback methods.
 * This class only decodes incoming transactions and dispatches each one to the matching method.
 */
public abstract class UpdateServiceCallbackStub2 extends Binder implements UpdateCallback {
    private static final String DESCRIPTOR = "com.milazo.android.girls.app.UpdateServiceCallback";

    /**
     * Registering the descriptor lets queryLocalInterface hand this object back to callers in the
     * same process, so they call it directly instead of through a proxy.
     */
    public UpdateServiceCallbackStub2() {
        this.attachInterface(this, DESCRIPTOR);
    }

	/**
	 * A null binder gives null. A local object registered under DESCRIPTOR is returned as is. Any
	 * other binder is wrapped in a proxy that marshals every call.
	 */
	public static UpdateCallback asInterface(IBinder binder) {
	    if ((binder == null)) {
	        return null;
	    }
	    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
	    if (((iin != null) && (iin instanceof UpdateCallback))) {
	        return ((UpdateCallback) iin);
	    }
	    return new UpdateServiceCallbackProxy(binder);
	}

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case must read the same argument types, in the same order, that the proxy writes.
        // enforceInterface rejects a parcel whose leading token is not DESCRIPTOR.
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            // No reply is written here, because the proxy sends every call one-way with a null
            // reply parcel.
            case TRANSACTION_onUpdateStarted:
                data.enforceInterface(DESCRIPTOR);
                this.onUpdateStarted();
                return true;
            case TRANSACTION_onProgress:
                data.enforceInterface(DESCRIPTOR);
                this.onProgress(data.readInt());
                return true;
            case TRANSACTION_onKeywordChanged:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordChanged(data.readString());
                return true;
            case TRANSACTION_onUpdateFinished:
                data.enforceInterface(DESCRIPTOR);
                this.onUpdateFinished();
                return true;
            case TRANSACTION_onError:
                data.enforceInterface(DESCRIPTOR);
                this.onError(data.readInt());
                return true;
            case TRANSACTION_onItemUpdated:
                data.enforceInterface(DESCRIPTOR);
                this.onItemUpdated(data.readString());
                return true;
            case TRANSACTION_onUpdateCancelled:
                data.enforceInterface(DESCRIPTOR);
                this.onUpdateCancelled();
                return true;
            case TRANSACTION_onRankingUpdated:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingUpdated(data.readInt());
                return true;
            case TRANSACTION_onRankingChanged:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingChanged(data.readString());
                return true;
            case TRANSACTION_onUpdatePaused:
                data.enforceInterface(DESCRIPTOR);
                this.onUpdatePaused();
                return true;
            case TRANSACTION_onArticleUpdated:
                data.enforceInterface(DESCRIPTOR);
                this.onArticleUpdated(data.readString());
                return true;
            case TRANSACTION_onDataCleared:
                data.enforceInterface(DESCRIPTOR);
                this.onDataCleared();
                return true;
            case TRANSACTION_onWordUpdated:
                data.enforceInterface(DESCRIPTOR);
                this.onWordUpdated(data.readString());
                return true;
            case TRANSACTION_onSyncStarted:
                data.enforceInterface(DESCRIPTOR);
                this.onSyncStarted();
                return true;
            case TRANSACTION_onSyncItem:
                data.enforceInterface(DESCRIPTOR);
                this.onSyncItem(data.readString());
                return true;
            case TRANSACTION_onSyncFinished:
                data.enforceInterface(DESCRIPTOR);
                this.onSyncFinished();
                return true;
            case TRANSACTION_onRetry:
                data.enforceInterface(DESCRIPTOR);
                this.onRetry();
                return true;
            case TRANSACTION_onIdle:
                data.enforceInterface(DESCRIPTOR);
                this.onIdle();
                return true;
        }
        // Codes not handled above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * The proxy looks up its codes here too. Offsets 0 to 17 are each used once, so a code must
     * stay unique and unchanged while any peer may still send the old value.
     */
    static final int TRANSACTION_onUpdateStarted = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_onKeywordChanged = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_onUpdateFinished = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_onItemUpdated = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_onUpdateCancelled = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onRankingUpdated = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_onRankingChanged = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_onUpdatePaused = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onArticleUpdated = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_onDataCleared = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onWordUpdated = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_onSyncStarted = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onSyncItem = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_onSyncFinished = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onRetry = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onIdle = (IBinder.FIRST_CALL_TRANSACTION + 8);
}
