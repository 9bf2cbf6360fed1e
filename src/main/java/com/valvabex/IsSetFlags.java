package com.valvabex;

import java.io.Serializable;

/** Whether each primitive field of an Event was assigned. */
final class IsSetFlags implements Serializable {
  boolean conn, countHr, countDay, countMon, lat, lon, alt, uCount, uDur;
  boolean horizontalAccuracy, verticalAccuracy, direction, directionAccuracy;
}
