/*
 * Content URI for the table linking keywords to articles, under the base authority.
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class KeywordArticlesContract extends BaseContract {
  public static final Uri contentUri =
      Uri.withAppendedPath(BaseUris.baseUri, "keyword_articles");
}
