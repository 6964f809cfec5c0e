// Stand-in for Guava's ForwardingListenableFuture: a future that passes every call to another one.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Forwards each call to the future that {@link #delegate} returns. */
public abstract class ForwardingListenableFuture<V> implements ListenableFuture<V> {

  protected ForwardingListenableFuture() {}

  /** The future the calls go to. */
  protected abstract ListenableFuture<V> delegate();

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate().addListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return delegate().cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return delegate().isCancelled();
  }

  @Override
  public boolean isDone() {
    return delegate().isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return delegate().get();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate().get(timeout, unit);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + delegate() + "]";
  }
}
