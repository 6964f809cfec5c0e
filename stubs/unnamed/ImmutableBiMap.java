// Stand-in for Guava's ImmutableBiMap: the members this app calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ImmutableMap whose values are distinct too, so it can be looked up backwards. */
public final class ImmutableBiMap<K, V> extends ImmutableMap<K, V> {
  private transient ImmutableBiMap<V, K> inverse;

  private ImmutableBiMap(LinkedHashMap<K, V> entries) {
    super(entries);
  }

  public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1) {
    return copyOf(ImmutableMap.of(k1, v1));
  }

  public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1, K k2, V v2) {
    return copyOf(ImmutableMap.of(k1, v1, k2, v2));
  }

  public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
    return copyOf(ImmutableMap.of(k1, v1, k2, v2, k3, v3));
  }

  /** A bimap of the map's entries; fails when two keys share a value. */
  public static <K, V> ImmutableBiMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    if (map instanceof ImmutableBiMap) {
      @SuppressWarnings("unchecked")
      ImmutableBiMap<K, V> same = (ImmutableBiMap<K, V>) map;
      return same;
    }
    LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    Map<V, K> seen = new LinkedHashMap<>();
    for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
      Preconditions2.checkEntryNotNull(entry.getKey(), entry.getValue());
      K previousKey = seen.put(entry.getValue(), entry.getKey());
      if (previousKey != null) {
        throw new IllegalArgumentException("Multiple entries with same value: " + previousKey + "="
            + entry.getValue() + " and " + entry.getKey() + "=" + entry.getValue());
      }
      entries.put(entry.getKey(), entry.getValue());
    }
    return new ImmutableBiMap<>(entries);
  }

  /** The same entries, keyed by value. */
  public ImmutableBiMap<V, K> inverse() {
    ImmutableBiMap<V, K> result = inverse;
    if (result == null) {
      LinkedHashMap<V, K> flipped = new LinkedHashMap<>();
      for (Map.Entry<K, V> entry : entrySet()) {
        flipped.put(entry.getValue(), entry.getKey());
      }
      result = new ImmutableBiMap<>(flipped);
      result.inverse = this;
      inverse = result;
    }
    return result;
  }
  /** Collects entries, in order, for a new ImmutableBiMap; build fails when two keys share a value. */
  public static final class Builder<K, V> extends ImmutableMap.Builder<K, V> {
    public Builder() {
    }

    @Override
    public Builder<K, V> put(K key, V value) {
      super.put(key, value);
      return this;
    }

    @Override
    public ImmutableBiMap<K, V> build() {
      return copyOf(super.build());
    }
  }
}
