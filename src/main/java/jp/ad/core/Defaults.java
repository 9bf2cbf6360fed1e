package jp.ad.core;

public final class Defaults {
	/**
	 * Not final, so it can be changed at runtime; it starts at 3.
	 */
	static int maxRetries = 3;
	/** The ad server's address. */
	static String endpoint = "http://ad.core.example";
}
