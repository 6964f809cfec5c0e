package unnamed;

/**
 * A value loaded once from its loader and kept until cleared: setting {@link #value} to null,
 * under this object's lock, makes the next {@link #get()} load it again.
 */
public final class CachedState<T> implements Supplier<T> {
  private final Supplier<?> loader;

  /** The kept value, or null when it is to be loaded. */
  public T value;

  public CachedState(Supplier<?> loader) {
    if (loader == null) {
      throw new NullPointerException();
    }
    this.loader = loader;
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized T get() {
    if (value == null) {
      value = (T) loader.get();
    }
    return value;
  }
}
