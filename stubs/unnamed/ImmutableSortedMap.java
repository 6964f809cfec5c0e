// Stand-in for Guava's ImmutableSortedMap: the members this app calls.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.TreeMap;

/**
 * An ImmutableMap held in the order of its keys' comparator (natural order unless one is given),
 * with the sorted-map look-ups: first/last, floor/ceiling/lower/higher, and head/tail/sub maps,
 * which are immutable views of the same entries. No null key or value; a key given twice (by the
 * comparator) is refused; every mutator throws UnsupportedOperationException.
 */
public class ImmutableSortedMap<K, V> extends ImmutableMap<K, V> implements NavigableMap<K, V> {
  private static final Comparator<Comparable<Object>> NATURAL = new Comparator<Comparable<Object>>() {
    @Override
    public int compare(Comparable<Object> left, Comparable<Object> right) {
      return left.compareTo(right);
    }
  };

  /** The entries; read only, never changed after the map is built. */
  private final NavigableMap<K, V> map;
  private transient ImmutableSet<Map.Entry<K, V>> entries;

  private ImmutableSortedMap(NavigableMap<K, V> map) {
    super(new LinkedHashMap<K, V>());
    this.map = Collections.unmodifiableNavigableMap(map);
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableSortedMap<K, V> of() {
    // Each call makes a new empty map, whereas Guava hands back one shared empty instance, so only
    // identity comparisons can tell them apart.
    return new ImmutableSortedMap<K, V>(new TreeMap<K, V>((Comparator<? super K>) (Comparator<?>) NATURAL));
  }

  public static <K extends Comparable<? super K>, V> ImmutableSortedMap<K, V> of(K k1, V v1) {
    return ImmutableSortedMap.<K, V>naturalOrder().put(k1, v1).build();
  }

  public static <K, V> ImmutableSortedMap<K, V> copyOf(Map<? extends K, ? extends V> map,
      Comparator<? super K> comparator) {
    return new Builder<K, V>(comparator).putAll(map).build();
  }

  /** A builder whose map is ordered by the keys' natural order. */
  @SuppressWarnings("unchecked")
  public static <K extends Comparable<?>, V> Builder<K, V> naturalOrder() {
    return new Builder<K, V>((Comparator<? super K>) (Comparator<?>) NATURAL);
  }

  public static <K, V> Builder<K, V> orderedBy(Comparator<K> comparator) {
    return new Builder<K, V>(comparator);
  }

  @Override
  public Comparator<? super K> comparator() {
    return map.comparator();
  }

  @Override
  public int size() {
    return map.size();
  }

  @Override
  public boolean containsKey(Object key) {
    if (key == null) {
      return false;
    }
    try {
      return map.containsKey(key);
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public boolean containsValue(Object value) {
    return value != null && map.containsValue(value);
  }

  @Override
  public V get(Object key) {
    if (key == null) {
      return null;
    }
    try {
      return map.get(key);
    } catch (ClassCastException e) {
      return null;
    }
  }

  @Override
  public ImmutableSet<Map.Entry<K, V>> entrySet() {
    ImmutableSet<Map.Entry<K, V>> result = entries;
    if (result == null) {
      ImmutableSet.Builder<Map.Entry<K, V>> builder = new ImmutableSet.Builder<>(map.size());
      for (Map.Entry<K, V> entry : map.entrySet()) {
        builder.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), entry.getValue()));
      }
      result = entries = builder.build();
    }
    return result;
  }

  @Override
  public ImmutableSet<K> keySet() {
    // This gives a plain ImmutableSet in key order, whereas Guava's keySet returns an
    // ImmutableSortedSet. The comparator and range methods of a sorted set are not on this result.
    return ImmutableSet.copyOf(map.keySet());
  }

  @Override
  public ImmutableCollection<V> values() {
    return ImmutableList.copyOf(map.values());
  }

  @Override
  public K firstKey() {
    return map.firstKey();
  }

  @Override
  public K lastKey() {
    return map.lastKey();
  }

  @Override
  public Map.Entry<K, V> firstEntry() {
    return map.firstEntry();
  }

  @Override
  public Map.Entry<K, V> lastEntry() {
    return map.lastEntry();
  }

  @Override
  public Map.Entry<K, V> lowerEntry(K key) {
    return map.lowerEntry(key);
  }

  @Override
  public K lowerKey(K key) {
    return map.lowerKey(key);
  }

  @Override
  public Map.Entry<K, V> floorEntry(K key) {
    return map.floorEntry(key);
  }

  @Override
  public K floorKey(K key) {
    return map.floorKey(key);
  }

  @Override
  public Map.Entry<K, V> ceilingEntry(K key) {
    return map.ceilingEntry(key);
  }

  @Override
  public K ceilingKey(K key) {
    return map.ceilingKey(key);
  }

  @Override
  public Map.Entry<K, V> higherEntry(K key) {
    return map.higherEntry(key);
  }

  @Override
  public K higherKey(K key) {
    return map.higherKey(key);
  }

  @Override
  public final Map.Entry<K, V> pollFirstEntry() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Map.Entry<K, V> pollLastEntry() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableSortedMap<K, V> descendingMap() {
    return new ImmutableSortedMap<K, V>(map.descendingMap());
  }

  @Override
  public NavigableSet<K> navigableKeySet() {
    // This is the JDK's unmodifiable key view of the same entries, whereas Guava returns an
    // ImmutableSortedSet. Changes through it still throw UnsupportedOperationException, but it is
    // not an ImmutableSet.
    return map.navigableKeySet();
  }

  @Override
  public NavigableSet<K> descendingKeySet() {
    return map.descendingKeySet();
  }

  @Override
  public ImmutableSortedMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey,
      boolean toInclusive) {
    return new ImmutableSortedMap<K, V>(map.subMap(checkKey(fromKey), fromInclusive,
        checkKey(toKey), toInclusive));
  }

  @Override
  public ImmutableSortedMap<K, V> subMap(K fromKey, K toKey) {
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public ImmutableSortedMap<K, V> headMap(K toKey, boolean inclusive) {
    return new ImmutableSortedMap<K, V>(map.headMap(checkKey(toKey), inclusive));
  }

  /** The entries whose keys are strictly less than {@code toKey}. */
  @Override
  public ImmutableSortedMap<K, V> headMap(K toKey) {
    return headMap(toKey, false);
  }

  @Override
  public ImmutableSortedMap<K, V> tailMap(K fromKey, boolean inclusive) {
    return new ImmutableSortedMap<K, V>(map.tailMap(checkKey(fromKey), inclusive));
  }

  /** The entries whose keys are greater than or equal to {@code fromKey}. */
  @Override
  public ImmutableSortedMap<K, V> tailMap(K fromKey) {
    return tailMap(fromKey, true);
  }

  private static <K> K checkKey(K key) {
    if (key == null) {
      throw new NullPointerException();
    }
    return key;
  }

  /** Collects entries for a new ImmutableSortedMap; they are sorted when it is built. */
  public static class Builder<K, V> extends ImmutableMap.Builder<K, V> {
    private final Comparator<? super K> comparator;
    private final List<Map.Entry<K, V>> pending = new ArrayList<>();

    public Builder(Comparator<? super K> comparator) {
      if (comparator == null) {
        throw new NullPointerException();
      }
      this.comparator = comparator;
    }

    @Override
    public Builder<K, V> put(K key, V value) {
      if (key == null) {
        throw new NullPointerException("null key in entry: null=" + value);
      }
      if (value == null) {
        throw new NullPointerException("null value in entry: " + key + "=null");
      }
      pending.add(new AbstractMap.SimpleImmutableEntry<K, V>(key, value));
      return this;
    }

    @Override
    public Builder<K, V> put(Map.Entry<? extends K, ? extends V> entry) {
      return put(entry.getKey(), entry.getValue());
    }

    @Override
    public Builder<K, V> putAll(Map<? extends K, ? extends V> map) {
      for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
        put(entry.getKey(), entry.getValue());
      }
      return this;
    }

    @Override
    public Builder<K, V> putAll(Iterable<? extends Map.Entry<? extends K, ? extends V>> newEntries) {
      for (Map.Entry<? extends K, ? extends V> entry : newEntries) {
        put(entry.getKey(), entry.getValue());
      }
      return this;
    }

    /** The map of the entries put so far, in key order; two keys the comparator ranks equal fail. */
    @Override
    public ImmutableSortedMap<K, V> build() {
      TreeMap<K, V> sorted = new TreeMap<K, V>(comparator);
      for (Map.Entry<K, V> entry : pending) {
        V previous = sorted.get(entry.getKey());
        if (previous != null) {
          throw new IllegalArgumentException("Multiple entries with same key: " + entry.getKey()
              + "=" + entry.getValue() + " and " + entry.getKey() + "=" + previous);
        }
        sorted.put(entry.getKey(), entry.getValue());
      }
      return new ImmutableSortedMap<K, V>(sorted);
    }
  }
}
