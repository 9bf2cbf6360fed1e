/*
 * Fetches the first URL's bytes through StreamLoader on a background thread, decodes them into a
 * bitmap, and on the UI thread puts it into the activity's main view when that view is an
 * ImageView.
 */
package jp.ralvidex.AndroidSDK;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;

/** Downloads the overlay's image and shows it in its main view. */
class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
	final AdWebActivity activity;

	ImageDownloadTask(AdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		// Any exception here, including a failed fetch or an empty urls array, gives null, which
		// onPostExecute ignores.
		try (InputStream in = StreamLoader.open(activity, urls[0])) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && activity.getMainView() instanceof ImageView) {
			((ImageView) activity.getMainView()).setImageBitmap(bitmap);
		}
	}
}
