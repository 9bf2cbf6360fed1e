/*
 * Lists four outcome codes: success, failure, cancellation and unknown error.
 */
package jp.ad.core;

enum ResultCode {
    SUCCEED,
    FAIL,
    CANCEL,
    UNKNOWN_ERROR
}
