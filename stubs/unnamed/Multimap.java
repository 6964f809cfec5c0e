// Stand-in for Guava's Multimap: the members this app calls.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface Multimap<K, V> {
  /** Adds the pair. */
  boolean put(K key, V value);

  /** The values of the key, empty when none. */
  Collection<V> get(K key);

  /** Whether the key has at least one value. */
  boolean containsKey(Object key);

  /** The keys that have at least one value. */
  Set<K> keySet();

  /** Each key with its values. */
  Map<K, Collection<V>> asMap();

  /** Removes every pair. */
  void clear();
}
