// Stand-in for Guava's HashBiMap: the members this app calls.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A BiMap held in two hash maps, one each way. */
public final class HashBiMap<K, V> extends AbstractMap<K, V> implements BiMap<K, V> {
  private final Map<K, V> forward;
  private final Map<V, K> backward;
  private final HashBiMap<V, K> inverse;

  public HashBiMap() {
    forward = new HashMap<>();
    backward = new HashMap<>();
    inverse = new HashBiMap<V, K>(backward, forward, this);
  }

  private HashBiMap(Map<K, V> forward, Map<V, K> backward, HashBiMap<V, K> inverse) {
    this.forward = forward;
    this.backward = backward;
    this.inverse = inverse;
  }

  public static <K, V> HashBiMap<K, V> create() {
    return new HashBiMap<>();
  }

  @Override
  public int size() {
    return forward.size();
  }

  @Override
  public boolean containsKey(Object key) {
    return forward.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    return backward.containsKey(value);
  }

  @Override
  public V get(Object key) {
    return forward.get(key);
  }

  /** Maps key to value; a value already bound to another key throws IllegalArgumentException. */
  @Override
  public V put(K key, V value) {
    if (backward.containsKey(value)) {
      K owner = backward.get(value);
      if (owner == null ? key == null : owner.equals(key)) {
        return value;
      }
      throw new IllegalArgumentException("value already present: " + value);
    }
    boolean had = forward.containsKey(key);
    V old = forward.put(key, value);
    if (had) {
      backward.remove(old);
    }
    backward.put(value, key);
    return old;
  }

  @Override
  public V remove(Object key) {
    if (!forward.containsKey(key)) {
      return null;
    }
    V old = forward.remove(key);
    backward.remove(old);
    return old;
  }

  @Override
  public void clear() {
    forward.clear();
    backward.clear();
  }

  @Override
  public BiMap<V, K> inverse() {
    return inverse;
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return new AbstractSet<Map.Entry<K, V>>() {
      @Override
      public int size() {
        return forward.size();
      }

      @Override
      public Iterator<Map.Entry<K, V>> iterator() {
        final Iterator<Map.Entry<K, V>> entries = forward.entrySet().iterator();
        return new Iterator<Map.Entry<K, V>>() {
          private Map.Entry<K, V> last;

          @Override
          public boolean hasNext() {
            return entries.hasNext();
          }

          @Override
          public Map.Entry<K, V> next() {
            last = entries.next();
            // Entries handed out here throw on setValue, unlike those of Guava's HashBiMap, which
            // accept a new value that no other key holds.
            return new AbstractMap.SimpleImmutableEntry<>(last);
          }

          @Override
          public void remove() {
            entries.remove();
            backward.remove(last.getValue());
          }
        };
      }
    };
  }
}
