// Stand-in for Guava's Cache (and the size-bounded LRU cache the code also calls Cache).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * A key-value cache. Built by CacheBuilder it follows the builder's size, expiry and removal
 * settings; built with a maximum size it is a plain least-recently-used cache whose subclasses
 * hear of each value that leaves through {@link #entryRemoved}.
 */
public class Cache<K, V> {
  final LocalCache<K, V> local;

  /** A least-recently-used cache of at most maxSize entries. */
  public Cache(int maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("maxSize <= 0");
    }
    this.local = new LocalCache<K, V>(new CacheBuilder<K, V>().maximumSize(maxSize), null);
    hookRemovals();
  }

  /** The cache the app's injector makes before it injects its members: no size bound. */
  public Cache(byte unbounded) {
    this(new LocalCache<K, V>(new CacheBuilder<K, V>(), null));
  }

  Cache(LocalCache<K, V> local) {
    this.local = local;
    hookRemovals();
  }

  private void hookRemovals() {
    local.hook = new LocalCache.RemovalHook<K, V>() {
      @Override
      public void removed(K key, V value, RemovalCause cause) {
        entryRemoved(cause.wasEvicted(), value);
      }
    };
  }

  /**
   * Called for each value that leaves: {@code evicted} is true when the cache dropped it itself,
   * false when it was replaced or removed by hand. Does nothing unless overridden.
   */
  protected void entryRemoved(boolean evicted, Object oldValue) {
  }

  /** The value, or null when the key is missing. */
  public V get(K key) {
    return local.getIfPresent(key);
  }

  /** The value; when missing, computed by the task and stored. */
  public V get(K key, Callable<? extends V> valueLoader) throws ExecutionException {
    return local.get(key, valueLoader);
  }

  public V getIfPresent(Object key) {
    return local.getIfPresent(key);
  }

  /** Stores the value; returns the value it replaced, or null. */
  public V put(K key, V value) {
    return local.put(key, value);
  }

  /** Removes the key; returns its value, or null. */
  public V remove(K key) {
    return local.remove(key);
  }

  public void invalidate(Object key) {
    local.remove(key);
  }

  public void invalidateAll() {
    local.removeAll();
  }

  /** Removes every entry. */
  public final void evictAll() {
    local.removeAll();
  }

  public long size() {
    return local.size();
  }

  public void cleanUp() {
    local.cleanUp();
  }

  public ConcurrentMap<K, V> asMap() {
    return local.new MapView();
  }
}
