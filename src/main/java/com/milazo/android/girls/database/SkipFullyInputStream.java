/*
 * Makes skip try to skip the full count. It loops over the wrapped stream's skip. When that
 * returns 0, it reads one byte to tell a stall from end of stream. It returns the bytes actually
 * skipped, which is less than requested only at end of stream.
 */
package com.milazo.android.girls.database;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @see java.io.InputStream#skip
 */
public class SkipFullyInputStream extends FilterInputStream {
  public SkipFullyInputStream(InputStream is) {
    super(is);
  }

  @Override
  public long skip(long size) throws IOException {
    long partial = 0;
    while (partial < size) {
      long n = in.skip(size - partial);
      if (n == 0) {
        // read() returning -1 means end of stream; otherwise the byte read counts as one skipped.
        if (read() < 0) break;
        n = 1;
      }
      partial += n;
    }
    return partial;
  }
}
