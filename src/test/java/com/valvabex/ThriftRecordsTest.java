/*
 * Checks the Thrift records AdEvent and Event: round trips through the binary and compact
 * protocols, Java serialization, copies, enum checks on write, and tolerance of unknown or
 * mistyped fields on read. adEvent() and event() build records that mix scalars, maps and lists of
 * nested structs. roundTrip writes one record into a memory buffer and reads it into an empty one
 * through the same protocol.
 */
package com.valvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class ThriftRecordsTest {

  static AdEvent adEvent() {
    AdEvent event = new AdEvent();
    event.setEventID("ev-1");
    event.setKey("banner");
    event.setAdID("ad-9");
    event.setConn(3);
    event.setAdExit(2);
    event.setLat(35.5);
    event.setCountHr((short) 4);
    Map<String, String> dict = new HashMap<>();
    dict.put("a", "b");
    event.setUDict(dict);
    Map<String, Short> counts = new HashMap<>();
    counts.put("http://x/", (short) 2);
    event.setUrlCounts(counts);
    event.setStringValues(new ArrayList<>(Arrays.asList(new StringValue("slot", "list"))));
    event.setNumericValues(new ArrayList<>(Arrays.asList(new NumericValue("w", 320))));
    event.setBreadcrumbs(new ArrayList<>(Arrays.asList(new Breadcrumb((short) 1, 2.5, "t0"))));
    event.setVisitedAdEventLinks(
        new ArrayList<>(Arrays.asList(new AdEventLink((short) 7, "http://y/", (short) 3))));
    event.setDurationValues(new ArrayList<>(Arrays.asList(new NumericValue("view", 1.5))));
    event.setAdSlotName("top");
    return event;
  }

  static Event event() {
    Event event = new Event();
    event.setEventID("e");
    event.setConn(1);
    event.setLon(139.7);
    event.setUCount((short) 2);
    event.setStringValues(new ArrayList<>(Arrays.asList(new StringValue("k", "v"))));
    event.setNumericValues(new ArrayList<>(Arrays.asList(new NumericValue("n", 1))));
    return event;
  }

  /**
   * The writer and reader share one TMemoryBuffer, so the read consumes what the write produced.
   * The compact flag chooses the protocol for both sides; mixing protocols would not read back.
   */
  static <T extends TSerializable> T roundTrip(TSerializable out, T in, boolean compact)
      throws Exception {
    TMemoryBuffer buffer = new TMemoryBuffer(512);
    out.write(compact ? new TCompactProtocol(buffer) : new TBinaryProtocol(buffer));
    in.read(compact ? new TCompactProtocol(buffer) : new TBinaryProtocol(buffer));
    return in;
  }

  @Test
  public void recordsWithListsAndMapsReadBackEqual() throws Exception {
    AdEvent adEvent = adEvent();
    assertEquals(adEvent, roundTrip(adEvent, new AdEvent(), false));
    assertEquals(adEvent, roundTrip(adEvent, new AdEvent(), true));
    // toString renders conn by enum name and number, so the value 3 must map to MMWiFiConnection.
    assertTrue(roundTrip(adEvent, new AdEvent(), false).toString()
        .contains("conn:MMWiFiConnection (3)"));
    Event event = event();
    assertEquals(event, roundTrip(event, new Event(), false));
  }

  @Test
  public void aRecordWithListElementsSurvivesJavaSerialization() throws Exception {
    // Java serialization must restore the nested list elements, and the restored record must still
    // write through Thrift and read back equal.
    AdEvent adEvent = adEvent();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(adEvent);
    }
    AdEvent read = (AdEvent) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals(adEvent, read);
    assertEquals(adEvent, roundTrip(read, new AdEvent(), false));
  }

  @Test
  public void aCopyEqualsItsOriginalAndIsIndependent() {
    AdEvent original = adEvent();
    List<StringValue> values = new ArrayList<>(Arrays.asList(new StringValue("slot", "list")));
    original.setStringValues(values);
    AdEvent copy = original.copy();
    assertEquals(original, copy);
    // setStringValues keeps the caller's list, so adding to values changes the original. The copy
    // stays unchanged, which shows that copy() built its own list. Setting the copy's key likewise
    // leaves the original's key alone.
    values.add(new StringValue("more", "x"));
    assertNotEquals(original, copy);
    copy.setKey("other");
    assertEquals("banner", original.getKey());

    Event event = event();
    Event eventCopy = event.deepCopy();
    assertEquals(event, eventCopy);
    eventCopy.setConn(2);
    assertNotEquals(event, eventCopy);
  }

  /**
   * The setters accept the out-of-range values: conn 9 and adExit 7 on AdEvent, conn 4 on Event.
   * write must then throw TProtocolException with "invalid value", so the range check happens at
   * serialization.
   */
  @Test
  public void validateRefusesOutOfRangeEnums() throws Exception {
    AdEvent badConn = adEvent();
    badConn.setConn(9);
    AdEvent badExit = adEvent();
    badExit.setAdExit(7);
    Event badEvent = event();
    badEvent.setConn(4);
    for (TSerializable bad : new TSerializable[] {badConn, badExit, badEvent}) {
      try {
        bad.write(new TBinaryProtocol(new TMemoryBuffer(64)));
        fail("wrote " + bad);
      } catch (TProtocolException expected) {
        assertTrue(expected.getMessage().contains("invalid value"));
      }
    }
  }

  @Test
  public void anUnknownFieldIsSkipped() throws Exception {
    // Hand-writes an AdEvent stream: field 99 is unknown, field 2 (key) is a string as expected,
    // and field 5 (conn) is sent as a string (type 11, Thrift's string type) instead of its own
    // type. Reading must skip both bad fields, keep key and leave conn unset.
    TMemoryBuffer buffer = new TMemoryBuffer(128);
    TProtocol out = new TBinaryProtocol(buffer);
    out.writeStructBegin(new TStruct("AdEvent"));
    out.writeFieldBegin(new TField("future", (byte) 11, (short) 99));
    out.writeString("ignored");
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("key", (byte) 11, (short) 2));
    out.writeString("kept");
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("conn", (byte) 11, (short) 5));
    out.writeString("wrong type");
    out.writeFieldEnd();
    out.writeFieldStop();
    out.writeStructEnd();
    AdEvent read = new AdEvent();
    read.read(new TBinaryProtocol(buffer));
    assertEquals("kept", read.getKey());
    assertTrue(!read.hasConn());
  }
}
