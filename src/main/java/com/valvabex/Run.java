package com.valvabex;

/** The struct the orphan LocationMetaData names for its list elements; nothing in the package holds one. */
abstract class Run implements org.apache.thrift.TBase {
}
