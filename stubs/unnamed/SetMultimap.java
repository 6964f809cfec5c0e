// Stand-in for Guava's SetMultimap: a Multimap whose values per key form a set.
package unnamed;

import java.util.Set;

public interface SetMultimap<K, V> extends Multimap<K, V> {
  @Override
  Set<V> get(K key);
}
