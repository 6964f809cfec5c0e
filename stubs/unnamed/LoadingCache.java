// Stand-in for Guava's LoadingCache: the members this app calls.
package unnamed;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/** A cache that loads the value of a missing key with its loader. */
public interface LoadingCache<K, V> {
  /** The value, loaded if missing; a loader failure is thrown wrapped. */
  V get(K key) throws ExecutionException;

  /** As get(), with a loader failure thrown unchecked. */
  V getUnchecked(K key);

  V getIfPresent(Object key);

  V put(K key, V value);

  void invalidate(Object key);

  void invalidateAll();

  /** Loads the key again and stores the new value. */
  void refresh(K key);

  long size();

  ConcurrentMap<K, V> asMap();
}
