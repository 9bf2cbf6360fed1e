package jp.ralvidex.AndroidSDK;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class StreamLoader {
	/** The body of a GET of the URL. */
	public static InputStream open(Context context, String url) throws IOException {
		return AdRequest.openStreamFromUrl(url);
	}
}
