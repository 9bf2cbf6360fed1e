/*
 * Downloads a banner image on a background thread and hands the decoded bitmap back to its
 * ImageBanner on the UI thread.
 */
package jp.ralvidex.AndroidSDK.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

import jp.ralvidex.AndroidSDK.StreamLoader;

class ImageLoadTask extends AsyncTask {
    final ImageBanner banner;

    ImageLoadTask(ImageBanner imageBanner) {
        super();
        this.banner = imageBanner;
    }

    protected Bitmap loadBitmap(String... arg) {
    	Bitmap bitmap = null;
		try {
			// arg[0] is the banner image URL, opened through StreamLoader with the banner's
			// context.
			InputStream in = StreamLoader.open(this.banner.context, arg[0]);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			// An I/O failure gives null, which showBitmap ignores.
			e.printStackTrace();

		}
		return bitmap;
    }

    protected void deliverBitmap(Bitmap bitmap) {
    	super.onPostExecute(bitmap);
    	// Called from onPostExecute, so showBitmap runs on the UI thread.
    	banner.showBitmap(bitmap);
    }

    @Override
    protected Object doInBackground(Object... paramArray) {
       // The cast works because execute is given a String array as its varargs array; passing
       // separate strings would produce an Object array and the cast would fail.
       return loadBitmap((String[]) paramArray);
    }

    @Override
    protected void onPostExecute(Object obj) {
    	deliverBitmap((Bitmap) obj);
    }
}
