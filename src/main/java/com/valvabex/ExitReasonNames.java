/*
 * Maps exit reason codes 0 to 6 to name strings, and any other code looks up null.
 */
package com.valvabex;

import java.util.HashMap;

final class ExitReasonNames
  extends HashMap
{
  ExitReasonNames()
  {
    put(0, "MMExitUnkown");
    put(1, "MMAdClickthrough");
    put(2, "MMAdSkipped");
    put(3, "MMAdExited");
    put(4, "MMAdAppTerminated");
    put(5, "MMAdAdTimeout");
    put(6, "MMAppCrash");
  }
}
