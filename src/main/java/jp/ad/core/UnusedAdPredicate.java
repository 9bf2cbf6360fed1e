/*
 * Accepts a HouseAdContent only while its shown flag is false.
 */
package jp.ad.core;

/** 未使用の広告かを判定します. */
final class UnusedAdPredicate implements Predicate {

    @Override
    public final boolean test(Object value) {
        return !((HouseAdContent) value).isShown();
    }
}
