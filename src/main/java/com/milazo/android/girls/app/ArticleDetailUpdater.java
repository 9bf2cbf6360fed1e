/*
 * Finishes showing an article on a run: attaches the fragment's web view to the given container,
 * sets the next and previous buttons from the fragment's first and last flags, and marks the
 * article read through MainActivity.
 */
package com.milazo.android.girls.app;

import android.view.ViewGroup;

import com.milazo.android.girls.model.Article;

class ArticleDetailUpdater implements Runnable {
	final ArticleDetailFragment fragment;
	private final ViewGroup container;
	private final Article article;
	
	ArticleDetailUpdater(ArticleDetailFragment f, ViewGroup c, Article a) {
		this.fragment = f;
		this.container = c;
		this.article = a;
	}
	
	@Override
	public void run() {
		// A null container skips only the attach step; the buttons and the read mark still update.
		if(null != this.container) {
			this.container.addView(fragment.webView);
		}
		fragment.nextButton.setEnabled(!fragment.article.isFirstArticle());
		fragment.prevButton.setEnabled(!fragment.article.isLastArticle());
		
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.markArticleRead(this.article);
	}
	
}
