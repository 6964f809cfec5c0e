// Stand-in for Guava's CacheBuilder: the members this app calls.
package unnamed;

import java.util.concurrent.TimeUnit;

/** Collects the settings of a cache: size bound, expiry, value strength and removal listener. */
public class CacheBuilder<K, V> {
  /** The stats counter that callers may ask for; this cache keeps no statistics. */
  public static final Supplier<Object> CACHE_STATS_COUNTER = new Supplier<Object>() {
    @Override
    public Object get() {
      return this;
    }
  };

  long maximumSize = -1L;
  long maximumWeight = -1L;
  CacheWeigher<? super V> weigher;
  long expireAfterWriteNanos = -1L;
  long expireAfterAccessNanos = -1L;
  int initialCapacity = -1;
  int concurrencyLevel = -1;
  /** Refresh interval in nanoseconds, or -1 for none. */
  public long refreshNanos = -1L;
  LocalCache.Strength valueStrength;
  Ticker ticker;
  /** The listener told of each entry that leaves; set once. */
  public RemovalListener<? super K, ? super V> removalListener;
  /** Where statistics would come from; kept, not used. */
  public Supplier<?> statsCounterSupplier;

  public CacheBuilder() {
  }

  public static CacheBuilder<Object, Object> newBuilder() {
    return new CacheBuilder<Object, Object>();
  }

  public CacheBuilder<K, V> initialCapacity(int initialCapacity) {
    if (this.initialCapacity != -1) {
      throw new IllegalStateException("initial capacity was already set to " + this.initialCapacity);
    }
    if (initialCapacity < 0) {
      throw new IllegalArgumentException();
    }
    this.initialCapacity = initialCapacity;
    return this;
  }

  public CacheBuilder<K, V> concurrencyLevel(int concurrencyLevel) {
    if (this.concurrencyLevel != -1) {
      throw new IllegalStateException("concurrency level was already set to " + this.concurrencyLevel);
    }
    if (concurrencyLevel <= 0) {
      throw new IllegalArgumentException();
    }
    this.concurrencyLevel = concurrencyLevel;
    return this;
  }

  /** At most this many entries; the least recently used go first. */
  public CacheBuilder<K, V> maximumSize(long size) {
    if (this.maximumSize != -1L) {
      throw new IllegalStateException("maximum size was already set to " + this.maximumSize);
    }
    if (this.maximumWeight != -1L) {
      throw new IllegalStateException("maximum weight was already set to " + this.maximumWeight);
    }
    if (this.weigher != null) {
      throw new IllegalStateException("maximum size can not be combined with weigher");
    }
    if (size < 0) {
      throw new IllegalArgumentException("maximum size must not be negative");
    }
    this.maximumSize = size;
    return this;
  }

  /**
   * The sum of the weights of the entries stays at or below this; the least recently used go
   * first. Needs a {@link #weigher}; not together with {@link #maximumSize}.
   */
  public CacheBuilder<K, V> maximumWeight(long weight) {
    if (this.maximumWeight != -1L) {
      throw new IllegalStateException("maximum weight was already set to " + this.maximumWeight);
    }
    if (this.maximumSize != -1L) {
      throw new IllegalStateException("maximum size was already set to " + this.maximumSize);
    }
    if (weight < 0) {
      throw new IllegalArgumentException("maximum weight must not be negative");
    }
    this.maximumWeight = weight;
    return this;
  }

  /** Weighs each value put, for the {@link #maximumWeight} bound; an entry of weight 0 is never evicted for weight. */
  public CacheBuilder<K, V> weigher(CacheWeigher<? super V> weigher) {
    if (this.weigher != null) {
      throw new IllegalStateException();
    }
    if (this.maximumSize != -1L) {
      throw new IllegalStateException("weigher can not be combined with maximum size " + this.maximumSize);
    }
    if (weigher == null) {
      throw new NullPointerException();
    }
    this.weigher = weigher;
    return this;
  }

  /** Entries leave once this long has passed since they were written. */
  public CacheBuilder<K, V> expireAfterWrite(long duration, TimeUnit unit) {
    if (expireAfterWriteNanos != -1L) {
      throw new IllegalStateException("expireAfterWrite was already set to " + expireAfterWriteNanos + " ns");
    }
    if (duration < 0) {
      throw new IllegalArgumentException("duration cannot be negative: " + duration + " " + unit);
    }
    this.expireAfterWriteNanos = unit.toNanos(duration);
    return this;
  }

  /** Entries leave once this long has passed since they were last read or written. */
  public CacheBuilder<K, V> expireAfterAccess(long duration, TimeUnit unit) {
    if (expireAfterAccessNanos != -1L) {
      throw new IllegalStateException("expireAfterAccess was already set to " + expireAfterAccessNanos + " ns");
    }
    if (duration < 0) {
      throw new IllegalArgumentException("duration cannot be negative: " + duration + " " + unit);
    }
    this.expireAfterAccessNanos = unit.toNanos(duration);
    return this;
  }

  public CacheBuilder<K, V> setValueStrength(LocalCache.Strength strength) {
    if (valueStrength != null) {
      throw new IllegalStateException("Value strength was already set to " + valueStrength);
    }
    if (strength == null) {
      throw new NullPointerException();
    }
    this.valueStrength = strength;
    return this;
  }

  public CacheBuilder<K, V> weakValues() {
    return setValueStrength(LocalCache.Strength.WEAK);
  }

  public CacheBuilder<K, V> softValues() {
    return setValueStrength(LocalCache.Strength.SOFT);
  }

  public CacheBuilder<K, V> ticker(Ticker ticker) {
    if (this.ticker != null) {
      throw new IllegalStateException();
    }
    if (ticker == null) {
      throw new NullPointerException();
    }
    this.ticker = ticker;
    return this;
  }

  @SuppressWarnings("unchecked")
  public <K1 extends K, V1 extends V> CacheBuilder<K1, V1> removalListener(
      RemovalListener<? super K1, ? super V1> listener) {
    if (this.removalListener != null) {
      throw new IllegalStateException();
    }
    if (listener == null) {
      throw new NullPointerException();
    }
    CacheBuilder<K1, V1> me = (CacheBuilder<K1, V1>) this;
    me.removalListener = listener;
    return me;
  }

  public CacheBuilder<K, V> recordStats() {
    this.statsCounterSupplier = CACHE_STATS_COUNTER;
    return this;
  }

  /** Checks the settings before a cache is made: a weigher and a maximum weight go together. */
  public void checkWeightWithWeigher() {
    if (weigher == null) {
      if (maximumWeight != -1L) {
        throw new IllegalStateException("maximumWeight requires weigher");
      }
    } else if (maximumWeight == -1L) {
      throw new IllegalStateException("weigher requires maximumWeight");
    }
  }

  /** Checks that nothing asks for a loader; a cache without one cannot refresh. */
  public void checkNonLoadingCache() {
    if (refreshNanos != -1L) {
      throw new IllegalStateException("refreshAfterWrite requires a LoadingCache");
    }
  }

  @SuppressWarnings("unchecked")
  public <K1 extends K, V1 extends V> Cache<K1, V1> build() {
    checkWeightWithWeigher();
    checkNonLoadingCache();
    return new LocalCache.LocalManualCache<K1, V1>((CacheBuilder<? super K1, ? super V1>) this);
  }

  public <K1 extends K, V1 extends V> LoadingCache<K1, V1> build(CacheLoader2<? super K1, V1> loader) {
    checkWeightWithWeigher();
    return new LocalCache.LocalLoadingCache<K1, V1>(this, loader);
  }
}
