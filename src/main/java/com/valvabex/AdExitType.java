package com.valvabex;

import java.util.Map;

/** The AdEvent.adExit enum: its valid values 0 to 6 and their names in ExitReasonNames. */
final class AdExitType {
  static final IntRangeSet exitTypes = new IntRangeSet(0, 1, 2, 3, 4, 5, 6);
  static final Map exitNames = new ExitReasonNames();
}
