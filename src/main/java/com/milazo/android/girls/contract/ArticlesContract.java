/*
 * Content URI for the articles table: the base authority plus "articles".
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class ArticlesContract extends BaseContract {
  public static final Uri contentUri = Uri.withAppendedPath(BaseUris.baseUri, "articles");
}
