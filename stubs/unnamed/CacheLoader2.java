// Stand-in for Guava's CacheLoader: the members this app calls.
package unnamed;

/** Computes the value of a key that a loading cache does not hold. */
public abstract class CacheLoader2<K, V> {
  protected CacheLoader2() {
  }

  public abstract V load(K key) throws Exception;
}
