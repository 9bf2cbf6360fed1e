/*
 * Content authority shared by every contract URI and by the provider's URI matcher.
 */
package com.milazo.android.girls.contract;

import android.net.Uri;

public final class BaseUris {
  public static final Uri baseUri = Uri.parse("content://com.milazo.android.girls.data");
}
