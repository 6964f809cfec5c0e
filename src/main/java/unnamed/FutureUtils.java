package unnamed;

import android.util.Log;

import unnamed.MoreExecutors;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Utility functions for Futures.
 *
 */
public final class FutureUtils {

  /**
   * Returns the result of the given {@code Future}, or null if retrieval is
   * interrupted ({@link InterruptedException}) or the future failed
   * ({@link ExecutionException}).
   */
  public static <V> V getQuietly(Future<V> future) {
    try {
      return future.get();
    } catch (InterruptedException | ExecutionException ignored) {
      return null;
    }
  }

  public interface FallbackFunction<V> {
    ListenableFuture<V> apply(Throwable t) throws InterruptedException;
  }

  /**
   * Registers the given callback on the delegate, run on the main executor,
   * and returns the delegate.
   */
  public static <T> ListenableFuture<T> whenDone(final ListenableFuture<T>
      delegate, final FutureCallback<T> whenDone) {
    Futures.addCallback(delegate, whenDone, MainThreadUtils.mainExecutor);
    return delegate;
  }

  static <T> void addCallback(ListenableFuture<? extends T> future,
      final FutureCallback<T> whenDone, final Executor handler) {
    Futures.addCallback(future, whenDone, handler);
  }

  /**
   * Waits for the given future and returns its result. Runtime exceptions and
   * errors of a failed future are rethrown wrapped; any other failure is
   * logged and null is returned.
   */
  public static <T> T getUnchecked(ListenableFuture<T> future) {
    try {
      return Uninterruptibles.getUninterruptibly((ListenableFuture<? extends T>) future);
    } catch (ExecutionException e) {
      final Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        // The cause is wrapped, not rethrown, so callers catching a specific runtime type will not
        // match it.
        throw new RuntimeException(cause);
      } else if (cause instanceof Error) {
        throw new Error(cause);
      }
      // Logged only when the configured level is 5 or lower; checked failures become a null
      // result.
      if (5 >= LogConfig.level) {
        Log.w("FutureUtils", "asynchronous task failed", e);
      }
      return null;
    }
  }

  static final class ChainedFuture<V> extends AbstractFuture<V> {
    public volatile ListenableFuture<? extends V> delegate;
    /**
     * Stores the interrupt flag from cancel so a fallback future created later is cancelled the
     * same way.
     */
    public volatile boolean cancelRequested;

    ChainedFuture(final ListenableFuture<? extends V> delegate, final
        FallbackFunction<? extends V> fallbackFunction, final Executor
        executor) {
      this.cancelRequested = false;
      this.delegate = delegate;
      FutureUtils.addCallback(this.delegate, new FallbackListener(this,
          fallbackFunction), executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
      // The flag is recorded before super.cancel so a fallback racing on another thread sees it.
      this.cancelRequested = mayInterruptIfRunning;
      if (super.cancel(mayInterruptIfRunning)) {
        // Cancellation goes only to the current delegate; FallbackListener handles one installed
        // afterwards.
        this.delegate.cancel(mayInterruptIfRunning);
        return true;
      }
      return false;
    }
  }

  static {
    // The instance is created and then discarded.
    new DirectExecutor();
    identity = new IdentityFunction();
  }

  private static AsyncFunction<ListenableFuture<Object>, Object> identity;

  /**
   * Flattens the given future.
   * <p />
   * Returns a future which forwards completion and exceptions from the given
   * delegate.
   */
  public static  <V> ListenableFuture<V>
      flatten(ListenableFuture<? extends ListenableFuture<? extends V>>
      delegate) {
    // Running the identity function directly unwraps the inner future without a thread hop.
    return Futures.transformAsync(delegate,
        (AsyncFunction) identity,
        MoreExecutors.DirectExecutor.INSTANCE);
  }

  /**
   * Returns a future which forwards completion and exceptions from the given
   * delegate.
   * <p />
   * If the delegate fails, the fallback function supplies a replacement future
   * whose result is forwarded instead.
   */
  public static <V> ListenableFuture<V> catching(ListenableFuture<? extends V>
      delegate, final FallbackFunction<? extends V> fallbackFunction) {
    return new ChainedFuture(delegate, fallbackFunction,
        MoreExecutors.DirectExecutor.INSTANCE);
  }
}
