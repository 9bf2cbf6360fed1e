/*
 * Content URI for the categories table: the base authority plus "categories".
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class CategoriesContract extends BaseContract {
  public static final Uri contentUri =
      Uri.withAppendedPath(BaseUris.baseUri, "categories");
}
