package com.milazo.android.girls.app;

import android.content.Context;

import com.milazo.android.girls.api.HeadlineApi;
import com.milazo.android.girls.model.DisplayItem;
import com.milazo.android.girls.util.AppLog;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * Loader that fetches one headline item through HeadlineApi and returns it as its result.
 */
class NetworkDataLoader extends android.support.v4.a.a_2 {

    public NetworkDataLoader(Context context) {
        super(context);
    }

    @Override
    public Object d() {
        return loadResult();
    }

    /**
     * Returns null when the fetch throws; both exceptions are logged as warnings, so callers must
     * treat null as a failed fetch.
     */
    public DisplayItem loadResult() {
        HeadlineApi api = new HeadlineApi();
        DisplayItem item = null;
        try {
            item = api.fetchLatestWithImage();
        }
        catch (ClientProtocolException e) {
            AppLog.warnThrowable(e);
        }
        catch (IOException e) {
            AppLog.warnThrowable(e);
        }
        return item;
    }
    

    @Override
    public void g() {
        super.g();
        o();
    }
}
