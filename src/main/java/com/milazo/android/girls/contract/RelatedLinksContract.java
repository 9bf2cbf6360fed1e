/*
 * Content URI for the related_links table: the base authority plus "related_links".
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class RelatedLinksContract extends BaseContract {
  public static final Uri contentUri =
      Uri.withAppendedPath(BaseUris.baseUri, "related_links");
}
