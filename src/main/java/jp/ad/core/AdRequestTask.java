/*
 * Loads an ad in two stages. First it makes sure environment and deliver info are present and not
 * expired. Then it requests JSON through an AdProviderImpl built from the same ids and parses that
 * JSON into the response. prepareEnvironment runs the missing fetches on AdLog.executor and waits
 * for them, and deliver hands the tracking ids and provider to the transport's dispatcher.
 */
package jp.ad.core;

import android.content.Context;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;

final class AdRequestTask extends AdLoaderBase {

	final AdProvider provider;

	AdRequestTask(Context context, int providerId, int mediaId, int slotId) {
		super(context, providerId, mediaId, slotId);

		provider = new AdProviderImpl(context, providerId, mediaId, slotId, endpoint);
	}

	static EnvironmentInfo fetchEnvironment(AdRequestTask task) throws AdException {
		return EnvironmentInfo.fetch(task.getContext(), task.getProviderId(), task.getMediaId(), task.provider.getEnvironmentUrl());
	}

	static DeliverInfo fetchDeliver(AdRequestTask task) throws AdException {
		return DeliverInfo.fetch(task.getContext(), task.getProviderId(), task.getMediaId(), task.provider.getDeliverUrl());
	}

	/**
	 * 1.環境情報取得
	 * 2.サーバ配信情報取得
	 * 上記を非同期で取得し、セットし直す
	 */
	@Override
	protected final void prepareEnvironment() throws AdException {

		/*
		 * 非同期で取得するため、Futureで実装
		 */
		Future<EnvironmentInfo> asyncStatus = null;
		Future<DeliverInfo> asyncDelivery = null;

		EnvironmentInfo status = getEnvironmentInfo();
		// A null or expired value is fetched again. A value that is still fresh is kept, and its
		// future stays null, so it is neither awaited nor replaced.
		if (status == null || status.isExpired()) {

			asyncStatus = AdLog.executor.submit(new AdStatusCallable(this));
		}

		DeliverInfo deli = getDeliverInfo();
		if (deli == null || deli.isExpired()) {

			asyncDelivery = AdLog.executor.submit(new AdCallable(this));
		}

		try {

			if (asyncStatus != null) {
				// Both tasks are submitted before either get, so the two fetches overlap. If the
				// environment fetch fails, the method throws and never waits on the deliver
				// future.
				setEnvironmentInfo(asyncStatus.get());
				log("async complete prepare environment");
			}

			if (asyncDelivery != null) {
				setDeliverInfo(asyncDelivery.get());
				log("async complete prepare deliver");
			}

		} catch (InterruptedException e) {
			log("thread cancel error prepare env and deliver");

			// Restores the interrupt flag and cancels any pending fetch, then returns normally,
			// leaving the old or null info in place.
			Thread.currentThread().interrupt();

			if (asyncStatus != null) {
				asyncStatus.cancel(true);
			}
			if (asyncDelivery != null) {
				asyncDelivery.cancel(true);
			}

		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			// An AdException from a fetch is rethrown unchanged, and any other cause is wrapped as
			// UNKNOWN_ERROR.
			if(cause instanceof AdException) {
				throw (AdException) cause;

			} else {
				throw new AdException(ResultCode.UNKNOWN_ERROR, e.getCause().getMessage(), e.getCause());
			}
		}
	}

	@Override
	protected final void deliver(final Transport transport) {

		transport.getDispatcher().dispatch(getTrackingIds(), transport, provider);
	}

	@Override
	protected final void parseResponse(final Transport transport) throws AdException {

		String json = provider.request(transport.getPath(), transport.getParams());

		try {
			setResponse(AdProvider.parse(json));

		} catch (JSONException e) {
			// Malformed JSON becomes an UNKNOWN_ERROR whose message carries the raw body.
			throw new AdException(ResultCode.UNKNOWN_ERROR, buildMessage("json deserialize error", ", json:", json), e);
		}
	}

	@Override
	public final AdProvider getProvider() {
		return provider;
	}
}
