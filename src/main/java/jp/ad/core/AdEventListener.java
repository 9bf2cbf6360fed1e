package jp.ad.core;

/** Told of an ad's events. */
interface AdEventListener {
}
