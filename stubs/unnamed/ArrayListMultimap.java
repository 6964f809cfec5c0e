// Stand-in for Guava's ArrayListMultimap: keys in insertion order, values in lists.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Lists each key's values, with keys in insertion order; get here gives a read-only view, where
 * Guava's get returns a writable view.
 */
public final class ArrayListMultimap<K, V> implements Multimap<K, V> {
  private final Map<K, Collection<V>> map = new LinkedHashMap<K, Collection<V>>();

  public ArrayListMultimap() {}

  @Override
  public boolean put(K key, V value) {
    Collection<V> values = map.get(key);
    if (values == null) {
      values = new ArrayList<V>();
      map.put(key, values);
    }
    return values.add(value);
  }

  @Override
  public Collection<V> get(K key) {
    Collection<V> values = map.get(key);
    return values == null ? Collections.<V>emptyList() : Collections.unmodifiableCollection(values);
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
