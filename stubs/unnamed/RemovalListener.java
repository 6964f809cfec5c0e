// Stand-in for Guava's RemovalListener: the members this app calls.
package unnamed;

/** Told of each entry that leaves a cache. */
public interface RemovalListener<K, V> {
  void onRemoval(RemovalNotification<K, V> notification);
}
