package jp.ad.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** リストの操作に関連した静的メソッドを提供する. */
final class ListUtils {

    /**
     * 特定の条件に合致した値だけを返します.
     * @param list 検査対象のリスト.
     * @param predicate 検査に使用する条件.
     * @return 検査に合致したリスト.
     */
    static final List filter(List list, Predicate predicate) {
        // Returns a new list in the original order; the input list is left unchanged. A null list
        // throws.
        List result = new ArrayList();
        for (int i = 0, count = list.size(); i < count; ++i) {
            Object value = list.get(i);
            if (predicate.test(value)) {
                result.add(value);
            }
        }
        return result;
    }
    
    /**
     * 特定の条件に合致した値を返します.
     * @param array 対象のアイテムが含まれているリスト.
     * @param key 探したいキー.
     * @return 条件に合致したアイテム. 合致する値が無い場合はnull.
     */
    static final KeyedItem find(KeyedItem[] array, Object key) {
        // The first match wins, so for duplicate keys later items are never returned.
        Predicate predicate = new KeyMatcher(key);
        Object result = null;
        for (int i = 0, count = array.length; i < count; ++i) {
            Object param = array[i];
            if (predicate.test(param)) {
                result = param;
                break;
            }
        }
        // Null when the array is empty or no item matches.
        return (KeyedItem) result;
    }
    
    /**
     * 特定の条件に合致した値、または指定したデフォルト値を返します.
     * @param array 対象のアイテムが含まれているリスト.
     * @param key 探したいキー.
     * @param defaultValue 合致するデータが無い場合に返すアイテム.
     * @return 条件に合致したアイテム. 合致する値が無い場合は指定したデフォルト値.
     */
    static final KeyedItem findOrDefault(KeyedItem[] array, Object key, 
            KeyedItem defaultValue) {
        KeyedItem result = find(array, key);
        // A null defaultValue makes this behave exactly like find.
        return (result != null) ? result : defaultValue;
    }
    
    /**
     * 対象のリストが空か判定します.
     * NULLチェック用のユーティリティメソッド.
     * @param list 対象のリスト.
     * @return 空の場合はtrue. それ以外はfalse.
     */
    static final boolean isEmpty(Collection list) {
        // Null counts as empty, so callers need no separate null check.
        return (list == null || list.size() == 0);
    }
}
