// Stand-in for Guava's LinkedHashMultimap: values of each key kept in a set, all in insertion order.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A SetMultimap that keeps keys, and the values of each key, in the order they were first put. */
public final class LinkedHashMultimap<K, V> implements SetMultimap<K, V> {
  private final Map<K, Collection<V>> map = new LinkedHashMap<K, Collection<V>>();

  public LinkedHashMultimap() {}

  public static <K, V> LinkedHashMultimap<K, V> create() {
    return new LinkedHashMultimap<K, V>();
  }

  @Override
  public boolean put(K key, V value) {
    Collection<V> values = map.get(key);
    if (values == null) {
      values = new LinkedHashSet<V>();
      map.put(key, values);
    }
    return values.add(value);
  }

  @Override
  public Set<V> get(K key) {
    Collection<V> values = map.get(key);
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

  @Override
  public Map<K, Collection<V>> asMap() {
    return Collections.unmodifiableMap(map);
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
