// Stand-in for Guava's LocalCache: the cache engine behind CacheBuilder, with its two front ends.
package unnamed;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * Holds entries in access order, drops the least recently used beyond the maximum size, drops
 * entries older than the write or access expiry, drops entries whose weakly or softly held value
 * was collected, and tells the removal listener (or the owner's hook) of each entry that leaves.
 */
public class LocalCache<K, V> {
  /** How strongly a value is held. */
  public enum Strength {
    STRONG,
    SOFT,
    WEAK
  }

  /** Told of each entry that leaves, besides the removal listener. */
  interface RemovalHook<K, V> {
    void removed(K key, V value, RemovalCause cause);
  }

  private final long maximumSize;
  private final long maximumWeight;
  private final CacheWeigher<? super V> weigher;
  /** The sum of the weights of the entries held. */
  private long totalWeight;
  private final long expireAfterWriteNanos;
  private final long expireAfterAccessNanos;
  private final Strength valueStrength;
  private final RemovalListener<? super K, ? super V> removalListener;
  private final Ticker ticker;
  final CacheLoader2<? super K, V> loader;
  RemovalHook<K, V> hook;

  private final LinkedHashMap<K, Entry<V>> map = new LinkedHashMap<>(16, 0.75f, true);

  private static final class Entry<V> {
    final Object holder;
    final long writeTime;
    long accessTime;
    /** The value's weight when it was put: 1 without a weigher. */
    int weight = 1;

    Entry(V value, Strength strength, long now) {
      switch (strength) {
        case WEAK:
          holder = new WeakReference<V>(value);
          break;
        case SOFT:
          holder = new SoftReference<V>(value);
          break;
        default:
          holder = value;
      }
      writeTime = now;
      accessTime = now;
    }

    @SuppressWarnings("unchecked")
    V value() {
      if (holder instanceof java.lang.ref.Reference) {
        return ((java.lang.ref.Reference<V>) holder).get();
      }
      return (V) holder;
    }
  }

  @SuppressWarnings("unchecked")
  LocalCache(CacheBuilder<? super K, ? super V> builder, CacheLoader2<? super K, V> loader) {
    this.maximumSize = builder.maximumSize;
    this.maximumWeight = builder.maximumWeight;
    this.weigher = (CacheWeigher<? super V>) builder.weigher;
    this.expireAfterWriteNanos = builder.expireAfterWriteNanos;
    this.expireAfterAccessNanos = builder.expireAfterAccessNanos;
    this.valueStrength = builder.valueStrength == null ? Strength.STRONG : builder.valueStrength;
    this.removalListener = (RemovalListener<? super K, ? super V>) builder.removalListener;
    this.ticker = builder.ticker == null ? Ticker.systemTicker() : builder.ticker;
    this.loader = loader;
  }

  private boolean expired(Entry<V> entry, long now) {
    return (expireAfterWriteNanos >= 0 && now - entry.writeTime >= expireAfterWriteNanos)
        || (expireAfterAccessNanos >= 0 && now - entry.accessTime >= expireAfterAccessNanos);
  }

  /** Drops expired and collected entries; the caller holds the lock and sends the notices. */
  private void cleanUpLocked(long now, List<Object[]> notices) {
    Iterator<Map.Entry<K, Entry<V>>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<K, Entry<V>> e = it.next();
      V value = e.getValue().value();
      if (value == null) {
        it.remove();
        totalWeight -= e.getValue().weight;
        notices.add(new Object[] {e.getKey(), null, RemovalCause.COLLECTED});
      } else if (expired(e.getValue(), now)) {
        it.remove();
        totalWeight -= e.getValue().weight;
        notices.add(new Object[] {e.getKey(), value, RemovalCause.EXPIRED});
      }
    }
  }

  private void evictLocked(List<Object[]> notices) {
    if (maximumWeight >= 0) {
      // Least recently used first; an entry of weight 0 is never evicted for weight.
      Iterator<Map.Entry<K, Entry<V>>> it = map.entrySet().iterator();
      while (totalWeight > maximumWeight && it.hasNext()) {
        Map.Entry<K, Entry<V>> eldest = it.next();
        if (eldest.getValue().weight == 0) {
          continue;
        }
        it.remove();
        totalWeight -= eldest.getValue().weight;
        notices.add(new Object[] {eldest.getKey(), eldest.getValue().value(), RemovalCause.SIZE});
      }
      return;
    }
    if (maximumSize < 0) {
      return;
    }
    Iterator<Map.Entry<K, Entry<V>>> it = map.entrySet().iterator();
    while (map.size() > maximumSize && it.hasNext()) {
      Map.Entry<K, Entry<V>> eldest = it.next();
      it.remove();
      totalWeight -= eldest.getValue().weight;
      notices.add(new Object[] {eldest.getKey(), eldest.getValue().value(), RemovalCause.SIZE});
    }
  }

  @SuppressWarnings("unchecked")
  private void send(List<Object[]> notices) {
    for (Object[] notice : notices) {
      K key = (K) notice[0];
      V value = (V) notice[1];
      RemovalCause cause = (RemovalCause) notice[2];
      if (hook != null) {
        hook.removed(key, value, cause);
      }
      // A removal listener that throws makes the calling cache operation throw in this stub. Guava
      // instead logs and swallows exceptions from removal listeners.
      if (removalListener != null) {
        ((RemovalListener<K, V>) removalListener).onRemoval(new RemovalNotification<K, V>(key, value, cause));
      }
    }
  }

  V getIfPresent(Object key) {
    if (key == null) {
      throw new NullPointerException();
    }
    List<Object[]> notices = new ArrayList<>();
    V result = null;
    synchronized (this) {
      long now = ticker.read();
      cleanUpLocked(now, notices);
      Entry<V> entry = map.get(key);
      if (entry != null) {
        entry.accessTime = now;
        result = entry.value();
      }
    }
    send(notices);
    return result;
  }

  V put(K key, V value) {
    if (key == null || value == null) {
      throw new NullPointerException();
    }
    List<Object[]> notices = new ArrayList<>();
    V old = null;
    synchronized (this) {
      long now = ticker.read();
      cleanUpLocked(now, notices);
      Entry<V> added = new Entry<V>(value, valueStrength, now);
      if (weigher != null) {
        added.weight = weigher.weigh(value);
        if (added.weight < 0) {
          throw new IllegalStateException("Weights must be non-negative");
        }
      }
      Entry<V> previous = map.put(key, added);
      totalWeight += added.weight;
      if (previous != null) {
        totalWeight -= previous.weight;
        old = previous.value();
        notices.add(new Object[] {key, old, RemovalCause.REPLACED});
      }
      evictLocked(notices);
    }
    send(notices);
    return old;
  }

  V remove(Object key) {
    List<Object[]> notices = new ArrayList<>();
    V old = null;
    synchronized (this) {
      Entry<V> previous = map.remove(key);
      if (previous != null) {
        totalWeight -= previous.weight;
        old = previous.value();
        notices.add(new Object[] {key, old, RemovalCause.EXPLICIT});
      }
    }
    send(notices);
    return old;
  }

  void removeAll() {
    List<Object[]> notices = new ArrayList<>();
    synchronized (this) {
      for (Map.Entry<K, Entry<V>> e : map.entrySet()) {
        notices.add(new Object[] {e.getKey(), e.getValue().value(), RemovalCause.EXPLICIT});
      }
      map.clear();
      totalWeight = 0;
    }
    send(notices);
  }

  long size() {
    List<Object[]> notices = new ArrayList<>();
    long size;
    synchronized (this) {
      cleanUpLocked(ticker.read(), notices);
      size = map.size();
    }
    send(notices);
    return size;
  }

  void cleanUp() {
    List<Object[]> notices = new ArrayList<>();
    synchronized (this) {
      cleanUpLocked(ticker.read(), notices);
    }
    send(notices);
  }

  synchronized List<K> keys() {
    return new ArrayList<>(map.keySet());
  }

  /** The value, computed by the given task and stored when missing; a task failure is thrown wrapped. */
  V get(K key, Callable<? extends V> valueLoader) throws ExecutionException {
    V value = getIfPresent(key);
    if (value != null) {
      return value;
    }
    V loaded;
    try {
      loaded = valueLoader.call();
    } catch (Error e) {
      throw new ExecutionException(e);
    } catch (RuntimeException e) {
      throw new java.util.concurrent.CompletionException(e);
    } catch (Exception e) {
      throw new ExecutionException(e);
    }
    if (loaded == null) {
      // Guava throws CacheLoader.InvalidCacheLoadException when a load gives null; this stub
      // throws IllegalStateException.
      throw new IllegalStateException("CacheLoader returned null for key " + key + ".");
    }
    // The task runs outside the lock, so callers that miss the same key may each run it, and a
    // live value stored meanwhile is returned instead of the new one. Guava makes such callers
    // wait on a single load.
    synchronized (this) {
      Entry<V> raced = map.get(key);
      V existing = raced == null ? null : raced.value();
      if (existing != null && !expired(raced, ticker.read())) {
        return existing;
      }
    }
    put(key, loaded);
    return loaded;
  }

  V load(final K key) throws ExecutionException {
    return get(key, new Callable<V>() {
      @Override
      public V call() throws Exception {
        return loader.load(key);
      }
    });
  }

  /** A live map view of the cache. */
  final class MapView extends AbstractMap<K, V> implements ConcurrentMap<K, V> {
    @Override
    public V get(Object key) {
      return key == null ? null : getIfPresent(key);
    }

    @Override
    public boolean containsKey(Object key) {
      return get(key) != null;
    }

    @Override
    public V put(K key, V value) {
      return LocalCache.this.put(key, value);
    }

    @Override
    public V remove(Object key) {
      return LocalCache.this.remove(key);
    }

    @Override
    public void clear() {
      removeAll();
    }

    @Override
    public int size() {
      return (int) LocalCache.this.size();
    }

    @Override
    public synchronized V putIfAbsent(K key, V value) {
      V existing = get(key);
      return existing != null ? existing : put(key, value);
    }

    @Override
    public synchronized boolean remove(Object key, Object value) {
      V existing = get(key);
      if (existing != null && existing.equals(value)) {
        remove(key);
        return true;
      }
      return false;
    }

    @Override
    public synchronized boolean replace(K key, V oldValue, V newValue) {
      V existing = get(key);
      if (existing != null && existing.equals(oldValue)) {
        put(key, newValue);
        return true;
      }
      return false;
    }

    @Override
    public synchronized V replace(K key, V value) {
      return get(key) != null ? put(key, value) : null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
      return new AbstractSet<Map.Entry<K, V>>() {
        @Override
        public int size() {
          return MapView.this.size();
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
          final Iterator<K> keys = keys().iterator();
          return new Iterator<Map.Entry<K, V>>() {
            private K pending;
            private V pendingValue;
            private K last;

            @Override
            public boolean hasNext() {
              while (pending == null && keys.hasNext()) {
                K key = keys.next();
                V value = getIfPresent(key);
                if (value != null) {
                  pending = key;
                  pendingValue = value;
                }
              }
              return pending != null;
            }

            @Override
            public Map.Entry<K, V> next() {
              if (!hasNext()) {
                throw new java.util.NoSuchElementException();
              }
              Map.Entry<K, V> entry = new AbstractMap.SimpleImmutableEntry<>(pending, pendingValue);
              last = pending;
              pending = null;
              pendingValue = null;
              return entry;
            }

            @Override
            public void remove() {
              if (last == null) {
                throw new IllegalStateException();
              }
              LocalCache.this.remove(last);
              last = null;
            }
          };
        }
      };
    }
  }

  /** The cache front end without a loader. */
  public static class LocalManualCache<K, V> extends Cache<K, V> {
    public LocalManualCache(CacheBuilder<? super K, ? super V> builder) {
      super(new LocalCache<K, V>(builder, null));
    }

    LocalManualCache(LocalCache<K, V> local) {
      super(local);
    }
  }

  /** The cache front end that loads missing keys with its loader. */
  public static class LocalLoadingCache<K, V> implements LoadingCache<K, V> {
    final LocalCache<K, V> local;

    public LocalLoadingCache(CacheBuilder<? super K, ? super V> builder,
        CacheLoader2<? super K, V> loader) {
      if (loader == null) {
        throw new NullPointerException();
      }
      this.local = new LocalCache<K, V>(builder, loader);
    }

    @Override
    public V get(K key) throws ExecutionException {
      return local.load(key);
    }

    @Override
    public V getUnchecked(K key) {
      try {
        return get(key);
      } catch (ExecutionException e) {
        // Guava throws UncheckedExecutionException here; this stub throws CompletionException. A
        // CompletionException thrown by get passes through without being wrapped again.
        throw new java.util.concurrent.CompletionException(e.getCause());
      }
    }

    @Override
    public V getIfPresent(Object key) {
      return local.getIfPresent(key);
    }

    @Override
    public V put(K key, V value) {
      return local.put(key, value);
    }

    @Override
    public void invalidate(Object key) {
      // A null key is passed on and ignored here, unlike Guava, whose invalidate throws
      // NullPointerException.
      local.remove(key);
    }

    @Override
    public void invalidateAll() {
      local.removeAll();
    }

    @Override
    public void refresh(K key) {
      V value;
      try {
        // This calls load on the calling thread rather than CacheLoader.reload. A failure or a
        // null result leaves the old entry unchanged; Guava also swallows a failed refresh, but
        // logs it.
        value = local.loader.load(key);
      } catch (Exception e) {
        return;
      }
      if (value != null) {
        local.put(key, value);
      }
    }

    @Override
    public long size() {
      return local.size();
    }

    @Override
    public ConcurrentMap<K, V> asMap() {
      // Each call makes a new view, unlike Guava, whose cache is itself the map that asMap
      // returns. The view's synchronized compound methods lock only that view.
      return local.new MapView();
    }
  }
}
