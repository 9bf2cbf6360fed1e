package com.valvabex;

/** The struct the orphan AdDownloadsMetaData names for its list elements; nothing in the package holds one. */
abstract class AdDownload implements org.apache.thrift.TBase {
}
