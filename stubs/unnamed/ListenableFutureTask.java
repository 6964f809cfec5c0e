// Stand-in for Guava's ListenableFutureTask: the task the listening executors run.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

/** A task that can be run once; its result completes this future. Cancelling can interrupt it. */
public class ListenableFutureTask<V> extends AbstractFuture<V> implements RunnableFuture<V> {
  private final Callable<V> callable;
  private volatile Thread runner;

  public ListenableFutureTask(Callable<V> callable) {
    if (callable == null) {
      throw new NullPointerException();
    }
    this.callable = callable;
  }

  public static <V> ListenableFutureTask<V> create(Callable<V> callable) {
    return new ListenableFutureTask<>(callable);
  }

  public static <V> ListenableFutureTask<V> create(Runnable runnable, V result) {
    return new ListenableFutureTask<>(Executors.callable(runnable, result));
  }

  @Override
  public void run() {
    if (isDone()) {
      return;
    }
    runner = Thread.currentThread();
    try {
      if (!isDone()) {
        set(callable.call());
      }
    } catch (Throwable t) {
      setException(t);
    } finally {
      runner = null;
    }
  }

  @Override
  protected void interruptTask() {
    Thread thread = runner;
    if (thread != null) {
      thread.interrupt();
    }
  }
}
