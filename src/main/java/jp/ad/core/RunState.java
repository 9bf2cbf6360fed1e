package jp.ad.core;

/**
 * Each state is a fixed set of answers; questions that depend on the view take the AdView2.
 */
abstract class RunState {

	abstract boolean isActive();

	abstract boolean canStart(AdView2 adView);

	abstract boolean isVisible();

	abstract boolean canPause(AdView2 adView);

	/** 完全に通常状態か? */
	abstract boolean isNormal();

	abstract boolean canRun(AdView2 adView);

	abstract boolean isManual();

	public abstract String toString();
}
