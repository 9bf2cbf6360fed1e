/*
 * Sends update callbacks to another Binder object. Each method takes a pooled Parcel and writes
 * the interface descriptor, then its int or String argument if it has one. It sends the parcel to
 * the remote object as a one-way transaction, keyed by a code from UpdateServiceCallbackStub.
 * There is no reply parcel, so calls return without waiting for the receiver. Most methods rethrow
 * RemoteException unchecked through sneakyThrow; the four that declare it let it propagate. Every
 * parcel is recycled in a finally block.
 */
package com.milazo.android.girls.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class UpdateServiceCallbackProxy implements UpdateCallback {
    /**
     * By Binder convention the receiver reads the interface token first and checks it against its
     * own descriptor, so both ends must use this exact string.
     */
    private static final String DESCRIPTOR = "com.milazo.android.girls.app.UpdateServiceCallback";
    
	/**
	 * Every transaction goes to this Binder; it is set only in the constructor.
	 */
	private IBinder remote;

    UpdateServiceCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Returns the wrapped remote Binder itself rather than this proxy object.
     */
    public IBinder asBinder() {
        return remote;
    }

    public void onCategoriesLoaded() {
        // Parcel.obtain takes a parcel from a shared pool, and the finally block below returns it
        // even when transact throws.
        Parcel dataParcel = Parcel.obtain();
        try {
        	dataParcel.writeInterfaceToken(DESCRIPTOR);
        	// FLAG_ONEWAY with a null reply parcel hands the data off and returns, so the remote
        	// method's result and exceptions never come back here.
        	remote.transact(UpdateServiceCallbackStub.TRANSACTION_onCategoriesLoaded, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // sneakyThrow always throws, so it never returns; the outer throw only tells the
            // compiler that the method ends here.
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            // After recycle the parcel belongs to the pool again and must not be read or written.
            dataParcel.recycle();
        }
    }

    public void onArticlesLoaded(int categoryCode) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            // The token is written before the argument, and the receiver must read them in the
            // same order; swapping these writes would misalign what it reads.
            dataParcel.writeInt(categoryCode);
            // For example, onArticlesLoaded(3) sends the descriptor token followed by the int 3,
            // under TRANSACTION_onArticlesLoaded.
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onArticlesLoaded, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onRankingArticlesLoaded(String ranking) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            // A null ranking is written as a null string, and readString on the stub side returns
            // null for it.
            dataParcel.writeString(ranking);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onRankingArticlesLoaded, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onCategoriesLoadCanceled() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onCategoriesLoadCanceled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onArticlesLoadCanceled(int categoryCode) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeInt(categoryCode);
            // Same layout as onArticlesLoaded, so the receiver tells a load from a cancel only by
            // the transaction code.
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onArticlesLoadCanceled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }
    
    /**
     * Same layout as onRankingArticlesLoaded; a null ranking is carried as a null string in the
     * same way.
     */
    public void onRankingArticlesLoadCanceled(String ranking) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(ranking);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onRankingArticlesLoadCanceled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onCategoriesLoadFailed() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onCategoriesLoadFailed, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onArticlesLoadFailed(int categoryCode) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeInt(categoryCode);
            // Example: onArticlesLoadFailed(0) sends the token and 0 under the failure code, with
            // the same payload shape a successful load would send.
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onArticlesLoadFailed, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onRankingArticlesLoadFailed(String ranking) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(ranking);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onRankingArticlesLoadFailed, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Notifications with no argument carry only the descriptor token.
     */
    public void onRankingsLoaded() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onRankingsLoaded, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }
    
    /**
     * The keyword is written as a nullable string, in the same slot that the ranking methods use.
     */
    public void onKeywordArticlesLoaded(String keyword) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(keyword);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onKeywordArticlesLoaded, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Declares RemoteException instead of catching it, so callers must handle it; the parcel is
     * still recycled on that path.
     */
    public void onRankingsLoadCanceled() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onRankingsLoadCanceled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onKeywordArticlesLoadCanceled(String keyword) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(keyword);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onKeywordArticlesLoadCanceled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Declares RemoteException and lets it propagate, as onRankingsLoadCanceled does.
     */
    public void onRankingsLoadFailed() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onRankingsLoadFailed, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }
    
    public void onKeywordArticlesLoadFailed(String keyword) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(keyword);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onKeywordArticlesLoadFailed, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onKeywordsLoaded() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            // The token alone fills the parcel; a RemoteException takes the same unchecked rethrow
            // path as the methods above.
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onKeywordsLoaded, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Like onRankingsLoadCanceled, this declares RemoteException and lets it reach the caller
     * directly, recycling the parcel first.
     */
    public void onKeywordsLoadCanceled() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onKeywordsLoadCanceled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Propagates RemoteException the same way; a one-way transact can still throw, for example
     * DeadObjectException when the remote process has died.
     */
    public void onKeywordsLoadFailed() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub.TRANSACTION_onKeywordsLoadFailed, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time. With T inferred
        // as RuntimeException at each call site, the compiler asks for no throws clause, and the
        // original RemoteException reaches the caller unchanged.
        throw (T) thrown;
    }
}
