package com.milazo.android.girls.app;

/**
 * Client-side marshaller. Every method writes the interface token first, because the stub's
 * enforceInterface rejects parcels without it.
 */
class UpdateServiceProxy implements com.milazo.android.girls.app.IUpdateService {
    private android.os.IBinder remote;
    UpdateServiceProxy(android.os.IBinder remote) {
        this.remote = remote;
    }
    public android.os.IBinder asBinder() {
        return remote;
    }
    public void setInterval(int min) throws android.os.RemoteException {
        // Parcels come from a pool; recycling them in finally returns them even when transact
        // throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            _data.writeInt(min);
            // FLAG_ONEWAY with a null reply: the call returns without waiting, and anything the
            // service method throws never reaches this caller.
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_set_interval, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void registerCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            // A null callback travels as a null binder.
            _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_register_callback, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void setKeyword(java.lang.String keyword) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            _data.writeString(keyword);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_set_keyword, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    /**
     * The only two-way call: it blocks until the service replies.
     */
    public boolean isUpdateDue() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_is_update_due, _data, _reply, 0);
            // Rethrows a failure reported by the service before the result is read; a nonzero int
            // means true.
            _reply.readException();
            _result = (0 != _reply.readInt());
        } finally {
            // Both parcels are recycled, reply first, whether or not the transaction succeeded.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
    public void cancelUpdate() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_cancel_update, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void unregisterCallback(com.milazo.android.girls.app.UpdateCallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_unregister_callback, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void removeKeyword(java.lang.String keyword) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            _data.writeString(keyword);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_remove_keyword, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void startUpdate() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_start_update, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
    public void pauseUpdate() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(com.milazo.android.girls.app.UpdateServiceStub.DESCRIPTOR);
            remote.transact(com.milazo.android.girls.app.UpdateServiceStub.TRANSACTION_iUpdateService_pause_update, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
}
