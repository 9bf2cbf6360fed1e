/*
 * Holds three tracking ids and a loader reference. Each id starts at -1 until it is assigned.
 */
package jp.ad.core;

/**
 * トラッキングIDを格納するモデルクラス
 */
final class TrackingIds {

	int pid;
	int mid;
	int asid;

	AdLoaderBase loader;

	TrackingIds() {
		pid = -1;
		mid = -1;
		asid = -1;
	}

	@Override
	public final String toString() {
		return "pid:" + pid + ",mid:" + mid + ",asid:" + asid;
	}
}
