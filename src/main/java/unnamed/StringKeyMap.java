package unnamed;

/**
 * A map with string-like keys, as the cross-platform code keeps them: values by key, and the keys
 * as a list.
 */
public interface StringKeyMap<K, V> {
    V get(Object key);

    V put(K key, V value);

    boolean containsKey(Object key);

    /** The keys, in the map's own order. */
    ParseResult<K> keys();
}
