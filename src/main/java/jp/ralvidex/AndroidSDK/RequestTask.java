package jp.ralvidex.AndroidSDK;

import android.os.AsyncTask;

import java.io.InputStream;

/** Sends a beacon: a GET of each URL whose answer is not read. */
class RequestTask extends AsyncTask<String, Void, Void> {
	@Override
	protected Void doInBackground(String... urls) {
		for (String url : urls) {
			try (InputStream in = StreamLoader.open(null, url)) {
				in.read();
			} catch (Exception e) {
				// A lost beacon is not retried.
			}
		}
		return null;
	}
}
