/*
 * Content URI for the table linking rankings to articles, under the base authority.
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class RankingArticlesContract extends BaseContract {
  public static final Uri contentUri =
      Uri.withAppendedPath(BaseUris.baseUri, "ranking_articles");
}
