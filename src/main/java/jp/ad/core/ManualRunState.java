package jp.ad.core;

/**
 * Active, visible and manual but not normal; it never consults the view, always allows start and
 * run, never pause.
 */
final class ManualRunState extends RunState {

	@Override
	final boolean isActive() { return true; }

	@Override
	final boolean canStart(AdView2 adView) { return true; }

	@Override
	final boolean isVisible() { return true; }

	@Override
	final boolean canPause(AdView2 adView) { return false; }

	@Override
	final boolean isNormal() { return false; }

	@Override
	final boolean canRun(AdView2 adView) { return true; }

	@Override
	final boolean isManual() { return true; }

	@Override
	public final String toString() { return "Manual Run State"; }

}
