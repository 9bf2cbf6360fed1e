/*
 * Stand-in for the ORMMA rich-media SDK's ad web view, which no registry serves: a WebView that
 * shows an ad creative.
 */
package org.ormma.view;

import android.content.Context;
import android.webkit.WebView;

public class OrmmaView extends WebView {
    public OrmmaView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Shows the creative's HTML. */
    public void loadHtmlData(String creative) {
        loadDataWithBaseURL(null, creative, "text/html", "utf-8", null);
    }
}
