package jp.ad.core;

/** A state of an ad view, valid or not. */
interface AdViewState {
	boolean isValid();
}
