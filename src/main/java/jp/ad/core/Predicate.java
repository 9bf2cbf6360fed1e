package jp.ad.core;

/** 条件式ノード. */
interface Predicate {
    /**
     * 条件式を判定します.
     * @param value 対象の値.
     * @return 条件を満たす場合はtrue. それ以外はfalse.
     */
    boolean test(Object value);
}
