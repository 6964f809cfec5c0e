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
