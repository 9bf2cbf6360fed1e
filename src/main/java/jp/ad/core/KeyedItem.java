/*
 * Marks items that expose a key for KeyMatcher and ListUtils lookups.
 */
package jp.ad.core;

/** キーを持ったアイテム. */
interface KeyedItem {
    Object getKey();
}
