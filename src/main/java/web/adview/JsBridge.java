package web.adview;

class JsBridge {

	final AdWebView adWebView;
	/**
	 * Constructor
	 * @param adWebView
	 */
	JsBridge(final AdWebView adWebView) {
		this.adWebView = adWebView;
	}

}
