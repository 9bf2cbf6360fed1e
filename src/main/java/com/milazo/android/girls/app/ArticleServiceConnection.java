/*
 * Binds the article list fragment to the update service: on connect it stores the service
 * interface on the fragment and registers the fragment's callback, and on disconnect it clears
 * that interface.
 */
package com.milazo.android.girls.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.milazo.android.girls.database.PeachyLog;

/*
 * Connects the article list fragment to the update service and registers
 * its callback.
 */
class ArticleServiceConnection implements ServiceConnection {
  final ArticleListFragment fragment;
  ArticleServiceConnection(final ArticleListFragment object) {
    fragment = object;
  }
  
    @Override
    public void onServiceConnected(final ComponentName name,
                                   final IBinder service) {
      fragment.updateService = UpdateServiceStub.asInterface(service);
      try {
        fragment.updateService.registerCallback(fragment.serviceCallback);
      } catch (RemoteException e) {
        PeachyLog.warnThrowable(e);
        // A failed registration clears the interface as well, so the fragment holds a service only
        // while its callback is registered.
        fragment.updateService = null;
      }
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
      fragment.updateService = null;
    }
  }
