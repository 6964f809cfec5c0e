// Stand-in for Guava's RemovalNotification: the members this app calls.
package unnamed;

import java.util.AbstractMap;

/** An entry that left a cache, and why. */
public final class RemovalNotification<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
  private final RemovalCause cause;

  public RemovalNotification(K key, V value, RemovalCause cause) {
    super(key, value);
    this.cause = cause;
  }

  public RemovalCause getCause() {
    return cause;
  }

  /** True when the cache dropped the entry itself (size, expiry, collected value). */
  public boolean wasEvicted() {
    return cause.wasEvicted();
  }
}
