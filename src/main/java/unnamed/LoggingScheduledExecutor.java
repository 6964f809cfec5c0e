/*
 * Decorates a ScheduledExecutorService so that each submitted Runnable or Callable is wrapped in
 * LoggingRunnable or LoggingCallable, which log a warning when the task throws and then rethrow.
 * Lifecycle and query methods forward unchanged to the delegate, so scheduling, threads and
 * termination behave entirely as the delegate does. A new wrapper is made for each submission and
 * holds only the task reference.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class LoggingScheduledExecutor
  implements ScheduledExecutorService
{
  private ScheduledExecutorService delegate;
  
  LoggingScheduledExecutor(ScheduledExecutorService delegate, Guard guard)
  {
    this.delegate = delegate;
    // The guard is only checked for null and is not stored; a null guard aborts construction with
    // NullPointerException.
    if (guard == null) {
      throw new NullPointerException();
    }
  }
  
  /**
   * Builds a new list with one LoggingCallable per task in iteration order, so the futures from
   * invokeAll line up index for index with the caller's collection; an empty input yields an empty
   * list.
   */
  private final <V> List<? extends Callable<V>> wrapAll(Collection<? extends Callable<V>> delegates)
  {
    LinkedList<LoggingCallable<V>> wrapped = new LinkedList();
    for (Callable<V> delegate : delegates) {
      wrapped.add(new LoggingCallable(this, delegate));
    }
    return wrapped;
  }
  
  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit)
    throws InterruptedException
  {
    return this.delegate.awaitTermination(timeout, unit);
  }
  
  @Override
  public final void execute(Runnable command)
  {
    this.delegate.execute(new LoggingRunnable(this, command));
  }
  
  @Override
  public final <V> List<Future<V>> invokeAll(Collection<? extends Callable<V>> tasks)
    throws InterruptedException
  {
    return this.delegate.invokeAll(wrapAll(tasks));
  }
  
  @Override
  public final <V> List<Future<V>> invokeAll(Collection<? extends Callable<V>> tasks, long timeout, TimeUnit unit)
    throws InterruptedException
  {
    return this.delegate.invokeAll(wrapAll(tasks), timeout, unit);
  }
  
  @Override
  public final <V> V invokeAny(Collection<? extends Callable<V>> tasks)
    throws InterruptedException, ExecutionException
  {
    // invokeAny still returns the first successful result, and tasks that fail are logged by their
    // wrappers even though the delegate discards those exceptions.
    return this.delegate.<V>invokeAny(wrapAll(tasks));
  }
  
  @Override
  public final <V> V invokeAny(Collection<? extends Callable<V>> tasks, long timeout, TimeUnit unit)
    throws InterruptedException, ExecutionException, TimeoutException
  {
    return this.delegate.<V>invokeAny(wrapAll(tasks), timeout, unit);
  }
  
  @Override
  public final boolean isShutdown()
  {
    return this.delegate.isShutdown();
  }
  
  @Override
  public final boolean isTerminated()
  {
    return this.delegate.isTerminated();
  }
  
  @Override
  public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit)
  {
    return this.delegate.schedule(new LoggingRunnable(this, command), delay, unit);
  }
  
  @Override
  public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit)
  {
    return this.delegate.schedule(new LoggingCallable(this, callable), delay, unit);
  }
  
  @Override
  public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit)
  {
    // The wrapper rethrows, so a failing run still stops later periodic runs, as the
    // ScheduledExecutorService contract specifies, after it is logged once.
    return this.delegate.scheduleAtFixedRate(new LoggingRunnable(this, command), initialDelay, period, unit);
  }
  
  @Override
  public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit)
  {
    return this.delegate.scheduleWithFixedDelay(new LoggingRunnable(this, command), initialDelay, delay, unit);
  }
  
  @Override
  public final void shutdown()
  {
    this.delegate.shutdown();
  }
  
  @Override
  public final List<Runnable> shutdownNow()
  {
    // Queued tasks come back as the delegate holds them, so they are wrappers rather than the
    // caller's original objects.
    return this.delegate.shutdownNow();
  }
  
  @Override
  public final Future<?> submit(Runnable task)
  {
    // The Future captures the rethrown exception, but the wrapper has already logged the warning.
    return this.delegate.submit(new LoggingRunnable(this, task));
  }
  
  @Override
  public final <V> Future<V> submit(Runnable task, V result)
  {
    return this.delegate.submit(new LoggingRunnable(this, task), result);
  }
  
  @Override
  public final <V> Future<V> submit(Callable<V> task)
  {
    return this.delegate.submit(new LoggingCallable(this, task));
  }
  
  static final class Guard {}
}
