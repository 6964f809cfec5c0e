/*
 * Passes every get, put and containsKey call straight to one LinkedHashMap held in entries, and
 * builds a fresh key list from it on each keys call.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link StringKeyMap} that keeps its keys in the order they were first put.
 */
public final class LinkedKeyMap<K, V> implements StringKeyMap<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<K, V>();

    public LinkedKeyMap() {
    }

    @Override
    public final V get(Object key) {
        return entries.get(key);
    }

    @Override
    public final V put(K key, V value) {
        // Returns the earlier value for the key or null; putting an existing key again replaces
        // its value but keeps the key where it first appeared.
        return entries.put(key, value);
    }

    @Override
    public final boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public final ParseResult<K> keys() {
        // A new ParseResult is filled on every call, so later puts do not show up in a result
        // already returned.
        ParseResult<K> keys = new ParseResult<K>();
        for (K key : entries.keySet()) {
            keys.add(key);
        }
        return keys;
    }

    @Override
    public final String toString() {
        return entries.toString();
    }
}
