// Stand-in for Guava's MoreExecutors: the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Executors that run tasks at once, and adapters that make executors hand out ListenableFutures. */
public final class MoreExecutors {
  private MoreExecutors() {
  }

  /** Runs each task at once on the thread that hands it over. */
  public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
      command.run();
    }

    @Override
    public String toString() {
      return "MoreExecutors.directExecutor()";
    }
  }

  public static Executor directExecutor() {
    return DirectExecutor.INSTANCE;
  }

  public static ListenableExecutor listeningDecorator(ExecutorService delegate) {
    if (delegate instanceof ListenableExecutor) {
      return (ListenableExecutor) delegate;
    }
    if (delegate instanceof ScheduledExecutorService) {
      return new ScheduledListeningDecorator((ScheduledExecutorService) delegate);
    }
    return new ListeningDecorator(delegate);
  }

  public static ListeningExecutor listeningDecorator(ScheduledExecutorService delegate) {
    if (delegate instanceof ListeningExecutor) {
      return (ListeningExecutor) delegate;
    }
    return new ScheduledListeningDecorator(delegate);
  }

  /** Hands tasks to an ExecutorService, wrapped so that each submit gives a ListenableFuture. */
  public static class ListeningDecorator implements ListenableExecutor {
    private final ExecutorService delegate;

    public ListeningDecorator(ExecutorService delegate) {
      if (delegate == null) {
        throw new NullPointerException();
      }
      this.delegate = delegate;
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
      ListenableFutureTask<T> future = ListenableFutureTask.create(task);
      execute(future);
      return future;
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
      ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
      execute(future);
      return future;
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, T result) {
      ListenableFutureTask<T> future = ListenableFutureTask.create(task, result);
      execute(future);
      return future;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
        throws InterruptedException {
      // The futures come straight from the delegate, so they need not be ListenableFutures, unlike
      // Guava, whose listening decorator hands back a ListenableFuture for each task it runs.
      return delegate.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout,
        TimeUnit unit) throws InterruptedException {
      // As with the untimed form, these futures are the delegate's own, not ListenableFutures as
      // in Guava.
      return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
        throws InterruptedException, ExecutionException {
      return delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
      return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
      delegate.execute(command);
    }

    @Override
    public void shutdown() {
      delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
      return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
      return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
      return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return delegate.awaitTermination(timeout, unit);
    }
  }

  /** As ListeningDecorator, for a ScheduledExecutorService; scheduled tasks are ListenableScheduledFutures. */
  public static class ScheduledListeningDecorator extends ListeningDecorator implements ListeningExecutor {
    private final ScheduledExecutorService delegate;

    public ScheduledListeningDecorator(ScheduledExecutorService delegate) {
      super(delegate);
      this.delegate = delegate;
    }

    @Override
    public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
      ListenableFutureTask<Void> task = ListenableFutureTask.create(command, null);
      return new ScheduledTask<Void>(task, delegate.schedule(task, delay, unit));
    }

    @Override
    public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
      ListenableFutureTask<V> task = ListenableFutureTask.create(callable);
      return new ScheduledTask<V>(task, delegate.schedule(task, delay, unit));
    }

    @Override
    public ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
        long period, TimeUnit unit) {
      RepeatingTask task = new RepeatingTask(command);
      return new ScheduledTask<Void>(task,
          delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command,
        long initialDelay, long delay, TimeUnit unit) {
      RepeatingTask task = new RepeatingTask(command);
      return new ScheduledTask<Void>(task,
          delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }
  }

  /** A repeating task's future: it never succeeds; it fails when a run throws, which ends the repeats. */
  static final class RepeatingTask extends AbstractFuture<Void> implements Runnable {
    private final Runnable command;

    RepeatingTask(Runnable command) {
      if (command == null) {
        throw new NullPointerException();
      }
      this.command = command;
    }

    @Override
    public void run() {
      try {
        command.run();
      } catch (RuntimeException | Error e) {
        setException(e);
        throw e;
      }
    }
  }

  /**
   * A scheduled task seen as one future: its outcome and listeners are the task's, its delay the
   * schedule's; cancelling it cancels both.
   */
  static final class ScheduledTask<V> implements ListenableScheduledFuture<V> {
    private final ListenableFuture<V> task;
    private final ScheduledFuture<?> scheduled;

    ScheduledTask(ListenableFuture<V> task, ScheduledFuture<?> scheduled) {
      this.task = task;
      this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      boolean cancelled = task.cancel(mayInterruptIfRunning);
      if (cancelled) {
        scheduled.cancel(mayInterruptIfRunning);
      }
      return cancelled;
    }

    @Override
    public boolean isCancelled() {
      return task.isCancelled();
    }

    @Override
    public boolean isDone() {
      return task.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
      return task.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
      return task.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
      task.addListener(listener, executor);
    }

    @Override
    public long getDelay(TimeUnit unit) {
      return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(java.util.concurrent.Delayed other) {
      return scheduled.compareTo(other);
    }
  }
}
