package jp.ralvidex.AndroidSDK.overlay;

/** What an overlay shows: an image, a page by URL, or HTML. */
public enum AdType {
	IMAGE, URL, HTML
}
