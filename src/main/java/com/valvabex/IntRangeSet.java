package com.valvabex;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The valid values of an enum field: validate() refuses a field whose value is not in the set.
 */
public final class IntRangeSet implements Serializable {
  private final int[] values;

  public IntRangeSet(int... values) {
    this.values = values.clone();
    Arrays.sort(this.values);
  }

  public boolean contains(int value) {
    return Arrays.binarySearch(values, value) >= 0;
  }
}
