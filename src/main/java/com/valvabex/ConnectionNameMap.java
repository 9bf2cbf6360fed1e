/*
 * Maps connection codes 0 to 3 to names, and any other code gets null.
 */
package com.valvabex;

import java.util.HashMap;

final class ConnectionNameMap
  extends HashMap
{
  ConnectionNameMap()
  {
    put(0, "MMNoConnection");
    put(1, "MMUnknownConnection");
    put(2, "MMCDNConnection");
    put(3, "MMWiFiConnection");
  }
}
