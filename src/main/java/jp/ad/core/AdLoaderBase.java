/*
 * The shared state and step contract of an ad load. The provider, media and slot ids live in one
 * TrackingIds that points back to this loader. The environment info, deliver info and last
 * response are cached here through setters that subclasses call from their steps. AdView calls
 * prepareEnvironment, reads getDeliverInfo().path right after it, then calls parseResponse and
 * getResponse, and calls deliver once for each ad it shows.
 */
package jp.ad.core;

import android.content.Context;

/** The loading steps of an ad view: environment, delivery, parse, and reporting shown ads. */
abstract class AdLoaderBase {
	/** The ad server's address. */
	final String endpoint = Defaults.endpoint;
	private final Context context;
	private final TrackingIds trackingIds = new TrackingIds();
	private EnvironmentInfo environmentInfo;
	private DeliverInfo deliverInfo;
	private AdResponse response;

	AdLoaderBase(Context context, int providerId, int mediaId, int slotId) {
		this.context = context;
		trackingIds.pid = providerId;
		trackingIds.mid = mediaId;
		trackingIds.asid = slotId;
		// Gives whoever holds the tracking ids a way back to this loader.
		trackingIds.loader = this;
	}

	Context getContext() {
		return context;
	}

	int getProviderId() {
		return trackingIds.pid;
	}

	int getMediaId() {
		return trackingIds.mid;
	}

	TrackingIds getTrackingIds() {
		return trackingIds;
	}

	EnvironmentInfo getEnvironmentInfo() {
		return environmentInfo;
	}

	void setEnvironmentInfo(EnvironmentInfo info) {
		environmentInfo = info;
	}

	DeliverInfo getDeliverInfo() {
		return deliverInfo;
	}

	void setDeliverInfo(DeliverInfo info) {
		deliverInfo = info;
	}

	/** The contents of the last parsed delivery. */
	AdResponse getResponse() {
		return response;
	}

	void setResponse(AdResponse response) {
		this.response = response;
	}

	void log(String message) {
		// The tracking ids are appended, so every log line names its provider, media and slot.
		Logging.getLogger().log("example-ads", "(LD)" + message + " " + trackingIds);
	}

	String buildMessage(String message, String key, String value) {
		return message + key + value;
	}

	protected abstract void prepareEnvironment() throws AdException;

	protected abstract void deliver(Transport transport);

	protected abstract void parseResponse(Transport transport) throws AdException;

	public abstract AdProvider getProvider();
}
