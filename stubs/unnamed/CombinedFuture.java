// Stand-in for Guava's CombinedFuture: a future completed once a group of futures is done.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Waits for all the given futures. With a task, the task then runs on the executor and its result
 * (or failure) completes this future; without one, this future holds the list of their values in
 * order. When all must succeed, the first failure or cancel among them completes this future at
 * once; otherwise a failed or cancelled one gives null in the list. Cancelling this future cancels
 * the ones still running.
 */
public class CombinedFuture<V> extends AbstractFuture<V> {
  private final List<ListenableFuture<?>> futures;
  private final boolean allMustSucceed;
  private final Executor executor;
  private final Callable<V> task;
  private final AtomicInteger remaining;

  @SuppressWarnings("unchecked")
  public CombinedFuture(Collection<? extends ListenableFuture<?>> futures, boolean allMustSucceed,
      Executor executor, Callable<V> task) {
    this.futures = new ArrayList<>(futures);
    this.allMustSucceed = allMustSucceed;
    this.executor = executor;
    this.task = task;
    this.remaining = new AtomicInteger(this.futures.size());
    if (this.futures.isEmpty()) {
      finish();
      return;
    }
    for (final ListenableFuture<?> future : this.futures) {
      future.addListener(new Runnable() {
        @Override
        public void run() {
          oneDone(future);
        }
      }, MoreExecutors.directExecutor());
    }
  }

  private void oneDone(ListenableFuture<?> future) {
    if (allMustSucceed) {
      if (future.isCancelled()) {
        cancel(false);
      } else {
        try {
          Futures.getDone(future);
        } catch (ExecutionException e) {
          setException(e.getCause());
        } catch (RuntimeException | Error e) {
          setException(e);
        }
      }
    }
    if (remaining.decrementAndGet() == 0) {
      finish();
    }
  }

  @SuppressWarnings("unchecked")
  private void finish() {
    if (isDone()) {
      return;
    }
    if (task == null) {
      List<Object> values = new ArrayList<>(futures.size());
      for (ListenableFuture<?> future : futures) {
        Object value = null;
        if (!future.isCancelled()) {
          try {
            value = Futures.getDone(future);
          } catch (ExecutionException | RuntimeException e) {
            value = null;
          }
        }
        values.add(value);
      }
      set((V) values);
      return;
    }
    try {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          if (isDone()) {
            return;
          }
          try {
            set(task.call());
          } catch (Throwable t) {
            setException(t);
          }
        }
      });
    } catch (RejectedExecutionException e) {
      setException(e);
    }
  }

  @Override
  protected void afterDone() {
    if (isCancelled()) {
      boolean interrupt = wasInterrupted();
      for (ListenableFuture<?> future : futures) {
        future.cancel(interrupt);
      }
    }
  }
}
