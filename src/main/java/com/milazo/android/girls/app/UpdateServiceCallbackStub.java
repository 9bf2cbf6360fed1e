/*
 * Receiving end of UpdateCallback over Binder: a client subclasses it, implements the
 * notifications and hands the object to registerCallback. onTransact checks each incoming parcel's
 * interface token, reads the single int or String argument if there is one, and calls the matching
 * method. No reply data is written for any notification. asInterface works the other way for the
 * service, turning a received binder into an UpdateCallback: either this local object or an
 * UpdateServiceCallbackProxy.
 */
package com.milazo.android.girls.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UpdateServiceCallbackStub extends Binder implements UpdateCallback {
    /**
     * Interface token the sending side must write first in every parcel; enforceInterface rejects
     * a mismatch with a SecurityException.
     */
    private static final String DESCRIPTOR = "com.milazo.android.girls.app.UpdateServiceCallback";

    public UpdateServiceCallbackStub() {
        // Attaching under DESCRIPTOR is what lets queryLocalInterface find this object when the
        // binder is used in the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

	public static UpdateCallback asInterface(IBinder binder) {
	    // A null binder, as produced when registerCallback is given null, comes back as null.
	    if ((binder == null)) {
	        return null;
	    }
	    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
	    // In the same process the object is returned as is, so calls are plain Java calls with no
	    // parceling; any other binder gets a new proxy.
	    if (((iin != null) && (iin instanceof UpdateCallback))) {
	        return ((UpdateCallback) iin);
	    }
	    return new UpdateServiceCallbackProxy(binder);
	}

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Standard code asking which interface this binder implements; the answer is the
            // descriptor.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onCategoriesLoaded:
                data.enforceInterface(DESCRIPTOR);
                this.onCategoriesLoaded();
                return true;
            case TRANSACTION_onArticlesLoaded:
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read after the token, in the order the sender wrote them; here
                // that is a single int category code.
                this.onArticlesLoaded(data.readInt());
                return true;
            case TRANSACTION_onRankingArticlesLoaded:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingArticlesLoaded(data.readString());
                return true;
            case TRANSACTION_onCategoriesLoadCanceled:
                data.enforceInterface(DESCRIPTOR);
                this.onCategoriesLoadCanceled();
                return true;
            case TRANSACTION_onArticlesLoadCanceled:
                data.enforceInterface(DESCRIPTOR);
                this.onArticlesLoadCanceled(data.readInt());
                return true;
            case TRANSACTION_onRankingArticlesLoadCanceled:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingArticlesLoadCanceled(data.readString());
                return true;
            case TRANSACTION_onCategoriesLoadFailed:
                data.enforceInterface(DESCRIPTOR);
                this.onCategoriesLoadFailed();
                return true;
            case TRANSACTION_onArticlesLoadFailed:
                data.enforceInterface(DESCRIPTOR);
                this.onArticlesLoadFailed(data.readInt());
                return true;
            case TRANSACTION_onRankingArticlesLoadFailed:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingArticlesLoadFailed(data.readString());
                return true;
            case TRANSACTION_onRankingsLoaded:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingsLoaded();
                return true;
            case TRANSACTION_onKeywordArticlesLoaded:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordArticlesLoaded(data.readString());
                return true;
            case TRANSACTION_onRankingsLoadCanceled:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingsLoadCanceled();
                return true;
            case TRANSACTION_onKeywordArticlesLoadCanceled:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordArticlesLoadCanceled(data.readString());
                return true;
            case TRANSACTION_onRankingsLoadFailed:
                data.enforceInterface(DESCRIPTOR);
                this.onRankingsLoadFailed();
                return true;
            case TRANSACTION_onKeywordArticlesLoadFailed:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordArticlesLoadFailed(data.readString());
                return true;
            case TRANSACTION_onKeywordsLoaded:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordsLoaded();
                return true;
            case TRANSACTION_onKeywordsLoadCanceled:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordsLoadCanceled();
                return true;
            case TRANSACTION_onKeywordsLoadFailed:
                data.enforceInterface(DESCRIPTOR);
                this.onKeywordsLoadFailed();
                return true;
        }
        // Codes not listed fall back to Binder's default handling, which answers the other
        // standard codes and returns false otherwise.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Codes come in blocks of three (loaded, canceled, failed): categories 0–2, rankings 3–5,
     * keywords 6–8, articles 9–11, ranking articles 12–14 and keyword articles 15–17.
     * FIRST_CALL_TRANSACTION is 1, so onArticlesLoadFailed travels as 1 + 11 = 12. Sender and
     * receiver must use identical numbers, so renumbering breaks any peer built with the old
     * values.
     */
    static final int TRANSACTION_onCategoriesLoaded = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onArticlesLoaded = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_onRankingArticlesLoaded = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_onCategoriesLoadCanceled = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onArticlesLoadCanceled = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_onRankingArticlesLoadCanceled = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_onCategoriesLoadFailed = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onArticlesLoadFailed = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_onRankingArticlesLoadFailed = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_onRankingsLoaded = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onKeywordArticlesLoaded = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_onRankingsLoadCanceled = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onKeywordArticlesLoadCanceled = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_onRankingsLoadFailed = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onKeywordArticlesLoadFailed = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_onKeywordsLoaded = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onKeywordsLoadCanceled = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onKeywordsLoadFailed = (IBinder.FIRST_CALL_TRANSACTION + 8);
}
