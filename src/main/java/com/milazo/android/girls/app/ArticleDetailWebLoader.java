/*
 * Starts loading a URL in the fragment's web view and, when a container is given, adds that view
 * to it.
 */
package com.milazo.android.girls.app;

import android.view.ViewGroup;

class ArticleDetailWebLoader implements Runnable {
	final ArticleDetailFragment fragment;
	private final String url;
	private final ViewGroup container; 
	
	ArticleDetailWebLoader(ArticleDetailFragment f, String url, ViewGroup c) {
		this.fragment = f;
		this.url = url;
		this.container = c;
	}
	
	@Override
	public void run() {
		// Loading starts before the view is attached, and it still runs when the container is
		// null.
		fragment.webView.loadUrl(this.url);
		
		if(null != this.container) {
			this.container.addView(fragment.webView);
		}
	}
	
}
