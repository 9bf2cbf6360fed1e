/*
 * Keeps string key-value pairs in one XML properties file on external storage, creating its
 * directory when needed. Every read reloads the file. Every write reloads it, sets one key and
 * rewrites the whole file. Load and save failures are rethrown as RuntimeException carrying only
 * the original exception's text.
 */
package jp.velraro.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class PrefsStore {
	private static File getStorageFile() {
		String dir = Environment.getExternalStorageDirectory().getPath() + "/" + "jp.webads.android.ads" + "/";
		File path = new File(dir);
		if (!path.exists()) {
			path.mkdirs();
		}
		File file = new File(path, "webads_ads.xml");
		return file;
	}

	/**
	 * When the file does not exist, loading yields empty Properties, so defaultValue is returned.
	 */
	public static String getValue(Context ctx, String key, String defaultValue) {
		Properties p = loadProperties(ctx);
		String value = p.getProperty(key, defaultValue);
		return value;
	}

	protected static Properties loadProperties(Context ctx) {
		File file = getStorageFile();
		Properties result = new Properties();
		try {
			if (file.exists()) {
				FileInputStream inputStream = new FileInputStream(file);
				try {
					result.loadFromXML(inputStream);
				} finally {
					inputStream.close();
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
		return result;
	}

	protected static void saveProperties(Context ctx, Properties props) {
		File file = getStorageFile();
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			try {
				props.storeToXML(outputStream, null);
			} finally {
				outputStream.close();
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * The read-modify-write keeps every other key that is already stored.
	 */
	public static void putValue(Context ctx, String key, String value) {
		Properties p = loadProperties(ctx);
		p.setProperty(key, value);
		saveProperties(ctx, p);
	}
}
