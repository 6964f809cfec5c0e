// Stand-in for Dagger's DoubleCheck: the members this app calls.
package dagger.internal;

import dagger.Lazy;
import unnamed.Provider;

/**
 * Calls a provider at most once, under a lock, and returns the same value on every later call,
 * from any thread. Serves both as a scoped provider and as a lazy value.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  /** Marks a value not computed yet, so that a provider that returns null still counts as done. */
  private static final Object UNSET = new Object();

  private Provider<T> provider;
  private volatile Object value = UNSET;

  private DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = provider.get();
          value = result;
          // The provider is no longer needed; drop it so that what it holds can be collected.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * Returns a provider that calls the given one once and then keeps returning that value.
   * A provider that already caches is returned as it is.
   */
  public static <T> Provider<T> provider(Provider<T> delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  /**
   * Returns a lazy value that calls the given provider on its first get and keeps that value.
   */
  @SuppressWarnings("unchecked")
  public static <T> Lazy<T> lazy(Provider<T> delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    if (delegate instanceof Lazy) {
      return (Lazy<T>) delegate;
    }
    return new DoubleCheck<T>(delegate);
  }
}
