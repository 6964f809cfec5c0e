package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out the compiled statement of one statement factory: a saver takes the free holder (or
 * makes one when another saver holds it) and puts it back when done.
 */
public final class StatementPool {
  public final StatementCache.StatementFactory factory;
  public final AtomicReference<Holder<?>> freeHolder = new AtomicReference<Holder<?>>();

  StatementPool(StatementCache.StatementFactory factory) {
    this.factory = factory;
  }

  /** One user's hold on the factory's compiled statement. */
  public static final class Holder<T> {
    public final StatementPool pool;
    public final T value;

    @SuppressWarnings("unchecked")
    public Holder(StatementPool pool) {
      this.pool = pool;
      this.value = (T) pool.factory.get();
    }
  }
}
