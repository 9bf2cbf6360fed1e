package jp.ad.core;

/** A failed ad load, with its result code. */
final class AdException extends Exception {
	final ResultCode code;

	AdException(ResultCode code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}
}
