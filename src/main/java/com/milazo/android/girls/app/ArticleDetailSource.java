/*
 * Lists what the article detail view reads: first and last position flags, URL, list type and
 * article.
 */
package com.milazo.android.girls.app;

import com.milazo.android.girls.model.Article;

public interface ArticleDetailSource {
	public boolean isFirstArticle();
	public boolean isLastArticle();
	public String getArticleUrl();
	public ArticleListType getListType();
	public Article getArticle();
}
