/*
 * Active, visible and manual but not normal. Starting and running are always allowed whatever the
 * view's condition, and pausing never is.
 */
package jp.ad.core;

final class ManualRunState extends RunState {

	@Override
	final boolean isActive() { return true; }

	@Override
	final boolean canStart(AdView adView) { return true; }

	@Override
	final boolean isVisible() { return true; }

	@Override
	final boolean canPause(AdView adView) { return false; }

	@Override
	final boolean isNormal() { return false; }

	@Override
	final boolean canRun(AdView adView) { return true; }

	@Override
	final boolean isManual() { return true; }

	@Override
	public final String toString() { return "Manual Run State"; }

}
