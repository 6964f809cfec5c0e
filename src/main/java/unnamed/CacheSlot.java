package unnamed;

/**
 * Holds a value together with a timestamp and a validity flag.
 *
 */
final class CacheSlot<T> {
  /**
   * Starts with a timestamp of zero and not valid.
   */
  public T value;
  public long timestamp = 0;

  public boolean valid = false;
}
