// Stand-in for Guava's JdkFutureAdapters: a plain Future seen as a ListenableFuture.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Adapts futures that cannot tell when they are done to ListenableFuture. */
public final class JdkFutureAdapters {
  private static final ExecutorService ADAPTER_THREADS = Executors.newCachedThreadPool(
      new ThreadFactoryBuilder().setDaemon(true).setNameFormat("ListenableFutureAdapter-thread-%d").build());

  private JdkFutureAdapters() {
  }

  /**
   * The future itself if it is a ListenableFuture; else a view of it whose listeners run once it
   * is done, which a pool thread waits for, from the first listener added on.
   */
  @SuppressWarnings("unchecked")
  public static <V> ListenableFuture<V> listenInPoolThread(Future<V> future) {
    if (future instanceof ListenableFuture) {
      return (ListenableFuture<V>) future;
    }
    return new ListenableFutureAdapter<V>(future, ADAPTER_THREADS);
  }

  static final class ListenableFutureAdapter<V> implements ListenableFuture<V> {
    private final Future<V> delegate;
    private final Executor adapterExecutor;
    private final SettableFuture<Void> done = SettableFuture.create();
    private final AtomicBoolean started = new AtomicBoolean();

    ListenableFutureAdapter(Future<V> delegate, Executor adapterExecutor) {
      if (delegate == null || adapterExecutor == null) {
        throw new NullPointerException();
      }
      this.delegate = delegate;
      this.adapterExecutor = adapterExecutor;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
      done.addListener(listener, executor);
      if (started.compareAndSet(false, true)) {
        if (delegate.isDone()) {
          done.set(null);
          return;
        }
        adapterExecutor.execute(new Runnable() {
          @Override
          public void run() {
            try {
              Uninterruptibles.getUninterruptibly(delegate);
            } catch (Throwable e) {
              // The outcome is read by the listeners through get(); only the end is awaited here.
            }
            done.set(null);
          }
        });
      }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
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
}
