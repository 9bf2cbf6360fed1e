/*
 * Content URI for the keywords table: the base authority plus "keywords".
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class KeywordsContract extends BaseContract {
  public static final Uri contentUri =
      Uri.withAppendedPath(BaseUris.baseUri, "keywords");
}
