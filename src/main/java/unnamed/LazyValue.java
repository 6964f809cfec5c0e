package unnamed;

/**
 * A value computed on first use and kept. Each thread gets its own: the values held here (compiled
 * statements and the like) are not shared between threads.
 */
public abstract class LazyValue {

  private final ThreadLocal<Object> value = new ThreadLocal<Object>() {
    @Override
    protected Object initialValue() {
      return compute();
    }
  };

  /** Computes the value; called once per thread, on the first {@link #get()}. */
  protected abstract Object compute();

  public final Object get() {
    return value.get();
  }
}
