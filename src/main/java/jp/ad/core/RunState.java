package jp.ad.core;

/**
 * Each state is a fixed set of answers; questions that depend on the view take the AdView.
 */
abstract class RunState {

	abstract boolean isActive();

	abstract boolean canStart(AdView adView);

	abstract boolean isVisible();

	abstract boolean canPause(AdView adView);

	/** 完全に通常状態か? */
	abstract boolean isNormal();

	abstract boolean canRun(AdView adView);

	abstract boolean isManual();

	public abstract String toString();
}
