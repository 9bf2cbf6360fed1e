/*
 * Checked exception with no extra fields, thrown by AdRequest.fetchJson.
 */
package jp.ralvidex.AndroidSDK;

public class AdException extends Exception {

}
