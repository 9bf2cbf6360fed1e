/*
 * Holds Thrift metadata for a single field, id 1, keyed by that id.
 */
package com.valvabex;

import java.util.HashMap;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

// Thrift field metadata keyed by field id
final class AdDownloadsMetaData
  extends HashMap
{
  AdDownloadsMetaData()
  {
    // Type 15 is a Thrift list whose elements are AdDownload structs (type 12), and requirement 3
    // is Thrift's default.
    put(1, new FieldMetaData("adDownloads", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, AdDownload.class))));
  }
}
