package com.valvabex;

import java.util.Map;

public class NetworkConstants
{
  // Connection type values, with their names in ConnectionNameMap
  public static final IntRangeSet connectionTypes = new IntRangeSet(new int[] { 0, 1, 2, 3 });
  /**
   * The keys are boxed Integer, so look names up with an int key; a long key finds nothing.
   */
  public static final Map connectionNames;
  
  static
  {
    connectionNames = new ConnectionNameMap();
  }
}
