/*
 * Matches a KeyedItem whose key equals the stored key, as ListUtils.find uses it; a value that is
 * not a KeyedItem throws ClassCastException.
 */
package jp.ad.core;

/** KeyedItemの一致条件. */
final class KeyMatcher implements Predicate {
    /** 対象の持つキー. */
    private final Object key;
    
    /**
     * インスタンスを生成します.
     * @param targetKey 対象の持つキー.
     */
    KeyMatcher(Object targetKey) {
        this.key = targetKey;
    }
    
    @Override
    public final boolean test(Object value) {
        return ((KeyedItem) value).getKey().equals(this.key);
    }
}
