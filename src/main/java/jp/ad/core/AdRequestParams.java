/*
 * Holds the parameters for an ad request. Each static setter changes the object it is given and
 * returns it, so calls can nest. Int and long fields stay 0 and items stays null until they are
 * set.
 */
package jp.ad.core;

import java.util.List;

final class AdRequestParams {

	int offset, count, type;

	List items;

	long timestamp;

	static AdRequestParams setOffset(AdRequestParams params, int offset) {
		params.offset = offset;
		return params;
	}

	static AdRequestParams setTimestamp(AdRequestParams params, long timestamp) {
		params.timestamp = timestamp;
		return params;
	}

	static AdRequestParams setItems(AdRequestParams params, List items) {
		params.items = items;
		return params;
	}

	static AdRequestParams setCount(AdRequestParams params, int count) {
		params.count = count;
		return params;
	}

	static AdRequestParams setType(AdRequestParams params, int type) {
		params.type = type;
		return params;
	}
}
