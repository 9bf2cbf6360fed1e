package jp.ralvidex.AndroidSDK.overlay;

import java.io.Serializable;

/**
 * What AdWebActivity shows: the content by type, with or without its toolbar, the image's
 * background colour (hex, no '#') and the link an image opens.
 */
public class AdItem implements Serializable {
	private final AdType contentType;
	private String content;
	private final boolean toolbar;
	private String backgroundColor;
	private final boolean clickable;
	private String clickUrl;
	private boolean useClickUrl;
	private long closeDelay;
	private boolean expandInitial;

	public AdItem(AdType contentType, String content, boolean hasToolbar, String backgroundColor,
			boolean clickable) {
		this.contentType = contentType;
		this.content = content;
		this.toolbar = hasToolbar;
		this.backgroundColor = backgroundColor;
		this.clickable = clickable;
	}

	public AdType getContentType() {
		return contentType;
	}

	public String getContent() {
		return content;
	}

	public String getBackgroundColor() {
		return backgroundColor == null ? "000000" : backgroundColor;
	}

	/** The click URL, when the ad says to use it. */
	public String getLinkUrl() {
		return useClickUrl ? clickUrl : null;
	}

	public boolean isClickable() {
		return clickable;
	}

	public boolean hasToolbar() {
		return toolbar;
	}

	/** A page can be opened in the browser. */
	public boolean isBrowserEnabled() {
		return contentType == AdType.URL;
	}

	public AdItem setUrl(String url) {
		this.content = url;
		return this;
	}

	public AdItem setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
		return this;
	}

	public AdItem setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
		return this;
	}

	public AdItem setUseClickUrl(boolean useClickUrl) {
		this.useClickUrl = useClickUrl;
		return this;
	}

	public AdItem setCloseDelay(long closeDelay) {
		this.closeDelay = closeDelay;
		return this;
	}

	public void setExpandInitial(boolean expandInitial) {
		this.expandInitial = expandInitial;
	}

	public boolean isExpandInitial() {
		return expandInitial;
	}
}
