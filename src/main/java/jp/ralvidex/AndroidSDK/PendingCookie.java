package jp.ralvidex.AndroidSDK;

import java.util.Date;

/** A value from the launch intent that the next ad request carries until it expires. */
class PendingCookie {
	final String name;
	final String value;
	final String domain;
	final Date expiryDate;

	PendingCookie(String name, String value, String domain, Date expiryDate) {
		this.name = name;
		this.value = value;
		this.domain = domain;
		this.expiryDate = expiryDate;
	}
}
