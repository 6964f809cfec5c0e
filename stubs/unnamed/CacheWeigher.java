// Stand-in for Guava's Weigher (named CacheWeigher by this app): the weight of a cached value.
package unnamed;

/**
 * Gives the weight of a value put in a cache built with {@link CacheBuilder#weigher}; the cache
 * keeps the sum of the weights of its entries at or below the builder's maximum weight.
 */
public interface CacheWeigher<V> {
  /** The weight of the value, never negative; it is asked once, when the value is put. */
  int weigh(V value);
}
