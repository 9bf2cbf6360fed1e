/*
 * Holds one banner ad's request settings and the server's answer, and checks them. fetchAd builds
 * a GET request from apiKey, spotId and AdConfig values. It URL-decodes the body as UTF-8, parses
 * it as JSON and copies its fields into the public fields; absent keys become 0 or null.
 * validateResponse, validateImage and validateUrl then check those fields, and loadImage downloads
 * imageUrl into a new ImageView. The checks read only what fetchAd stored, so it must run first.
 */
package ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 广告参数
 *
 */
public final class AdParams {

	/**
	 * Stays -1 until fetchAd sets it; only TYPE_IMAGE and TYPE_WEB pass validateResponse.
	 */
	public int viewType = -1;
	/**
	 * Milliseconds: fetchAd multiplies the server's value by 1000.
	 */
	public int reloadInterval = 0;
	/**
	 * Only the value 1 passes validateResponse.
	 */
	public int clickType = 0;
	public String url = null;
	public String imageUrl = null;
	public String clickUrl = null;
	public int statusCode = 0;
	public int width = 320;
	public int height = 50;
	public int visibility = View.INVISIBLE;
	public boolean focused = false;

	public String apiKey = null;
	public int spotId = 0;
	/**
	 * Replaced by a fresh view on every loadImage call.
	 */
	public ImageView imageView = null;

	/** 图像广告 */
	public static final int TYPE_IMAGE = 1;
	/** Web广告 */
	public static final int TYPE_WEB = 2;
	/**
	 * Server status values that validateResponse maps to log codes; their constant initializers
	 * let them serve as case labels.
	 */
	public final int statusOk = 200;
	public final int statusNotFound = 300;
	public final int statusBadRequest = 400;
	public final int statusNotImplemented = 501;

	///// Constructor /////
	public AdParams() {
		super();
	}

	///// Public Methods /////
	/**
	 * 验证Response
	 * @return result
	 */
	public boolean validateResponse() {
		boolean result = true;
		int errorCount = 0;
		// With status 200 each bad field adds one error. For example, viewType 2, reloadInterval
		// 30000 and clickType 1 pass with no errors.
		if (statusCode == statusOk) {
			// ok
			if (!(viewType == TYPE_IMAGE || viewType == TYPE_WEB)) {
				AdLogger.errorCode(510, "validate illegal view");
				errorCount++;
			}
			if (reloadInterval <= 0) {
				AdLogger.errorCode(510, "validate illegal reload");
				errorCount++;
			}
			if (clickType != 1) {
				AdLogger.errorCode(510, "validate illegal click_type");
				errorCount++;
			}
		} else {
			// Codes 300, 400 and 501 log 410, 420 and 430; any other non-200 status, including the
			// default 0, logs 400.
			switch (statusCode) {
			case statusNotFound:
				// not found
				AdLogger.errorCode(410, String.format("statuscode=%d", statusCode));
				break;
			case statusBadRequest:
				// bad request
				AdLogger.errorCode(420, String.format("statuscode=%d", statusCode));
				break;
			case statusNotImplemented:
				// not implemented
				AdLogger.errorCode(430, String.format("statuscode=%d", statusCode));
				break;
			default:
				// other errors
				AdLogger.errorCode(400, String.format("statuscode=%d", statusCode));
				break;
			}
			// Every non-200 status fails, whatever the other fields hold.
			errorCount++;
		}

		result = (errorCount > 0 ? false : true);
		return result;
	}

	/**
	 * 读取图像
	 * @param context 上下文对象
	 * @return
	 */
	public boolean loadImage(Context context) {
		boolean result = false;

		// FIT_XY stretches the bitmap to fill the view's bounds in both directions.
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// A false result comes from any exception during the download, including a null or
		// malformed imageUrl.
		result = loadImageInto(imageView, imageUrl);

		return result;
	}

	/**
	 * 验证URL
	 * @return result
	 */
	public boolean validateUrl() {
		boolean result = true;
		int errorCount = 0;
		// Checks only for null; an empty string passes.
		if (this.url == null) {
			AdLogger.debug("nend SDK", "validate illegal url");
			errorCount++;
		}
		result = (errorCount > 0 ? false : true);
		return result;
	}

	/**
	 * 验证图像
	 * @return result
	 */
	public boolean validateImage() {
		boolean result = true;
		int errorCount = 0;
		if (this.imageUrl == null) {
			AdLogger.debug("nend SDK", "validate illegal image url");
			errorCount++;
		}
		// Image ads need both the picture and the link target, so each missing one adds its own
		// log line.
		if (this.clickUrl == null) {
			AdLogger.debug("nend SDK", "validate illegal click url");
			errorCount++;
		}
		result = (errorCount > 0 ? false : true);
		return result;
	}

	/**
	 * 获取广告信息
	 * @return result
	 */
	public boolean fetchAd() {
		boolean result = false;
		HttpEntity response = null;
		String responseBody = null;

		Uri.Builder builder = new Uri.Builder();
		builder.scheme(AdConfig.scheme);
		builder.authority(AdConfig.authority);
		builder.path(AdConfig.path);
		// appendQueryParameter encodes each value, so keys and values with spaces or symbols are
		// sent safely.
		builder.appendQueryParameter("apikey", this.apiKey);
		builder.appendQueryParameter("spot", Integer.toString(this.spotId));
		builder.appendQueryParameter("uid", AdConfig.uid);
		builder.appendQueryParameter("os", AdConfig.os);
		builder.appendQueryParameter("version", AdConfig.version);
		builder.appendQueryParameter("model", AdConfig.model);
		builder.appendQueryParameter("device", AdConfig.device);
		builder.appendQueryParameter("localize", AdConfig.localize);
		builder.appendQueryParameter("sdkver", "1.2.1");

		try {
			response = NetworkUtils.httpGet(builder.toString());
			// Reads the whole response body into one string.
			responseBody = EntityUtils.toString(response);

			// An empty body returns false and leaves every field as it was.
			if (responseBody.length() == 0) {
				AdLogger.warn("nend SDK", "Source zero");
			} else {
				// The body is URL-decoded before parsing, so a '+' in the JSON text turns into a
				// space.
				String resultStr = URLDecoder.decode(responseBody, "UTF-8");

				JSONObject presentObj = new JSONObject(resultStr);

				// For example, {"view_type":1,"reload":30,"click_type":1} sets viewType 1,
				// reloadInterval 30000 and clickType 1.
				this.viewType = presentObj.isNull("view_type") ? 0 : presentObj
						.getInt("view_type");
				this.reloadInterval = presentObj.isNull("reload") ? 0
						: presentObj.getInt("reload") * 1000;
				this.clickType = presentObj.isNull("click_type") ? 0
						: presentObj.getInt("click_type");
				this.url = presentObj.isNull("url") ? null : presentObj
						.getString("url");
				this.imageUrl = presentObj.isNull("image_url") ? null
						: presentObj.getString("image_url");
				this.clickUrl = presentObj.isNull("click_url") ? null
						: presentObj.getString("click_url");
				this.statusCode = presentObj.isNull("statuscode") ? 0
						: presentObj.getInt("statuscode");

				result = true;
			}
		} catch (Exception e) {
			String message = "Source [" + responseBody + "]";
			AdLogger.error("nend SDK", message);
			AdLogger.debug("nend SDK", e.getMessage(), e);
		}
		return result;
	}

	///// Private Methods /////
	/**
	 * 加载图像至mImageView
	 * @param iV mImageView
	 * @param url 图片地址
	 * @return result
	 */
	private boolean loadImageInto(ImageView iV, String url) {
		boolean result = true;

		AdLogger.debug("nend SDK", "start, loadImage.");

		try {
			// Passing the address through Uri.Builder re-encodes path and query characters as
			// needed before the download.
			URL _url = new URL(url);
			Uri.Builder builder = new Uri.Builder();
			builder.scheme(_url.getProtocol());
			builder.authority(_url.getAuthority());
			builder.path(_url.getPath());
			builder.query(_url.getQuery());

			URL imageUrl = new URL(builder.toString());
			// A content handler that returns something other than an InputStream throws here and
			// is handled as a failure.
			InputStream _is = (InputStream) imageUrl.getContent();
			// A null stream sets no bitmap but still returns true.
			if (_is != null) {
				Bitmap bmp = BitmapFactory.decodeStream(_is);
				iV.setImageBitmap(bmp);
				_is.close();
			}
		} catch (Exception e) {
			try {
				AdLogger.warn("nend SDK", "illegal image [" + url + "].", e);
			} catch (Exception e1) {
				AdLogger.debug(getClass().toString(), e1.getMessage(), e1);
			}
			result = false;
		} finally {
			AdLogger.debug("nend SDK", "finish, loadImage.");
		}

		return result;
	}
}
