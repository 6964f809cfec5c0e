package unnamed;

/**
 * Loads the value of a key; the value comes later, through the returned future.
 */
public interface KeyedLoader<K, V> {
  ListenableFuture<V> load(K key);
}
