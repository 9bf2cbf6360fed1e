/*
 * Loads one banner ad off the main thread, then shows it and schedules the next load. The
 * background step asks AdParams to fetch and check the ad response and, for image ads, to download
 * the bitmap. It folds the outcome into a Long status: 1 for a fetch or response failure, 2 for an
 * image failure, 3 for a missing web URL, or AdView.successStatus. The main-thread step logs a
 * failure or shows the ad, notifies the view's listener, and while rotation is RESUME posts the
 * view's refresh task. It shares AdView's params, listener, handler and refreshTask.
 */
package ad.banner;

import android.os.AsyncTask;

class AdLoadTask extends AsyncTask {

	final AdView adView;

	///// Constructor /////
	AdLoadTask(AdView adView) {
		this.adView = adView;
	}

	///// Private Methods /////
	protected Long fetchInBackground(String... urls) {
		Long result;
		// A failed fetch returns 1, the same status as a rejected response, so later steps cannot
		// tell the two apart.
		if (!adView.params.fetchAd()) {
			return 1L;
		}
		if (adView.params.validateResponse() == false) {
			// 検証に失敗した場合は
			AdLogger.debug("nend SDK", "illegal values.");
			result = 1L;
		} else {
			// 正しい場合は
			switch (adView.params.viewType) {
			case AdParams.TYPE_IMAGE:
				if (!adView.params.validateImage()) {
					return 2L;
				}
				// Builds a new ImageView on the view's activity context and downloads the bitmap
				// here in the background; a bad image URL or failed download gives status 2.
				if (!adView.params.loadImage(adView.activityContext)) {
					return 2L;
				}
				break;
			case AdParams.TYPE_WEB:
				if (!adView.params.validateUrl()){
					return 3L;
				}
				break;
			default:
				break;
			}
			// Only reached when every check for the ad's type passed; an unknown viewType also
			// ends here, since validateResponse accepts only the two known types.
			result = AdView.successStatus;
		}
		return result;
	}

	protected void handleResult(Long result) {
		super.onPostExecute(result);

		// Any status above successStatus counts as failure; status 2, for example, is logged as
		// "status [b00002]".
		if (result > AdView.successStatus) {
			String errorMessage = String.format("status [b%05d]", result);
			AdLogger.debug("nend SDK", errorMessage);
			AdLogger.info("nend SDK", "Failed To Receive Ad.");

			// 失敗の場合は
			if (adView.listener != null) {
				adView.listener.onFailedToReceiveAd(adView);
			}
		} else {
			// 成功の場合は
			switch (adView.params.viewType) {
			case AdParams.TYPE_IMAGE:
				adView.showImageAd();
				break;
			case AdParams.TYPE_WEB:
				adView.loadWebAd();
				break;
			default:
				break;
			}

			AdLogger.info("nend SDK", "Receive Ad.");

			if (adView.listener != null) {
				adView.listener.onReceiveAd(adView);
			}
		}
		
		// Web ads cancel any pending refresh. Image ads queue refreshTask after reloadInterval
		// milliseconds, so a server reload of 30 becomes 30000.
		if (adView.rotationState == RotationState.RESUME) {
			// 再ロードをする場合、動作間隔時間を経てから実行
			// ただし、Viewが回転している場合に限る
			if (adView.params.viewType == AdParams.TYPE_WEB) {
				adView.handler.removeCallbacks(adView.refreshTask);
			} else {
				try {
					adView.handler.postDelayed(adView.refreshTask,
							adView.params.reloadInterval);
				} catch (Exception e) {
					AdLogger.debug(getClass().toString(), e.getMessage(), e);
				}
			}
		}
	}

	///// Override Methods /////
	@Override
	protected Object doInBackground(Object... urls) {
		// Delegates to the typed helper; the Long it returns arrives as the Object passed to
		// onPostExecute.
		return fetchInBackground((String[]) urls);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Long) result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before the background step and clears the previous bitmap so a
		// stale image is not shown while the next one loads.
		if (adView.params.viewType == AdParams.TYPE_IMAGE) {
			if(adView.params.imageView!=null)
			{
				/* 清除之前显示的图像 */
				adView.params.imageView.setImageDrawable(null);
				AdLogger.debug("nend SDK", "mNendAdParams.mImageViewImageAd.setImageDrawable(null);");
			}
		}
	}
}
