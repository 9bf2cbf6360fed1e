package jp.ad.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** One delivery request: its path and parameters, and the dispatcher that reports a shown ad. */
final class Transport {
	private final String path;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	Transport(String path, TrackingIds ids) {
		this.path = path;
		params.put("pid", String.valueOf(ids.pid));
		params.put("mid", String.valueOf(ids.mid));
		params.put("asid", String.valueOf(ids.asid));
	}

	String getPath() {
		return path;
	}

	Map<String, String> getParams() {
		return params;
	}

	Dispatcher getDispatcher() {
		return new Dispatcher();
	}

	/** Reports a shown ad to the server. */
	static final class Dispatcher {
		void dispatch(TrackingIds ids, Transport transport, AdProvider provider) {
			try {
				provider.request(transport.getPath() + "/shown", transport.getParams());
			} catch (AdException e) {
				AdLog.error("(IM)dispatch " + ids, e);
			}
		}
	}
}
