/*
 * Allows starting and running at any time but never pausing. It answers false to every status
 * query: active, visible, normal and manual.
 */
package jp.ad.core;

final class FullManualRunState extends RunState {

	@Override
	final boolean isActive() { return false; }

	@Override
	final boolean canStart(AdView adView) { return true; }

	@Override
	final boolean isVisible() { return false; }

	@Override
	final boolean canPause(AdView adView) { return false; }

	@Override
	final boolean isNormal() { return false; }

	@Override
	final boolean canRun(AdView adView) { return true; }

	@Override
	final boolean isManual() { return false; }

	@Override
	public final String toString() { return "Full Manual Run State"; }
}
