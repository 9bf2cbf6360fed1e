package com.milazo.android.girls.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Caller side of UpdateCallback. Each method becomes a one-way transaction on remote, so it
 * returns without waiting for the receiver and gets no result back from it.
 */
class UpdateServiceCallbackProxy implements UpdateCallback {
    private static final String DESCRIPTOR = "com.milazo.android.girls.app.UpdateServiceCallback";
    
	/**
	 * Set once at construction; every call goes through this binder.
	 */
	private IBinder remote;

    UpdateServiceCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    /**
     * Every method follows the same pattern. It obtains a parcel, writes the token, writes any
     * arguments and sends with FLAG_ONEWAY and no reply. The finally block recycles the parcel
     * even when transact throws.
     */
    public void onUpdateStarted() {
        Parcel dataParcel = Parcel.obtain();
        try {
        	// The stub reads this token before any argument, so it must be written first.
        	dataParcel.writeInterfaceToken(DESCRIPTOR);
        	remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onUpdateStarted, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is checked, but this method declares none. sneakyThrow rethrows the
            // same exception object, so callers still receive a RemoteException at runtime.
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onProgress(int finished) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            // The stub reads this back with readInt, so the type and position must match.
            dataParcel.writeInt(finished);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onProgress, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onKeywordChanged(String keyword) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            // A null keyword is written as a null string, and readString on the stub side returns
            // null for it.
            dataParcel.writeString(keyword);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onKeywordChanged, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onUpdateFinished() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onUpdateFinished, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onError(int code) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeInt(code);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onError, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }
    
    public void onItemUpdated(String word) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(word);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onItemUpdated, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onUpdateCancelled() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onUpdateCancelled, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onRankingUpdated(int size) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeInt(size);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onRankingUpdated, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onRankingChanged(String path) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(path);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onRankingChanged, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onUpdatePaused() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onUpdatePaused, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }
    
    public void onArticleUpdated(String article) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(article);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onArticleUpdated, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Unlike the undeclared methods, this one declares RemoteException and lets it propagate as
     * is.
     */
    public void onDataCleared() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onDataCleared, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onWordUpdated(String word) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(word);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onWordUpdated, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Declares RemoteException and lets it propagate, as onDataCleared does.
     */
    public void onSyncStarted() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onSyncStarted, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }
    
    public void onSyncItem(String word) {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            dataParcel.writeString(word);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onSyncItem, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    public void onSyncFinished() {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onSyncFinished, dataParcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw UpdateServiceCallbackProxy.<RuntimeException>sneakyThrow(e);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Declares RemoteException and lets it propagate unchanged.
     */
    public void onRetry() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onRetry, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Declares RemoteException and lets it propagate unchanged.
     */
    public void onIdle() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        try {
            dataParcel.writeInterfaceToken(DESCRIPTOR);
            remote.transact(UpdateServiceCallbackStub2.TRANSACTION_onIdle, dataParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            dataParcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The RuntimeException return
        // type only lets callers write throw sneakyThrow(e); it never returns normally.
        throw (T) thrown;
    }
}
