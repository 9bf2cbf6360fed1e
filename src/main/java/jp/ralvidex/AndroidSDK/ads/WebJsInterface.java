/*
 * Bridge object that a WebBanner page calls; a tap in the page is forwarded to the banner's
 * openClickTarget.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.content.Context;
import android.webkit.JavascriptInterface;

import jp.ralvidex.AndroidSDK.js.BaseJsInterface;

public class WebJsInterface extends BaseJsInterface {

    private Context context;
    final WebBanner outer;

    WebJsInterface(WebBanner webBanner, Context context2) {
        super();
        this.outer = webBanner;
        this.context = context2;
    }

    /** The banner page calls glamJs.click() when it is tapped. */
    @JavascriptInterface
    public void click() {
        // Runs on a WebView thread; openClickTarget moves the work through its handler.
        outer.openClickTarget();
    }
}
