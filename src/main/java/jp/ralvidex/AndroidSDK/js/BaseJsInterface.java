package jp.ralvidex.AndroidSDK.js;

/** Base of the objects that ad pages reach from JavaScript. */
public class BaseJsInterface {
	public BaseJsInterface() {
	}
}
