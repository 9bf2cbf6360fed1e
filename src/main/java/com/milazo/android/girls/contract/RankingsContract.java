/*
 * Content URI for the rankings table: the base authority plus "rankings".
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class RankingsContract extends BaseContract {
  public static final Uri contentUri =
    Uri.withAppendedPath(BaseUris.baseUri, "rankings");
}
