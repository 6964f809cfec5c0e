// Stand-in for Guava's Suppliers: the members this app calls.
package unnamed;

import java.io.Serializable;

/** Ready-made suppliers. */
public final class Suppliers {
  private Suppliers() {
  }

  /** A supplier that asks the delegate once, on first use, and then keeps that value. */
  public static <T> Supplier<T> memoize(Supplier<T> delegate) {
    if (delegate instanceof MemoizingSupplier) {
      return delegate;
    }
    return new MemoizingSupplier<T>(delegate);
  }

  /**
   * A supplier that asks the delegate on first use and keeps the value for the given time; the
   * first call after that asks the delegate again.
   */
  public static <T> Supplier<T> memoizeWithExpiration(Supplier<T> delegate, long duration,
      java.util.concurrent.TimeUnit unit) {
    return new ExpiringMemoizingSupplier<T>(delegate, duration, unit);
  }

  static final class ExpiringMemoizingSupplier<T> implements Supplier<T>, Serializable {
    private final Supplier<T> delegate;
    private final long durationNanos;
    private transient volatile T value;
    /** 0 until the first value; then the System.nanoTime at which it expires. */
    private transient volatile long expirationNanos;

    ExpiringMemoizingSupplier(Supplier<T> delegate, long duration, java.util.concurrent.TimeUnit unit) {
      if (delegate == null) {
        throw new NullPointerException();
      }
      if (duration <= 0) {
        throw new IllegalArgumentException("duration (" + duration + " " + unit + ") must be > 0");
      }
      this.delegate = delegate;
      this.durationNanos = unit.toNanos(duration);
    }

    @Override
    public T get() {
      long nanos = expirationNanos;
      long now = System.nanoTime();
      if (nanos == 0 || now - nanos >= 0) {
        synchronized (this) {
          if (nanos == expirationNanos) {
            T t = delegate.get();
            value = t;
            nanos = now + durationNanos;
            expirationNanos = (nanos == 0) ? 1 : nanos;
            return t;
          }
        }
      }
      return value;
    }
  }

  /** A supplier of the function applied to the delegate's value, at each call. */
  public static <F, T> Supplier<T> compose(Function<? super F, T> function, Supplier<F> supplier) {
    return new SupplierComposition<F, T>(function, supplier);
  }

  static final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    private final Supplier<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    MemoizingSupplier(Supplier<T> delegate) {
      if (delegate == null) {
        throw new NullPointerException();
      }
      this.delegate = delegate;
    }

    @Override
    public T get() {
      if (!initialized) {
        synchronized (this) {
          if (!initialized) {
            T t = delegate.get();
            value = t;
            initialized = true;
            return t;
          }
        }
      }
      return value;
    }

    @Override
    public String toString() {
      return "Suppliers.memoize(" + delegate + ")";
    }
  }

  /** A supplier of a function applied to another supplier's value. */
  public static class SupplierComposition<F, T> implements Supplier<T>, Serializable {
    final Function<? super F, T> function;
    final Supplier<F> supplier;

    public SupplierComposition(Function<? super F, T> function, Supplier<F> supplier) {
      if (function == null || supplier == null) {
        throw new NullPointerException();
      }
      this.function = function;
      this.supplier = supplier;
    }

    @Override
    public T get() {
      return function.apply(supplier.get());
    }
  }
}
