// Stand-in for Guava's RemovalCause: why an entry left a cache.
package unnamed;

/** Why an entry left a cache. */
public enum RemovalCause {
  /** Removed by hand. */
  EXPLICIT(false),
  /** Its value was replaced. */
  REPLACED(false),
  /** Its value was garbage collected. */
  COLLECTED(true),
  /** It outlived its expiry time. */
  EXPIRED(true),
  /** The cache was over its size. */
  SIZE(true);

  private final boolean evicted;

  RemovalCause(boolean evicted) {
    this.evicted = evicted;
  }

  boolean wasEvicted() {
    return evicted;
  }
}
