/*
 * Pairs a future of an entry's content with the ResultCompleter that follows its download's
 * progress. Every ListenableFuture method passes straight to the wrapped future, so listeners,
 * cancellation, completion and results all belong to that future.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The pending content of an entry: a future of the content, with the {@link ResultCompleter}
 * through which the caller can follow the download's progress.
 */
public class EntryFuture<V> implements ListenableFuture<V> {
  private final ListenableFuture<V> delegate;
  /**
   * Public so callers can follow the download behind the future; none of the future methods here
   * read or change it.
   */
  public final ResultCompleter progressSetter;

  public EntryFuture(ListenableFuture<V> delegate, ResultCompleter progressSetter) {
    this.delegate = delegate;
    this.progressSetter = progressSetter;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // Only the wrapped future is cancelled; the progress setter is left as it was.
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }
}
