package jp.valrerex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Loads images in the background and keeps them; listeners are told on the UI thread. */
class NetImageLoader {
	private final Map<String, Drawable> cache = new HashMap<String, Drawable>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** The cached image, or null while it loads (a null listener only loads it). */
	synchronized Drawable load(Context context, final String url, final ImageLoadListener listener) {
		if (url == null) {
			return null;
		}
		if (cache.containsKey(url)) {
			return cache.get(url);
		}
		new Thread(new Runnable() {
			public void run() {
				Drawable drawable = null;
				try (InputStream in = new URL(url).openStream()) {
					drawable = Drawable.createFromStream(in, url);
				} catch (java.io.IOException e) {
					drawable = null;
				}
				final Drawable loaded = drawable;
				synchronized (NetImageLoader.this) {
					if (loaded != null) {
						cache.put(url, loaded);
					}
				}
				if (listener != null) {
					handler.post(new Runnable() {
						public void run() {
							listener.onImageLoaded(loaded, url);
						}
					});
				}
			}
		}).start();
		return null;
	}
}
