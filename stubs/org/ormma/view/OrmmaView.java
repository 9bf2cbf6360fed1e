/*
 * Stand-in for the ORMMA rich-media SDK's ad web view (this obfuscated name), which no registry
 * serves: a WebView that shows an ad creative.
 */
package org.ormma.a;

import android.content.Context;
import android.webkit.WebView;

public class b_2 extends WebView {
    public b_2(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Shows the creative's HTML. */
    public void b(String creative) {
        loadDataWithBaseURL(null, creative, "text/html", "utf-8", null);
    }
}
