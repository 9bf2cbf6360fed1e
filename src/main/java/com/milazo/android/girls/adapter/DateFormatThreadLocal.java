/*
 * Gives each thread its own SimpleDateFormat using the pattern yyyy/MM/dd HH:mm, because one
 * SimpleDateFormat instance is not safe to share across threads.
 */
package com.milazo.android.girls.adapter;

import java.text.SimpleDateFormat;

class DateFormatThreadLocal extends ThreadLocal {
	/**
	 * 日付書式を作成します。
	 */
	protected synchronized SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm");
	}

	@Override
	protected Object initialValue() {
		return createDateFormat();
	}

}
