// Stand-in for Guava's HashMultimap: values of each key kept in a hash set.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HashMultimap<K, V> implements SetMultimap<K, V> {
  private final Map<K, Collection<V>> map = new HashMap<K, Collection<V>>();

  public HashMultimap() {}

  @Override
  public boolean put(K key, V value) {
    Collection<V> values = map.get(key);
    if (values == null) {
      values = new HashSet<V>();
      map.put(key, values);
    }
    return values.add(value);
  }

  @Override
  public Set<V> get(K key) {
    Collection<V> values = map.get(key);
    // Read-only here, and an absent key's empty set never sees later puts; Guava's get returns a
    // live view that can be changed.
    return values == null ? Collections.<V>emptySet() : Collections.unmodifiableSet((Set<V>) values);
  }

  @Override
  public boolean containsKey(Object key) {
    return map.containsKey(key);
  }

  @Override
  public Set<K> keySet() {
    return Collections.unmodifiableSet(map.keySet());
  }

  @Override
  public void clear() {
    map.clear();
  }

  public Map<K, Collection<V>> asMap() {
    return Collections.unmodifiableMap(map);
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
