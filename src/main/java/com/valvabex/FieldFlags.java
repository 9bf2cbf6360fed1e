package com.valvabex;

import java.io.Serializable;

/** Whether each primitive field of an AdEvent was assigned. */
final class FieldFlags implements Serializable {
  boolean conn, lat, lon, alt, uCount, uDur, horizontalAccuracy, verticalAccuracy, adExit;
  boolean countHr, countDay, countMon, direction, directionAccuracy;
}
