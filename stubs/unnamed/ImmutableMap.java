// Stand-in for Guava's ImmutableMap: the members this app calls.
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A map whose entries never change and hold no null key or value; every mutator throws
 * UnsupportedOperationException. It keeps the order the entries were given in; a key given twice
 * is refused.
 */
public class ImmutableMap<K, V> extends AbstractMap<K, V> implements Serializable {
  private final LinkedHashMap<K, V> entries;
  private transient ImmutableSet<Map.Entry<K, V>> entrySet;

  ImmutableMap(LinkedHashMap<K, V> entries) {
    this.entries = entries;
  }

  private static final ImmutableMap<Object, Object> EMPTY = new ImmutableMap<>(new LinkedHashMap<>());

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> of() {
    return (ImmutableMap<K, V>) EMPTY;
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1) {
    return new Builder<K, V>().put(k1, v1).build();
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2) {
    return new Builder<K, V>().put(k1, v1).put(k2, v2).build();
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
    return new Builder<K, V>().put(k1, v1).put(k2, v2).put(k3, v3).build();
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    return new Builder<K, V>().put(k1, v1).put(k2, v2).put(k3, v3).put(k4, v4).build();
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4,
      K k5, V v5) {
    return new Builder<K, V>().put(k1, v1).put(k2, v2).put(k3, v3).put(k4, v4).put(k5, v5).build();
  }

  public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    // Any ImmutableMap comes back as itself, an ImmutableSortedMap included. Guava returns only an
    // unsorted ImmutableMap unchanged and copies a sorted one into a new ImmutableMap.
    if (map instanceof ImmutableMap) {
      @SuppressWarnings("unchecked")
      ImmutableMap<K, V> same = (ImmutableMap<K, V>) map;
      return same;
    }
    return new Builder<K, V>().putAll(map).build();
  }

  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  @Override
  public int size() {
    return entries.size();
  }

  @Override
  public boolean containsKey(Object key) {
    return key != null && entries.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    return value != null && entries.containsValue(value);
  }

  @Override
  public V get(Object key) {
    return key == null ? null : entries.get(key);
  }

  @Override
  public ImmutableSet<Map.Entry<K, V>> entrySet() {
    ImmutableSet<Map.Entry<K, V>> result = entrySet;
    if (result == null) {
      ImmutableSet.Builder<Map.Entry<K, V>> builder = new ImmutableSet.Builder<>(entries.size());
      for (Map.Entry<K, V> entry : entries.entrySet()) {
        builder.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), entry.getValue()));
      }
      result = entrySet = builder.build();
    }
    return result;
  }

  @Override
  public ImmutableSet<K> keySet() {
    return ImmutableSet.copyOf(entries.keySet());
  }

  @Override
  public ImmutableCollection<V> values() {
    return ImmutableList.copyOf(entries.values());
  }

  @Override
  public final V put(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V remove(Object key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V putIfAbsent(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V compute(K key, BiFunction<? super K, ? super V, ? extends V> function) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V computeIfAbsent(K key, Function<? super K, ? extends V> function) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> function) {
    throw new UnsupportedOperationException();
  }

  /** Collects entries, in order, for a new ImmutableMap. */
  public static class Builder<K, V> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public Builder() {
    }

    /**
     * The expected size is ignored, whereas Guava uses it only to size its storage ahead, so the
     * built map is the same.
     */
    public Builder(int expectedSize) {
    }

    public Builder<K, V> put(K key, V value) {
      if (key == null) {
        throw new NullPointerException("null key in entry: null=" + value);
      }
      if (value == null) {
        throw new NullPointerException("null value in entry: " + key + "=null");
      }
      // A repeated key fails here in put. Guava's builder accepts it and throws the
      // IllegalArgumentException only when the map is built.
      if (entries.containsKey(key)) {
        throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value
            + " and " + key + "=" + entries.get(key));
      }
      entries.put(key, value);
      return this;
    }

    public Builder<K, V> put(Map.Entry<? extends K, ? extends V> entry) {
      return put(entry.getKey(), entry.getValue());
    }

    public Builder<K, V> putAll(Map<? extends K, ? extends V> map) {
      for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
        put(entry.getKey(), entry.getValue());
      }
      return this;
    }

    public Builder<K, V> putAll(Iterable<? extends Map.Entry<? extends K, ? extends V>> newEntries) {
      for (Map.Entry<? extends K, ? extends V> entry : newEntries) {
        put(entry.getKey(), entry.getValue());
      }
      return this;
    }

    public ImmutableMap<K, V> build() {
      if (entries.isEmpty()) {
        return of();
      }
      return new ImmutableMap<>(new LinkedHashMap<>(entries));
    }
  }
}
