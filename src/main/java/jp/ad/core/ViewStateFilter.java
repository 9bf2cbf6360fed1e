/*
 * Keeps only valid AdViewState items; an argument of any other type throws ClassCastException.
 */
package jp.ad.core;

final class ViewStateFilter implements Predicate {

	@Override
	public final boolean test(Object p) {

		return ((AdViewState) p).isValid();
	}

}
