/*
 * Maps day codes 0 to 8 to names, where 1 to 7 run Sunday to Saturday, and 0 and 8 name weekend
 * and weekday.
 */
package com.valvabex;

import java.util.HashMap;

final class WeekdayNames
  extends HashMap
{
  WeekdayNames()
  {
    put(0, "MMWeekend");
    put(1, "MMSunday");
    put(2, "MMMonday");
    put(3, "MMTuesday");
    put(4, "MMWednesday");
    put(5, "MMThursday");
    put(6, "MMFriday");
    put(7, "MMSaturday");
    put(8, "MMWeekday");
  }
}
