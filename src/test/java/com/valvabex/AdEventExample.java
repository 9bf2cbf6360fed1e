package com.valvabex;

import java.util.Arrays;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * The library's example: builds an AdEvent, writes it with TBinaryProtocol, reads it back and
 * prints it. Run: mvn -q test-compile exec:java -Dexec.mainClass=com.valvabex.AdEventExample
 * -Dexec.classpathScope=test
 */
public class AdEventExample {
  public static void main(String[] args) throws Exception {
    AdEvent event = new AdEvent();
    event.setEventID("ev-1");
    event.setKey("banner");
    event.setConn(3);
    event.setAdExit(2);
    event.setLat(35.68);
    event.setStringValues(Arrays.asList(new StringValue("slot", "list")));

    TMemoryBuffer buffer = new TMemoryBuffer(256);
    event.write(new TBinaryProtocol(buffer));
    System.out.println("wrote " + buffer.length() + " bytes");

    AdEvent back = new AdEvent();
    back.read(new TBinaryProtocol(buffer));
    System.out.println(back);
    System.out.println("equal: " + back.equals(event));
  }
}
