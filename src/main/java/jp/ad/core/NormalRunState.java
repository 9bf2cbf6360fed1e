/*
 * Active, visible and normal. Start and pause both defer to canRun, so all three answers always
 * agree for a given view.
 */
package jp.ad.core;

import android.view.View;

final class NormalRunState extends RunState {

	@Override
	final boolean isActive() { return true; }

	@Override
	final boolean canStart(AdView adView) { return canRun(adView); }

	@Override
	final boolean isVisible() { return true; }

	@Override
	final boolean canPause(AdView adView) { return canRun(adView); }

	@Override
	final boolean isNormal() { return true; }

	/**
	 * Both conditions are needed. A view whose window lacks focus cannot run, and neither can a
	 * focused one that is INVISIBLE or GONE.
	 */
	@Override
	final boolean canRun(AdView adView) { return adView.hasWindowFocus() && adView.getVisibility() == View.VISIBLE; }

	@Override
	final boolean isManual() { return false; }

	@Override
	public final String toString() { return "Normal Run State"; }
}
