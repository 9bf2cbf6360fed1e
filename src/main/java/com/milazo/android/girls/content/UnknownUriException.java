/*
 * Unchecked exception the provider throws for URIs its matcher does not recognize.
 */
package com.milazo.android.girls.content;

import android.net.Uri;

public class UnknownUriException extends UnsupportedOperationException {
  public UnknownUriException(Uri uri) {
    super("Unknown URI (" + uri + ")");
  }
}
