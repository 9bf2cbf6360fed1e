/*
 * Holds one ad event record as a Thrift struct of 27 numbered fields and moves it to and from any
 * Thrift protocol. Strings, maps and lists count as present when non-null, while each numeric
 * field has a separate flag in __isset_bit_vector. Setters raise that flag, clear methods lower
 * it, and read, write, isEqualTo and toString consult it. read fills fields from the wire, skips
 * unknown ids or mismatched types, then calls validate; write calls validate first and emits only
 * present fields, except conn, which it always writes. setField gives id-based access using the
 * same ids as the TField descriptors, and the copy constructor backs both copy and clone.
 */
package com.valvabex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import java.util.Set;

/**
 * Presence is tracked two ways and a maintainer must keep them apart: reference fields are absent
 * exactly when null, primitive fields are absent when their flag is false, whatever value they
 * still hold. Adding a field means touching the descriptor list, read, write, setField, the copy
 * constructor, isEqualTo and toString with the same id and type.
 */
public class AdEvent implements Serializable, Cloneable, TSerializable {

	/**
	 * Leaves every reference field null and the flags as a fresh FieldFlags sets them; this is the
	 * form read expects to fill.
	 */
	public AdEvent() {
	}

	/**
	 * Builds an independent copy: immutable Strings are shared, maps get new HashMaps holding the
	 * same String and Short objects, and list elements are rebuilt through their own copy
	 * constructors, so changing a nested element in the copy leaves the source untouched.
	 */
	public AdEvent(AdEvent adEvent) {

		// does this thrift object contain a non-null String
		if (adEvent.hasEventID()) {
			// copy that String
			eventID = adEvent.eventID;
		}
		// A null source string is skipped, leaving this field null as well, so presence carries
		// over unchanged.
		if (adEvent.hasKey()) {
			// copy that String
			key = adEvent.key;
		}

		if (adEvent.hasTime()) {
			// copy that String
			time = adEvent.time;
		}
		// if object contains non-null String
		if (adEvent.hasAdID()) {
			// copy the String
			adID = adEvent.adID;
		}

		// conn//
		// int type
		this.__isset_bit_vector.conn = adEvent.__isset_bit_vector.conn;
		this.conn = adEvent.conn;
		// lat//
		// double type
		this.__isset_bit_vector.lat = adEvent.__isset_bit_vector.lat;
		this.lat = adEvent.lat;
		// lon//
		// double type
		this.__isset_bit_vector.lon = adEvent.__isset_bit_vector.lon;
		this.lon = adEvent.lon;
		// alt//
		// double type
		this.__isset_bit_vector.alt = adEvent.__isset_bit_vector.alt;
		this.alt = adEvent.alt;
		// uCount//
		// short type
		this.__isset_bit_vector.uCount = adEvent.__isset_bit_vector.uCount;
		this.uCount = adEvent.uCount;
		// uDur//
		// short type
		this.__isset_bit_vector.uDur = adEvent.__isset_bit_vector.uDur;
		this.uDur = adEvent.uDur;
		// uDict//
		// if thrift object contains a map
		if (adEvent.hasUDict()) {

			// create temporary map to copy k,v - pairs too..
			Map __this__uDict = new HashMap();
			// The raw Map forces casts here; an entry whose key or value is not a String throws
			// ClassCastException partway through, before uDict is assigned.
			for (Map.Entry o : (Set<Map.Entry>) adEvent.uDict.entrySet()) {
				// fetch key and value
				String nextKey = (String) o.getKey();
				String nextValue = (String) o.getValue();
				// copy key and value
				String nextKeyCopy = nextKey;
				String nextValueCopy = nextValue;
				// add kv-pair to new map
				__this__uDict.put(nextKeyCopy, nextValueCopy);
			}
			// copy that map as new map
			uDict = __this__uDict;
		}

		// horizontalAccuracy//
		// double type
		this.__isset_bit_vector.horizontalAccuracy = adEvent.__isset_bit_vector.horizontalAccuracy;
		this.horizontalAccuracy = adEvent.horizontalAccuracy;
		// verticalAccuracy//
		// double type
		this.__isset_bit_vector.verticalAccuracy = adEvent.__isset_bit_vector.verticalAccuracy;
		this.verticalAccuracy = adEvent.verticalAccuracy;
		// urlCounts//
		// if thrift object contains a map
		if (adEvent.hasUrlCounts()) {

			// create temporary map to copy k,v - pairs too..
			Map __this__urlCounts = new HashMap();
			// Values are cast to Short, matching what read stores and what write casts back; any
			// other boxed type fails here with ClassCastException.
			for (Map.Entry o : (Set<Map.Entry>) adEvent.urlCounts.entrySet()) {
				// fetch key and value
				String nextKey = (String) o.getKey();
				Short nextValue = (Short) o.getValue();
				// copy key and value
				String nextKeyCopy = nextKey;
				Short nextValueCopy = nextValue;
				// add kv-pair to new map
				__this__urlCounts.put(nextKeyCopy, nextValueCopy);
			}
			// copy that map as new map
			urlCounts = __this__urlCounts;
		}

		// adExit//
		// int type
		this.__isset_bit_vector.adExit = adEvent.__isset_bit_vector.adExit;
		this.adExit = adEvent.adExit;
		// countHr//
		// short type
		this.__isset_bit_vector.countHr = adEvent.__isset_bit_vector.countHr;
		this.countHr = adEvent.countHr;
		// countDay//
		// short type
		this.__isset_bit_vector.countDay = adEvent.__isset_bit_vector.countDay;
		this.countDay = adEvent.countDay;
		// countMon//
		// short type
		this.__isset_bit_vector.countMon = adEvent.__isset_bit_vector.countMon;
		this.countMon = adEvent.countMon;
		// stringValues//
		// if thrift object contains a list
		if (adEvent.hasStringValues()) {

			// create temporary list in order to copy contents
			List __this__stringValues = new ArrayList();
			for (Iterator it = adEvent.stringValues.iterator(); it.hasNext();) {
				// fetch next iterator object
				StringValue next = (StringValue) it.next();

				// instantiate deep copy using thrift generated copy
				// constructor..
				StringValue nextCopy = new StringValue(next);
				// add newly created deep copy to the list
				__this__stringValues.add(nextCopy);
			}
			// copy that list
			stringValues = __this__stringValues;
		}
		// numericValues//
		// if thrift object contains a list
		if (adEvent.hasNumericValues()) {

			// create temporary list in order to copy contents
			List __this__numericValues = new ArrayList();
			// Same per-element rebuild as stringValues, applied to NumericValue entries.
			for (Iterator it = adEvent.numericValues.iterator(); it.hasNext();) {
				// fetch next iterator object
				NumericValue next = (NumericValue) it.next();

				// instantiate deep copy using thrift generated copy
				// constructor..
				NumericValue nextCopy = new NumericValue(next);
				// add newly created deep copy to the list
				__this__numericValues.add(nextCopy);
			}
			// copy that list
			numericValues = __this__numericValues;
		}
		// breadcrumbs//
		// if thrift object contains a list
		if (adEvent.hasBreadcrumbs()) {

			// create temporary list in order to copy contents
			List __this__breadcrumbs = new ArrayList();
			// Breadcrumb entries are each rebuilt through their copy constructor in the same
			// order.
			for (Iterator it = adEvent.breadcrumbs.iterator(); it.hasNext();) {
				// fetch next iterator object
				Breadcrumb next = (Breadcrumb) it.next();

				// instantiate deep copy using thrift generated copy
				// constructor..
				Breadcrumb nextCopy = new Breadcrumb(next);
				// add newly created deep copy to the list
				__this__breadcrumbs.add(nextCopy);
			}
			// copy that list
			breadcrumbs = __this__breadcrumbs;
		}
		// visitedAdEventLinks//
		// if thrift object contains a list
		if (adEvent.hasVisitedAdEventLinks()) {

			// create temporary list in order to copy contents
			List __this__visitedAdEventLinks = new ArrayList();
			// AdEventLink entries are rebuilt one by one, keeping the source list's order.
			for (Iterator it = adEvent.visitedAdEventLinks.iterator(); it.hasNext();) {
				// fetch next iterator object
				AdEventLink next = (AdEventLink) it.next();

				// instantiate deep copy using thrift generated copy
				// constructor..
				AdEventLink nextCopy = new AdEventLink(next);
				// add newly created deep copy to the list
				__this__visitedAdEventLinks.add(nextCopy);
			}
			// copy that list
			visitedAdEventLinks = __this__visitedAdEventLinks;
		}
		// durationValues//
		// if thrift object contains a list
		if (adEvent.hasDurationValues()) {

			// create temporary list in order to copy contents
			List __this__durationValues = new ArrayList();
			// durationValues holds NumericValue entries like numericValues, and is copied the same
			// way into its own list.
			for (Iterator it = adEvent.durationValues.iterator(); it.hasNext();) {
				// fetch next iterator object
				NumericValue next = (NumericValue) it.next();

				// instantiate deep copy using thrift generated copy
				// constructor..
				NumericValue nextCopy = new NumericValue(next);
				// add newly created deep copy to the list
				__this__durationValues.add(nextCopy);
			}
			// copy that list
			durationValues = __this__durationValues;
		}
		// direction//
		// double type
		this.__isset_bit_vector.direction = adEvent.__isset_bit_vector.direction;
		this.direction = adEvent.direction;
		// directionAccuracy//
		// double type
		this.__isset_bit_vector.directionAccuracy = adEvent.__isset_bit_vector.directionAccuracy;
		this.directionAccuracy = adEvent.directionAccuracy;
		// if object contains non-null String
		if (adEvent.hasAdSlotName()) {
			// copy the String
			adSlotName = adEvent.adSlotName;
		}
		// if object contains non-null String
		if (adEvent.hasAdVersion()) {
			// copy the String
			adVersion = adEvent.adVersion;
		}

	}

	/**
	 * Clearing a primitive field only lowers its flag; the stored double stays, but
	 * hasVerticalAccuracy turns false, so write and toString skip it and isEqualTo treats it as
	 * absent.
	 */
	public void clearVerticalAccuracy() {
		this.__isset_bit_vector.verticalAccuracy = false;
	}

	public boolean hasVerticalAccuracy() {
		return this.__isset_bit_vector.verticalAccuracy;
	}

	/**
	 * Clearing a reference field sets it to null, which is itself the absent marker, so no flag is
	 * involved.
	 */
	public void clearUrlCounts() {
		this.urlCounts = null;
	}

	public boolean hasUrlCounts() {
		return this.urlCounts != null;
	}

	public void clearAdExit() {
		this.__isset_bit_vector.adExit = false;
	}

	public boolean hasAdExit() {
		return this.__isset_bit_vector.adExit;
	}

	public void clearCountHr() {
		this.__isset_bit_vector.countHr = false;
	}

	public boolean hasCountHr() {
		return this.__isset_bit_vector.countHr;
	}

	public void clearCountDay() {
		this.__isset_bit_vector.countDay = false;
	}

	public boolean hasCountDay() {
		return this.__isset_bit_vector.countDay;
	}

	public void clearCountMon() {
		this.__isset_bit_vector.countMon = false;
	}

	public boolean hasCountMon() {
		return this.__isset_bit_vector.countMon;
	}

	public void clearStringValues() {
		this.stringValues = null;
	}

	public boolean hasStringValues() {
		return this.stringValues != null;
	}

	public void clearNumericValues() {
		this.numericValues = null;
	}

	public boolean hasNumericValues() {
		return this.numericValues != null;
	}

	public void clearBreadcrumbs() {
		this.breadcrumbs = null;
	}

	public boolean hasBreadcrumbs() {
		return this.breadcrumbs != null;
	}

	public void clearVisitedAdEventLinks() {
		this.visitedAdEventLinks = null;
	}

	public boolean hasVisitedAdEventLinks() {
		return this.visitedAdEventLinks != null;
	}

	public void clearDurationValues() {
		this.durationValues = null;
	}

	public boolean hasDurationValues() {
		return this.durationValues != null;
	}

	public void clearDirection() {
		this.__isset_bit_vector.direction = false;
	}

	public boolean hasDirection() {
		return this.__isset_bit_vector.direction;
	}

	public void clearDirectionAccuracy() {
		this.__isset_bit_vector.directionAccuracy = false;
	}

	public boolean hasDirectionAccuracy() {
		return this.__isset_bit_vector.directionAccuracy;
	}

	/**
	 * Returns a new object built by the copy constructor, so the same sharing rules apply.
	 */
	public AdEvent copy() {
		return new AdEvent(this);
	}

	/**
	 * The value is stored before the flag is raised; any setter for a primitive field must do
	 * both, or write and isEqualTo will ignore the new value.
	 */
	public void setLat(double lat) {
		this.lat = lat;
		this.__isset_bit_vector.lat = true;
	}

	public void setConn(int conn) {
		this.conn = conn;
		this.__isset_bit_vector.conn = true;
	}

	/**
	 * Sets a field by its numeric id, the same id used by the TField descriptors and by read. A
	 * null value clears the field; otherwise the value is cast to the field's boxed type, so
	 * passing, for example, an Integer for a double field throws ClassCastException. An unknown id
	 * throws IllegalArgumentException.
	 */
	public void setField(int fieldID, Object value) {
		switch (fieldID) {
		// Id 1 matches EVENT_ID_FIELD_DESC; every case below must keep its id in step with the
		// descriptor of the same field.
		case 1: // eventID

			if (value == null) {
				clearEventID();
			} else {
				setEventID((String) value);
			}
			break;

		case 2: // key

			if (value == null) {
				clearKey();
			} else {
				setKey((String) value);
			}
			break;

		case 3: // time

			if (value == null) {
				clearTime();
			} else {
				setTime((String) value);
			}
			break;

		case 4: // adID

			if (value == null) {
				clearAdID();
			} else {
				setAdID((String) value);
			}
			break;

		case 5: // conn

			if (value == null) {
				clearConn();
			} else {
				// The value must be an Integer; unboxing it and calling setConn also raises the
				// conn flag, while validate is not run here, so an out-of-range conn is only
				// caught on write or read.
				setConn(((Integer) value).intValue());
			}
			break;

		case 6: // lat

			if (value == null) {
				clearLat();
			} else {
				setLat(((Double) value).doubleValue());
			}
			break;

		case 7: // lon

			if (value == null) {
				clearLon();
			} else {
				setLon(((Double) value).doubleValue());
			}
			break;

		case 8: // alt

			if (value == null) {
				clearAlt();
			} else {
				setAlt(((Double) value).doubleValue());
			}
			break;

		case 9: // uCount

			if (value == null) {
				clearUCount();
			} else {
				// Short fields need a Short object here; an Integer such as 5 fails the cast even
				// though it would fit in a short.
				setUCount(((Short) value).shortValue());
			}
			break;

		case 10: // uDur

			if (value == null) {
				clearUDur();
			} else {
				setUDur(((Short) value).shortValue());
			}
			break;

		case 11: // uDict

			if (value == null) {
				clearUDict();
			} else {
				// The map is stored as given, not copied, so the caller and this object share it
				// afterwards.
				setUDict((Map) value);
			}
			break;

		case 12: // horizontalAccuracy

			if (value == null) {
				clearHorizontalAccuracy();
			} else {
				setHorizontalAccuracy(((Double) value).doubleValue());
			}
			break;

		case 13: // verticalAccuracy

			if (value == null) {
				clearVerticalAccuracy();
			} else {
				setVerticalAccuracy(((Double) value).doubleValue());
			}
			break;

		case 14: // urlCounts

			if (value == null) {
				clearUrlCounts();
			} else {
				setUrlCounts((Map) value);
			}
			break;

		case 15: // adExit

			if (value == null) {
				clearAdExit();
			} else {
				// Like conn, adExit is not checked here; validate rejects an unknown value only
				// when write or read runs.
				setAdExit(((Integer) value).intValue());
			}
			break;

		case 16: // countHr

			if (value == null) {
				clearCountHr();
			} else {
				setCountHr(((Short) value).shortValue());
			}
			break;

		case 17: // countDay

			if (value == null) {
				clearCountDay();
			} else {
				setCountDay(((Short) value).shortValue());
			}
			break;

		case 18: // countMon

			if (value == null) {
				clearCountMon();
			} else {
				setCountMon(((Short) value).shortValue());
			}
			break;

		case 19: // stringValues

			if (value == null) {
				clearStringValues();
			} else {
				// The list is kept by reference; its elements are expected to be StringValue, as
				// write casts each one to that type.
				setStringValues((List) value);
			}
			break;

		case 20: // numericValues

			if (value == null) {
				clearNumericValues();
			} else {
				setNumericValues((List) value);
			}
			break;

		case 21: // breadcrumbs

			if (value == null) {
				clearBreadcrumbs();
			} else {
				setBreadcrumbs((List) value);
			}
			break;

		case 22: // visitedAdEventLinks

			if (value == null) {
				clearVisitedAdEventLinks();
			} else {
				setVisitedAdEventLinks((List) value);
			}
			break;

		case 23: // durationValues

			if (value == null) {
				clearDurationValues();
			} else {
				setDurationValues((List) value);
			}
			break;

		case 24: // direction

			if (value == null) {
				clearDirection();
			} else {
				setDirection(((Double) value).doubleValue());
			}
			break;

		case 25: // directionAccuracy

			if (value == null) {
				clearDirectionAccuracy();
			} else {
				setDirectionAccuracy(((Double) value).doubleValue());
			}
			break;

		case 26: // adSlotName

			if (value == null) {
				clearAdSlotName();
			} else {
				setAdSlotName((String) value);
			}
			break;

		case 27: // adVersion

			if (value == null) {
				clearAdVersion();
			} else {
				setAdVersion((String) value);
			}
			break;

		// Ids outside 1 through 27 have no field, so the call fails instead of being ignored.
		default:
			throw new IllegalArgumentException("Field " + fieldID
					+ " doesn't exist!");
		}
	}

	/**
	 * Passing null here has the same effect as clearEventID, since presence of a string is just
	 * non-null.
	 */
	public void setEventID(String eventID) {
		this.eventID = eventID;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through this object and
	 * into what write emits.
	 */
	public void setStringValues(List stringValues) {
		this.stringValues = stringValues;
	}

	/**
	 * Stores the given map by reference; write later casts its keys and values to String.
	 */
	public void setUDict(Map uDict) {
		this.uDict = uDict;
	}

	/**
	 * Stores the given map by reference; write later casts each value to Short, so other value
	 * types fail at write time.
	 */
	public void setUrlCounts(Map urlCounts) {
		this.urlCounts = urlCounts;
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		// Loops until a field header with type 0 arrives; each pass must consume exactly one
		// field, either by reading it or by skipping it, or the stream falls out of step.
		while (true) {
			field = iprot.readFieldBegin();
			// field type 0 marks the end of the struct
			if (field.type == 0) {
				break;
			}
			switch (field.id) {
			case 1: // EVENTID
				// Type 11 is Thrift's string type; only then is the value read as a string.
				if (field.type == 11) {
					this.eventID = iprot.readString();
				} else {
					// Skipping consumes the value in whatever type the header names, so a field
					// sent with the wrong type is dropped without losing stream position.
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 2: // KEY
				if (field.type == 11) {
					this.key = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 3: // TIME
				if (field.type == 11) {
					this.time = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 4: // ADID
				if (field.type == 11) {
					this.adID = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 5: // CONN
				if (field.type == 8) {
					// A value read from the wire raises the presence flag, so write sends it back
					// out and hasConn reports it.
					this.conn = iprot.readI32();
					this.__isset_bit_vector.conn = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 6: // LAT
				if (field.type == 4) {
					// Type 4 is Thrift's double type; lat, lon, alt, both accuracies and the
					// direction fields all use it.
					this.lat = iprot.readDouble();
					this.__isset_bit_vector.lat = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 7: // LON
				if (field.type == 4) {
					this.lon = iprot.readDouble();
					this.__isset_bit_vector.lon = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 8: // ALT
				if (field.type == 4) {
					this.alt = iprot.readDouble();
					this.__isset_bit_vector.alt = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 9: // U_COUNT
				if (field.type == 6) {
					// Type 6 is Thrift's 16-bit integer type, matching the short fields uCount,
					// uDur and the three count fields.
					this.uCount = iprot.readI16();
					this.__isset_bit_vector.uCount = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 10: // U_DUR
				if (field.type == 6) {
					this.uDur = iprot.readI16();
					this.__isset_bit_vector.uDur = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 11: // U_DICT
				if (field.type == 13) {
					// Type 13 is Thrift's map type; the header gives the entry count that the loop
					// below reads.
					TMap mapHeader = iprot.readMapBegin();
					// Sizing the HashMap at twice the entry count keeps it under the default 0.75
					// load factor; for 10 entries the capacity rounds up to 32 with a resize
					// threshold of 24, so no rehash happens while filling.
					this.uDict = new HashMap(2 * mapHeader.size);
					for (int index = 0; index < mapHeader.size; index++) {
						String mapKey;
						String mapValue;
						mapKey = iprot.readString();
						mapValue = iprot.readString();
						// If the wire carries the same key twice, the later value replaces the
						// earlier one, so the map can end up with fewer entries than the header's
						// count.
						this.uDict.put(mapKey, mapValue);
					}
					// The map end must be read even after the last entry, since protocols can use
					// it to close their framing.
					iprot.readMapEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 12: // HORIZONTAL_ACCURACY
				if (field.type == 4) {
					this.horizontalAccuracy = iprot.readDouble();
					this.__isset_bit_vector.horizontalAccuracy = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 13: // VERTICAL_ACCURACY
				if (field.type == 4) {
					this.verticalAccuracy = iprot.readDouble();
					this.__isset_bit_vector.verticalAccuracy = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 14: // URL_COUNTS
				if (field.type == 13) {
					TMap mapHeader = iprot.readMapBegin();
					this.urlCounts = new HashMap(2 * mapHeader.size);
					for (int index = 0; index < mapHeader.size; index++) {
						String mapKey;
						short mapValue;
						mapKey = iprot.readString();
						// The short read from the wire is autoboxed to a Short on put, matching
						// the Short cast in write and the copy constructor.
						mapValue = iprot.readI16();
						this.urlCounts.put(mapKey, mapValue);
					}
					iprot.readMapEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 15: // AD_EXIT
				if (field.type == 8) {
					this.adExit = iprot.readI32();
					this.__isset_bit_vector.adExit = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 16: // COUNT_HR
				if (field.type == 6) {
					this.countHr = iprot.readI16();
					this.__isset_bit_vector.countHr = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 17: // COUNT_DAY
				if (field.type == 6) {
					this.countDay = iprot.readI16();
					this.__isset_bit_vector.countDay = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 18: // COUNT_MON
				if (field.type == 6) {
					this.countMon = iprot.readI16();
					this.__isset_bit_vector.countMon = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 19: // STRING_VALUES
				// Type 15 is Thrift's list type; the header's count sets both the list capacity
				// and the number of elements read.
				if (field.type == 15) {
					TList listHeader = iprot.readListBegin();
					this.stringValues = new ArrayList(listHeader.size);
					for (int index = 0; index < listHeader.size; index++) {
						StringValue element;
						// Each element is a nested struct read by its own read method, which
						// consumes everything up to that struct's own stop field.
						element = (new StringValue());
						element.read(iprot);
						this.stringValues.add(element);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 20: // NUMERIC_VALUES
				if (field.type == 15) {
					TList listHeader = iprot.readListBegin();
					this.numericValues = new ArrayList(listHeader.size);
					for (int index = 0; index < listHeader.size; index++) {
						NumericValue element;
						element = (new NumericValue());
						element.read(iprot);
						this.numericValues.add(element);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 21: // BREADCRUMBS
				if (field.type == 15) {
					TList listHeader = iprot.readListBegin();
					this.breadcrumbs = new ArrayList(listHeader.size);
					for (int index = 0; index < listHeader.size; index++) {
						Breadcrumb element;
						element = (new Breadcrumb());
						element.read(iprot);
						this.breadcrumbs.add(element);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 22: // VISITED_AD_EVENT_LINKS
				if (field.type == 15) {
					TList listHeader = iprot.readListBegin();
					this.visitedAdEventLinks = new ArrayList(listHeader.size);
					for (int index = 0; index < listHeader.size; index++) {
						AdEventLink element;
						element = (new AdEventLink());
						element.read(iprot);
						this.visitedAdEventLinks.add(element);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 23: // DURATION_VALUES
				if (field.type == 15) {
					TList listHeader = iprot.readListBegin();
					this.durationValues = new ArrayList(listHeader.size);
					for (int index = 0; index < listHeader.size; index++) {
						NumericValue element;
						element = (new NumericValue());
						element.read(iprot);
						this.durationValues.add(element);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 24: // DIRECTION
				if (field.type == 4) {
					this.direction = iprot.readDouble();
					this.__isset_bit_vector.direction = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 25: // DIRECTION_ACCURACY
				if (field.type == 4) {
					this.directionAccuracy = iprot.readDouble();
					this.__isset_bit_vector.directionAccuracy = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 26: // AD_SLOT_NAME
				if (field.type == 11) {
					this.adSlotName = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			case 27: // AD_VERSION
				if (field.type == 11) {
					this.adVersion = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;

			default:
				// Ids this class does not know are skipped, so input carrying extra fields still
				// reads.
				TProtocolUtil.skip(iprot, field.type);
				break;
			}
			// Closes each field whether it was read or skipped, keeping the protocol's field
			// framing balanced.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		// reject invalid enum values
		validate();
	}

	/**
	 * A string field whose presence is its own non-null state; read, write and toString all treat
	 * null as absent.
	 */
	private String eventID;

	public void setNumericValues(List numericValues) {
		this.numericValues = numericValues;
	}

	/**
	 * Compares field by field and returns false at the first difference. A field present on one
	 * side only makes them unequal; a field absent on both sides is skipped, so unset primitive
	 * values never take part. Doubles are compared with !=, so a NaN field is never equal even to
	 * itself, while 0.0 and -0.0 compare equal.
	 */
	public boolean isEqualTo(AdEvent that) {
		if (that == null) {
			return false;
		}

		boolean this_present_eventID = true && hasEventID();
		boolean that_present_eventID = true && that.hasEventID();
		// Entered when either side has the field; the next check requires both to have it before
		// comparing values.
		if (this_present_eventID || that_present_eventID) {
			if (!(this_present_eventID && that_present_eventID)) {
				return false;
			}
			if (!this.eventID.equals(that.eventID)) {
				return false;
			}
		}

		boolean this_present_key = true && hasKey();
		boolean that_present_key = true && that.hasKey();
		if (this_present_key || that_present_key) {
			if (!(this_present_key && that_present_key)) {
				return false;
			}
			if (!this.key.equals(that.key)) {
				return false;
			}
		}

		boolean this_present_time = true && hasTime();
		boolean that_present_time = true && that.hasTime();
		if (this_present_time || that_present_time) {
			if (!(this_present_time && that_present_time)) {
				return false;
			}
			if (!this.time.equals(that.time)) {
				return false;
			}
		}

		boolean this_present_ad_id = true && hasAdID();
		boolean that_present_ad_id = true && that.hasAdID();
		if (this_present_ad_id || that_present_ad_id) {
			if (!(this_present_ad_id && that_present_ad_id)) {
				return false;
			}
			if (!this.adID.equals(that.adID)) {
				return false;
			}
		}

		// conn is compared regardless of its flag, so two objects with both flags down still
		// differ when their stored conn values differ.
		boolean this_present_conn = true;
		boolean that_present_conn = true;
		if (this_present_conn || that_present_conn) {
			if (!(this_present_conn && that_present_conn)) {
				return false;
			}
			if (this.conn != that.conn) {
				return false;
			}
		}

		boolean this_present_lat = true && hasLat();
		boolean that_present_lat = true && that.hasLat();
		if (this_present_lat || that_present_lat) {
			if (!(this_present_lat && that_present_lat)) {
				return false;
			}
			// Plain double comparison: a lat of NaN on both sides returns false here.
			if (this.lat != that.lat) {
				return false;
			}
		}

		boolean this_present_lon = true && hasLon();
		boolean that_present_lon = true && that.hasLon();
		if (this_present_lon || that_present_lon) {
			if (!(this_present_lon && that_present_lon)) {
				return false;
			}
			if (this.lon != that.lon) {
				return false;
			}
		}

		boolean this_present_alt = true && hasAlt();
		boolean that_present_alt = true && that.hasAlt();
		if (this_present_alt || that_present_alt) {
			if (!(this_present_alt && that_present_alt)) {
				return false;
			}
			if (this.alt != that.alt) {
				return false;
			}
		}

		boolean this_present_u_count = true && hasUCount();
		boolean that_present_u_count = true && that.hasUCount();
		if (this_present_u_count || that_present_u_count) {
			if (!(this_present_u_count && that_present_u_count)) {
				return false;
			}
			if (this.uCount != that.uCount) {
				return false;
			}
		}

		boolean this_present_u_dur = true && hasUDur();
		boolean that_present_u_dur = true && that.hasUDur();
		if (this_present_u_dur || that_present_u_dur) {
			if (!(this_present_u_dur && that_present_u_dur)) {
				return false;
			}
			if (this.uDur != that.uDur) {
				return false;
			}
		}

		boolean this_present_u_dict = true && hasUDict();
		boolean that_present_u_dict = true && that.hasUDict();
		if (this_present_u_dict || that_present_u_dict) {
			if (!(this_present_u_dict && that_present_u_dict)) {
				return false;
			}
			// Map equality ignores entry order and requires the same key set with equal values.
			if (!this.uDict.equals(that.uDict)) {
				return false;
			}
		}

		boolean this_present_horizontal_accuracy = true
				&& hasHorizontalAccuracy();
		boolean that_present_horizontal_accuracy = true
				&& that.hasHorizontalAccuracy();
		if (this_present_horizontal_accuracy
				|| that_present_horizontal_accuracy) {
			if (!(this_present_horizontal_accuracy && that_present_horizontal_accuracy)) {
				return false;
			}
			if (this.horizontalAccuracy != that.horizontalAccuracy) {
				return false;
			}
		}

		boolean this_present_vertical_accuracy = true
				&& hasVerticalAccuracy();
		boolean that_present_vertical_accuracy = true
				&& that.hasVerticalAccuracy();
		if (this_present_vertical_accuracy || that_present_vertical_accuracy) {
			if (!(this_present_vertical_accuracy && that_present_vertical_accuracy)) {
				return false;
			}
			if (this.verticalAccuracy != that.verticalAccuracy) {
				return false;
			}
		}

		boolean this_present_url_counts = true && hasUrlCounts();
		boolean that_present_url_counts = true && that.hasUrlCounts();
		if (this_present_url_counts || that_present_url_counts) {
			if (!(this_present_url_counts && that_present_url_counts)) {
				return false;
			}
			// Values are Short objects, so equals compares their numbers; an Integer holding the
			// same number would not match a Short.
			if (!this.urlCounts.equals(that.urlCounts)) {
				return false;
			}
		}

		boolean this_present_ad_exit = true && hasAdExit();
		boolean that_present_ad_exit = true && that.hasAdExit();
		if (this_present_ad_exit || that_present_ad_exit) {
			if (!(this_present_ad_exit && that_present_ad_exit)) {
				return false;
			}
			if (this.adExit != that.adExit) {
				return false;
			}
		}

		boolean this_present_count_hr = true && hasCountHr();
		boolean that_present_count_hr = true && that.hasCountHr();
		if (this_present_count_hr || that_present_count_hr) {
			if (!(this_present_count_hr && that_present_count_hr)) {
				return false;
			}
			if (this.countHr != that.countHr) {
				return false;
			}
		}

		boolean this_present_count_day = true && hasCountDay();
		boolean that_present_count_day = true && that.hasCountDay();
		if (this_present_count_day || that_present_count_day) {
			if (!(this_present_count_day && that_present_count_day)) {
				return false;
			}
			if (this.countDay != that.countDay) {
				return false;
			}
		}

		boolean this_present_count_mon = true && hasCountMon();
		boolean that_present_count_mon = true && that.hasCountMon();
		if (this_present_count_mon || that_present_count_mon) {
			if (!(this_present_count_mon && that_present_count_mon)) {
				return false;
			}
			if (this.countMon != that.countMon) {
				return false;
			}
		}

		boolean this_present_string_values = true && hasStringValues();
		boolean that_present_string_values = true && that.hasStringValues();
		if (this_present_string_values || that_present_string_values) {
			if (!(this_present_string_values && that_present_string_values)) {
				return false;
			}
			// List equality compares elements pairwise in order through the elements' own equals,
			// so the same elements in a different order are unequal.
			if (!this.stringValues.equals(that.stringValues)) {
				return false;
			}
		}

		boolean this_present_numeric_values = true && hasNumericValues();
		boolean that_present_numeric_values = true && that.hasNumericValues();
		if (this_present_numeric_values || that_present_numeric_values) {
			if (!(this_present_numeric_values && that_present_numeric_values)) {
				return false;
			}
			if (!this.numericValues.equals(that.numericValues)) {
				return false;
			}
		}

		boolean this_present_breadcrumbs = true && hasBreadcrumbs();
		boolean that_present_breadcrumbs = true && that.hasBreadcrumbs();
		if (this_present_breadcrumbs || that_present_breadcrumbs) {
			if (!(this_present_breadcrumbs && that_present_breadcrumbs)) {
				return false;
			}
			if (!this.breadcrumbs.equals(that.breadcrumbs)) {
				return false;
			}
		}

		boolean this_present_visited_ad_event_links = true
				&& hasVisitedAdEventLinks();
		boolean that_present_visited_ad_event_links = true
				&& that.hasVisitedAdEventLinks();
		if (this_present_visited_ad_event_links
				|| that_present_visited_ad_event_links) {
			if (!(this_present_visited_ad_event_links && that_present_visited_ad_event_links)) {
				return false;
			}
			// As with the other lists, order and length must match exactly for the links to count
			// as equal.
			if (!this.visitedAdEventLinks.equals(that.visitedAdEventLinks)) {
				return false;
			}
		}

		boolean this_present_duration_values = true && hasDurationValues();
		boolean that_present_duration_values = true && that.hasDurationValues();
		if (this_present_duration_values || that_present_duration_values) {
			if (!(this_present_duration_values && that_present_duration_values)) {
				return false;
			}
			if (!this.durationValues.equals(that.durationValues)) {
				return false;
			}
		}

		boolean this_present_direction = true && hasDirection();
		boolean that_present_direction = true && that.hasDirection();
		if (this_present_direction || that_present_direction) {
			if (!(this_present_direction && that_present_direction)) {
				return false;
			}
			if (this.direction != that.direction) {
				return false;
			}
		}

		boolean this_present_direction_accuracy = true && hasDirectionAccuracy();
		boolean that_present_direction_accuracy = true
				&& that.hasDirectionAccuracy();
		if (this_present_direction_accuracy || that_present_direction_accuracy) {
			if (!(this_present_direction_accuracy && that_present_direction_accuracy)) {
				return false;
			}
			if (this.directionAccuracy != that.directionAccuracy) {
				return false;
			}
		}

		boolean this_present_ad_slot_name = true && hasAdSlotName();
		boolean that_present_ad_slot_name = true && that.hasAdSlotName();
		if (this_present_ad_slot_name || that_present_ad_slot_name) {
			if (!(this_present_ad_slot_name && that_present_ad_slot_name)) {
				return false;
			}
			if (!this.adSlotName.equals(that.adSlotName)) {
				return false;
			}
		}

		boolean this_present_ad_version = true && hasAdVersion();
		boolean that_present_ad_version = true && that.hasAdVersion();
		if (this_present_ad_version || that_present_ad_version) {
			if (!(this_present_ad_version && that_present_ad_version)) {
				return false;
			}
			if (!this.adVersion.equals(that.adVersion)) {
				return false;
			}
		}

		// Reached only when all 27 fields agree under the rules above.
		return true;
	}

	public void clearAdSlotName() {
		this.adSlotName = null;
	}

	public boolean hasAdSlotName() {
		return this.adSlotName != null;
	}

	public void clearAdVersion() {
		this.adVersion = null;
	}

	public boolean hasAdVersion() {
		return this.adVersion != null;
	}

	/**
	 * Checks only the two enum-like int fields and only when their flags are raised. The allowed
	 * sets come from NetworkConstants and AdExitType, so the accepted values are whatever those
	 * sets contain.
	 */
	public void validate() throws TProtocolException {
		// check that fields of type enum have valid values
		if (hasConn() && !NetworkConstants.connectionTypes.contains(this.conn)) {
			throw new TProtocolException("The field 'conn' has been assigned the invalid value "
					+ this.conn);
		}
		// The int is autoboxed to an Integer for the contains lookup, so the set must hold Integer
		// values for a match.
		if (hasAdExit() && !AdExitType.exitTypes.contains(this.adExit)) {
			throw new TProtocolException(
					"The field 'adExit' has been assigned the invalid value "
							+ this.adExit);
		}
	}

	public void clearEventID() {
		this.eventID = null;
	}

	/**
	 * Sets the value and raises the flag together, like every primitive setter in this class.
	 */
	public void setLon(double lon) {
		this.lon = lon;
		this.__isset_bit_vector.lon = true;
	}

	public void setAdExit(int adExit) {
		this.adExit = adExit;
		this.__isset_bit_vector.adExit = true;
	}

	/**
	 * No flag is involved: a non-null key is present, and null makes it absent.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		// The non-null test is the whole presence check for strings, the same rule hasEventID
		// applies.
		if (this.eventID != null) {
			oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
			oprot.writeString(this.eventID);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.key != null) {
			oprot.writeFieldBegin(KEY_FIELD_DESC);
			oprot.writeString(this.key);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.time != null) {
			oprot.writeFieldBegin(TIME_FIELD_DESC);
			oprot.writeString(this.time);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.adID != null) {
			oprot.writeFieldBegin(AD_ID_FIELD_DESC);
			oprot.writeString(this.adID);
			// close field
			oprot.writeFieldEnd();
		}

		// conn is always written
		oprot.writeFieldBegin(CONN_FIELD_DESC);
		oprot.writeI32(this.conn);
		// close field
		oprot.writeFieldEnd();
		// Primitive fields go out only when flagged, so a cleared lat is omitted even though its
		// old value remains in memory.
		if (hasLat()) {
			oprot.writeFieldBegin(LAT_FIELD_DESC);
			oprot.writeDouble(this.lat);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasLon()) {
			oprot.writeFieldBegin(LON_FIELD_DESC);
			oprot.writeDouble(this.lon);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasAlt()) {
			oprot.writeFieldBegin(ALT_FIELD_DESC);
			oprot.writeDouble(this.alt);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasUCount()) {
			oprot.writeFieldBegin(U_COUNT_FIELD_DESC);
			oprot.writeI16(this.uCount);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasUDur()) {
			oprot.writeFieldBegin(U_DUR_FIELD_DESC);
			oprot.writeI16(this.uDur);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.uDict != null && hasUDict()) {
			oprot.writeFieldBegin(U_DICT_FIELD_DESC);
			// write map header
			oprot.writeMapBegin(new TMap((byte) 11,
					(byte) 11, uDict.size()));
			// iterate over map
			for (Iterator entryIterator = uDict.entrySet().iterator(); entryIterator
					.hasNext();) {
				// Raw iteration relies on every key and value being a String; anything else throws
				// ClassCastException midway through the field.
				Map.Entry entry = (Map.Entry) entryIterator.next();
				oprot.writeString((String) entry.getKey());
				oprot.writeString((String) entry.getValue());
			}
			oprot.writeMapEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (hasHorizontalAccuracy()) {
			oprot.writeFieldBegin(HORIZONTAL_ACCURACY_FIELD_DESC);
			oprot.writeDouble(this.horizontalAccuracy);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasVerticalAccuracy()) {
			oprot.writeFieldBegin(VERTICAL_ACCURACY_FIELD_DESC);
			oprot.writeDouble(this.verticalAccuracy);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.urlCounts != null && hasUrlCounts()) {
			oprot.writeFieldBegin(URL_COUNTS_FIELD_DESC);
			// write map header
			oprot.writeMapBegin(new TMap((byte) 11,
					(byte) 6, urlCounts.size()));
			// iterate over map
			for (Iterator entryIterator = urlCounts.entrySet().iterator(); entryIterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) entryIterator.next();
				oprot.writeString((String) entry.getKey());
				// Each value must be a Short; the cast throws for other boxed numbers, leaving the
				// map half written.
				oprot.writeI16(((Short) entry.getValue()).shortValue());
			}
			oprot.writeMapEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (hasAdExit()) {
			oprot.writeFieldBegin(AD_EXIT_FIELD_DESC);
			oprot.writeI32(this.adExit);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasCountHr()) {
			oprot.writeFieldBegin(COUNT_HR_FIELD_DESC);
			oprot.writeI16(this.countHr);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasCountDay()) {
			oprot.writeFieldBegin(COUNT_DAY_FIELD_DESC);
			oprot.writeI16(this.countDay);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasCountMon()) {
			oprot.writeFieldBegin(COUNT_MON_FIELD_DESC);
			oprot.writeI16(this.countMon);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.stringValues != null && hasStringValues()) {
			oprot.writeFieldBegin(STRING_VALUES_FIELD_DESC);
			// write list header
			oprot.writeListBegin(new TList((byte) 12,
					stringValues.size()));
			for (Iterator elementIterator = stringValues.iterator(); elementIterator.hasNext();) {
				StringValue element = (StringValue) elementIterator.next();
				// The element writes its own fields and stop marker, so elements must not be null
				// here.
				element.write(oprot);
			}
			oprot.writeListEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (this.numericValues != null && hasNumericValues()) {
			oprot.writeFieldBegin(NUMERIC_VALUES_FIELD_DESC);
			// write list header
			oprot.writeListBegin(new TList((byte) 12,
					numericValues.size()));
			for (Iterator elementIterator = numericValues.iterator(); elementIterator.hasNext();) {
				NumericValue element = (NumericValue) elementIterator.next();
				// NumericValue elements write themselves in list order, which read restores by
				// appending.
				element.write(oprot);
			}
			oprot.writeListEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (this.breadcrumbs != null && hasBreadcrumbs()) {
			oprot.writeFieldBegin(BREADCRUMBS_FIELD_DESC);
			// write list header
			oprot.writeListBegin(new TList((byte) 12,
					breadcrumbs.size()));
			for (Iterator elementIterator = breadcrumbs.iterator(); elementIterator.hasNext();) {
				Breadcrumb element = (Breadcrumb) elementIterator.next();
				// Breadcrumb entries are written in the list's iteration order.
				element.write(oprot);
			}
			oprot.writeListEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (this.visitedAdEventLinks != null && hasVisitedAdEventLinks()) {
			oprot.writeFieldBegin(VISITED_AD_EVENT_LINKS_FIELD_DESC);
			// write list header
			oprot.writeListBegin(new TList((byte) 12,
					visitedAdEventLinks.size()));
			for (Iterator elementIterator = visitedAdEventLinks.iterator(); elementIterator
					.hasNext();) {
				AdEventLink element = (AdEventLink) elementIterator.next();
				// Each AdEventLink writes itself as a nested struct in list order.
				element.write(oprot);
			}
			oprot.writeListEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (this.durationValues != null && hasDurationValues()) {
			oprot.writeFieldBegin(DURATION_VALUES_FIELD_DESC);
			// write list header
			oprot.writeListBegin(new TList((byte) 12,
					durationValues.size()));
			for (Iterator elementIterator = durationValues.iterator(); elementIterator.hasNext();) {
				NumericValue element = (NumericValue) elementIterator.next();
				// durationValues uses the same element type as numericValues but its own field id,
				// 23.
				element.write(oprot);
			}
			oprot.writeListEnd();
			// close field
			oprot.writeFieldEnd();

		}
		if (hasDirection()) {
			oprot.writeFieldBegin(DIRECTION_FIELD_DESC);
			oprot.writeDouble(this.direction);
			// close field
			oprot.writeFieldEnd();
		}
		if (hasDirectionAccuracy()) {
			oprot.writeFieldBegin(DIRECTION_ACCURACY_FIELD_DESC);
			oprot.writeDouble(this.directionAccuracy);
			// close field
			oprot.writeFieldEnd();
		}
		// Written last among the optional fields because ids ascend; adSlotName is id 26.
		if (this.adSlotName != null) {
			oprot.writeFieldBegin(AD_SLOT_NAME_FIELD_DESC);
			oprot.writeString(this.adSlotName);
			// close field
			oprot.writeFieldEnd();
		}
		if (this.adVersion != null) {
			oprot.writeFieldBegin(AD_VERSION_FIELD_DESC);
			oprot.writeString(this.adVersion);
			// close field
			oprot.writeFieldEnd();
		}

		// write field stop
		oprot.writeFieldStop();
		// end struct
		oprot.writeStructEnd();
	}

	/**
	 * Raises the flag so countHr is written, compared and printed.
	 */
	public void setCountHr(short countHr) {
		this.countHr = countHr;
		this.__isset_bit_vector.countHr = true;
	}

	public void setCountDay(short countDay) {
		this.countDay = countDay;
		this.__isset_bit_vector.countDay = true;
	}

	/**
	 * Keeps the caller's list by reference, like the other list setters.
	 */
	public void setBreadcrumbs(List breadcrumbs) {
		this.breadcrumbs = breadcrumbs;
	}

	public void setCountMon(short countMon) {
		this.countMon = countMon;
		this.__isset_bit_vector.countMon = true;
	}

	public boolean hasEventID() {
		return this.eventID != null;
	}

	public String getKey() {
		return this.key;
	}

	public void setVisitedAdEventLinks(List visitedAdEventLinks) {
		this.visitedAdEventLinks = visitedAdEventLinks;
	}

	public void setAdID(String adID) {
		this.adID = adID;
	}

	public void setHorizontalAccuracy(double hAcc) {
		this.horizontalAccuracy = hAcc;
		this.__isset_bit_vector.horizontalAccuracy = true;
	}

	public void setDirection(double direction) {
		this.direction = direction;
		this.__isset_bit_vector.direction = true;
	}

	public void setDurationValues(List durationValues) {
		this.durationValues = durationValues;
	}

	/**
	 * Stores the string as given; null here makes adSlotName absent for write and isEqualTo.
	 */
	public void setAdSlotName(String mutateValue) {
		this.adSlotName = mutateValue;
	}

	public void setVerticalAccuracy(double vAcc) {
		this.verticalAccuracy = vAcc;
		this.__isset_bit_vector.verticalAccuracy = true;
	}

	public void setAdVersion(String mutateValue) {
		this.adVersion = mutateValue;
	}

	public void setDirectionAccuracy(double directionAccuracy) {
		this.directionAccuracy = directionAccuracy;
		this.__isset_bit_vector.directionAccuracy = true;
	}

	public void clearKey() {
		this.key = null;
	}

	public boolean hasKey() {
		return this.key != null;
	}

	public void clearTime() {
		this.time = null;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean hasTime() {
		return this.time != null;
	}

	public void clearAdID() {
		this.adID = null;
	}

	public boolean hasAdID() {
		return this.adID != null;
	}

	public void setAlt(double alt) {
		this.alt = alt;
		this.__isset_bit_vector.alt = true;
	}

	/**
	 * Lowers only the flag; because write and isEqualTo still use the stored conn, clearing conn
	 * does not remove it from output or comparison.
	 */
	public void clearConn() {
		this.__isset_bit_vector.conn = false;
	}

	public boolean hasConn() {
		return this.__isset_bit_vector.conn;
	}

	public void clearLat() {
		this.__isset_bit_vector.lat = false;
	}

	public boolean hasLat() {
		return this.__isset_bit_vector.lat;
	}

	public void clearLon() {
		this.__isset_bit_vector.lon = false;
	}

	public boolean hasLon() {
		return this.__isset_bit_vector.lon;
	}

	public void clearAlt() {
		this.__isset_bit_vector.alt = false;
	}

	public boolean hasAlt() {
		return this.__isset_bit_vector.alt;
	}

	public void clearUCount() {
		this.__isset_bit_vector.uCount = false;
	}

	public boolean hasUCount() {
		return this.__isset_bit_vector.uCount;
	}

	public void clearUDur() {
		this.__isset_bit_vector.uDur = false;
	}

	public boolean hasUDur() {
		return this.__isset_bit_vector.uDur;
	}

	/**
	 * Sets the map to null, which makes hasUDict false and drops it from write.
	 */
	public void clearUDict() {
		this.uDict = null;
	}

	public boolean hasUDict() {
		return this.uDict != null;
	}

	public void clearHorizontalAccuracy() {
		this.__isset_bit_vector.horizontalAccuracy = false;
	}

	public boolean hasHorizontalAccuracy() {
		return this.__isset_bit_vector.horizontalAccuracy;
	}

	public void setUDur(short uDur) {
		this.uDur = uDur;
		this.__isset_bit_vector.uDur = true;
	}

	public void setUCount(short uCount) {
		this.uCount = uCount;
		this.__isset_bit_vector.uCount = true;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof AdEvent)
			return this.isEqualTo((AdEvent) that);
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder("AdEvent(");
		boolean first = true;
		// basic fields
		ret.append("eventID:");
		if (this.eventID == null) {
			ret.append("null");
		} else {
			ret.append(this.eventID);
		}
		// After the first field first is false, so each later field is preceded by a comma and
		// space.
		first = false;
		if (!first)
			ret.append(", ");
		ret.append("key:");
		if (this.key == null) {
			ret.append("null");
		} else {
			ret.append(this.key);
		}
		first = false;
		if (!first)
			ret.append(", ");
		ret.append("time:");
		if (this.time == null) {
			ret.append("null");
		} else {
			ret.append(this.time);
		}
		first = false;
		if (!first)
			ret.append(", ");
		ret.append("adID:");
		if (this.adID == null) {
			ret.append("null");
		} else {
			ret.append(this.adID);
		}
		first = false;
		if (!first)
			ret.append(", ");
		ret.append("conn:");
		// conn is autoboxed to an Integer key for this lookup; when a name exists the output looks
		// like "conn:NAME (value)", otherwise only the number, for example "conn:3".
		String connection_name = (String) NetworkConstants.connectionNames
				.get(this.conn);
		if (connection_name != null) {
			ret.append(connection_name);
			ret.append(" (");
		}
		ret.append(this.conn);
		if (connection_name != null) {
			ret.append(")");
		}
		first = false;
		if (hasLat()) {
			if (!first)
				ret.append(", ");
			ret.append("lat:");
			ret.append(this.lat);
			first = false;
		}
		if (hasLon()) {
			if (!first)
				ret.append(", ");
			ret.append("lon:");
			ret.append(this.lon);
			first = false;
		}
		if (hasAlt()) {
			if (!first)
				ret.append(", ");
			ret.append("alt:");
			ret.append(this.alt);
			first = false;
		}
		if (hasUCount()) {
			if (!first)
				ret.append(", ");
			ret.append("uCount:");
			ret.append(this.uCount);
			first = false;
		}
		if (hasUDur()) {
			if (!first)
				ret.append(", ");
			ret.append("uDur:");
			ret.append(this.uDur);
			first = false;
		}
		if (hasUDict()) {
			if (!first)
				ret.append(", ");
			ret.append("uDict:");
			if (this.uDict == null) {
				ret.append("null");
			} else {
				ret.append(this.uDict);
			}
			first = false;
		}
		if (hasHorizontalAccuracy()) {
			if (!first)
				ret.append(", ");
			ret.append("horizontalAccuracy:");
			ret.append(this.horizontalAccuracy);
			first = false;
		}
		if (hasVerticalAccuracy()) {
			if (!first)
				ret.append(", ");
			ret.append("verticalAccuracy:");
			ret.append(this.verticalAccuracy);
			first = false;
		}
		if (hasUrlCounts()) {
			if (!first)
				ret.append(", ");
			ret.append("urlCounts:");
			if (this.urlCounts == null) {
				ret.append("null");
			} else {
				ret.append(this.urlCounts);
			}
			first = false;
		}
		if (hasAdExit()) {
			if (!first)
				ret.append(", ");
			ret.append("adExit:");
			// Same naming scheme as conn, but this whole block appears only when adExit is
			// flagged.
			String adExit_name = (String) AdExitType.exitNames.get(this.adExit);
			if (adExit_name != null) {
				ret.append(adExit_name);
				ret.append(" (");
			}
			ret.append(this.adExit);
			if (adExit_name != null) {
				ret.append(")");
			}
			first = false;
		}
		if (hasCountHr()) {
			if (!first)
				ret.append(", ");
			ret.append("countHr:");
			ret.append(this.countHr);
			first = false;
		}
		if (hasCountDay()) {
			if (!first)
				ret.append(", ");
			ret.append("countDay:");
			ret.append(this.countDay);
			first = false;
		}
		if (hasCountMon()) {
			if (!first)
				ret.append(", ");
			ret.append("countMon:");
			ret.append(this.countMon);
			first = false;
		}
		if (hasStringValues()) {
			if (!first)
				ret.append(", ");
			ret.append("stringValues:");
			if (this.stringValues == null) {
				ret.append("null");
			} else {
				ret.append(this.stringValues);
			}
			first = false;
		}
		if (hasNumericValues()) {
			if (!first)
				ret.append(", ");
			ret.append("numericValues:");
			if (this.numericValues == null) {
				ret.append("null");
			} else {
				ret.append(this.numericValues);
			}
			first = false;
		}
		if (hasBreadcrumbs()) {
			if (!first)
				ret.append(", ");
			ret.append("breadcrumbs:");
			if (this.breadcrumbs == null) {
				ret.append("null");
			} else {
				ret.append(this.breadcrumbs);
			}
			first = false;
		}
		if (hasVisitedAdEventLinks()) {
			if (!first)
				ret.append(", ");
			ret.append("visitedAdEventLinks:");
			if (this.visitedAdEventLinks == null) {
				ret.append("null");
			} else {
				ret.append(this.visitedAdEventLinks);
			}
			first = false;
		}
		if (hasDurationValues()) {
			if (!first)
				ret.append(", ");
			ret.append("durationValues:");
			if (this.durationValues == null) {
				ret.append("null");
			} else {
				ret.append(this.durationValues);
			}
			first = false;
		}
		if (hasDirection()) {
			if (!first)
				ret.append(", ");
			ret.append("direction:");
			ret.append(this.direction);
			first = false;
		}
		if (hasDirectionAccuracy()) {
			if (!first)
				ret.append(", ");
			ret.append("directionAccuracy:");
			ret.append(this.directionAccuracy);
			first = false;
		}
		// adSlotName and adVersion are printed unconditionally, so the output always ends with
		// both, even when they are null.
		if (!first)
			ret.append(", ");
		ret.append("adSlotName:");
		if (this.adSlotName == null) {
			ret.append("null");
		} else {
			ret.append(this.adSlotName);
		}
		first = false;
		if (!first)
			ret.append(", ");
		ret.append("adVersion:");
		if (this.adVersion == null) {
			ret.append("null");
		} else {
			ret.append(this.adVersion);
		}
		first = false;
		ret.append(")");
		return ret.toString();
	}

	private String adSlotName;
	private String adVersion;
	/**
	 * The struct name passed to writeStructBegin; whether it reaches the wire depends on the
	 * protocol in use.
	 */
	private static final TStruct STRUCT_DESC = new TStruct(
			"AdEvent");
	/**
	 * Each descriptor holds a field's name, wire type and id; write sends them, and read's switch
	 * must accept the same id with the same type, or values are skipped on the way back in.
	 */
	private static final TField EVENT_ID_FIELD_DESC = new TField(
			"eventID", (byte) 11, (short) 1);
	private static final TField KEY_FIELD_DESC = new TField("key",
			(byte) 11, (short) 2);
	private static final TField TIME_FIELD_DESC = new TField(
			"time", (byte) 11, (short) 3);
	private static final TField AD_ID_FIELD_DESC = new TField(
			"adID", (byte) 11, (short) 4);
	/**
	 * Type 8 is Thrift's 32-bit integer type, shared by conn and adExit.
	 */
	private static final TField CONN_FIELD_DESC = new TField(
			"conn", (byte) 8, (short) 5);
	private static final TField LAT_FIELD_DESC = new TField("lat",
			(byte) 4, (short) 6);
	private static final TField LON_FIELD_DESC = new TField("lon",
			(byte) 4, (short) 7);
	private static final TField ALT_FIELD_DESC = new TField("alt",
			(byte) 4, (short) 8);
	private static final TField U_COUNT_FIELD_DESC = new TField(
			"uCount", (byte) 6, (short) 9);
	private static final TField U_DUR_FIELD_DESC = new TField(
			"uDur", (byte) 6, (short) 10);
	/**
	 * Declared as a map, type 13, matching the map header write builds from uDict.
	 */
	private static final TField U_DICT_FIELD_DESC = new TField(
			"uDict", (byte) 13, (short) 11);
	private static final TField HORIZONTAL_ACCURACY_FIELD_DESC = new TField(
			"horizontalAccuracy", (byte) 4, (short) 12);
	private static final TField VERTICAL_ACCURACY_FIELD_DESC = new TField(
			"verticalAccuracy", (byte) 4, (short) 13);
	private static final TField URL_COUNTS_FIELD_DESC = new TField(
			"urlCounts", (byte) 13, (short) 14);
	private static final TField AD_EXIT_FIELD_DESC = new TField(
			"adExit", (byte) 8, (short) 15);
	private static final TField COUNT_HR_FIELD_DESC = new TField(
			"countHr", (byte) 6, (short) 16);
	private static final TField COUNT_DAY_FIELD_DESC = new TField(
			"countDay", (byte) 6, (short) 17);
	private static final TField COUNT_MON_FIELD_DESC = new TField(
			"countMon", (byte) 6, (short) 18);
	/**
	 * Type 15 marks a list; its element type, a struct, is given separately in write's list
	 * header.
	 */
	private static final TField STRING_VALUES_FIELD_DESC = new TField(
			"stringValues", (byte) 15, (short) 19);
	private static final TField NUMERIC_VALUES_FIELD_DESC = new TField(
			"numericValues", (byte) 15, (short) 20);
	private static final TField BREADCRUMBS_FIELD_DESC = new TField(
			"breadcrumbs", (byte) 15, (short) 21);
	private static final TField VISITED_AD_EVENT_LINKS_FIELD_DESC = new TField(
			"visitedAdEventLinks", (byte) 15, (short) 22);
	private static final TField DURATION_VALUES_FIELD_DESC = new TField(
			"durationValues", (byte) 15, (short) 23);
	private static final TField DIRECTION_FIELD_DESC = new TField(
			"direction", (byte) 4, (short) 24);
	private static final TField DIRECTION_ACCURACY_FIELD_DESC = new TField(
			"directionAccuracy", (byte) 4, (short) 25);
	private static final TField AD_SLOT_NAME_FIELD_DESC = new TField(
			"adSlotName", (byte) 11, (short) 26);
	private static final TField AD_VERSION_FIELD_DESC = new TField(
			"adVersion", (byte) 11, (short) 27);
	/**
	 * key, time and adID follow the null-as-absent rule like eventID.
	 */
	private String key;
	private String time;
	private String adID;
	/**
	 * An int whose accepted values are checked in validate against
	 * NetworkConstants.connectionTypes.
	 */
	private int conn;
	/**
	 * These primitives always hold some value, so the flags in __isset_bit_vector decide whether
	 * the value counts.
	 */
	private double lat;
	private double lon;
	private double alt;
	private short uCount;
	private short uDur;
	/**
	 * A raw Map that the rest of the class treats as String keys to String values.
	 */
	private Map uDict;
	private double horizontalAccuracy;
	private double verticalAccuracy;
	/**
	 * A raw Map from String keys to Short values; read, write and the copy constructor all assume
	 * those types.
	 */
	private Map urlCounts;
	/**
	 * An int whose accepted values validate checks against AdExitType.exitTypes.
	 */
	private int adExit;
	private short countHr;
	private short countDay;
	private short countMon;
	/**
	 * Raw Lists whose element types are fixed only by the casts in read, write and the copy
	 * constructor: StringValue, NumericValue, Breadcrumb, AdEventLink and NumericValue in
	 * declaration order.
	 */
	private List stringValues;
	private List numericValues;
	private List breadcrumbs;
	private List visitedAdEventLinks;
	private List durationValues;
	private double direction;
	private double directionAccuracy;
	/** Metadata for the fields of this struct, keyed by field id. */
	public static final Map metaDataMap = Collections
			.unmodifiableMap(new MetaDataBuilder());

	// isset flags for the primitive fields
	private final FieldFlags __isset_bit_vector = new FieldFlags();
}
