/*
 * Background loader that fetches the latest headline item with an image from HeadlineApi;
 * onStartLoading forces a fresh fetch each time loading starts, and no earlier result is kept
 * here.
 */
package com.milazo.android.girls.app;

import android.content.Context;

import com.milazo.android.girls.api.HeadlineApi;
import com.milazo.android.girls.model.DisplayItem;
import com.milazo.android.girls.database.PeachyLog;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

class NetworkDataLoader extends android.support.v4.content.AsyncTaskLoader {

    public NetworkDataLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return loadResult();
    }

    public DisplayItem loadResult() {
        HeadlineApi api = new HeadlineApi();
        DisplayItem item = null;
        try {
            // Protocol and I/O errors are logged and leave item null, so receivers of the result
            // must handle null.
            item = api.fetchLatestWithImage();
        }
        catch (ClientProtocolException e) {
            PeachyLog.warnThrowable(e);
        }
        catch (IOException e) {
            PeachyLog.warnThrowable(e);
        }
        return item;
    }
    

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }
}
