// Stand-in for Guava's AbstractFuture: the base of this app's settable futures.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once, by a value, a failure or a cancel. Listeners added before completion
 * run when it completes; listeners added later run at once. Each runs on the executor given with it.
 */
public abstract class AbstractFuture<V> implements ListenableFuture<V> {
  private static final int PENDING = 0;
  private static final int SUCCEEDED = 1;
  private static final int FAILED = 2;
  private static final int CANCELLED = 3;

  private int state = PENDING;
  private V value;
  private Throwable failure;
  private boolean interrupted;
  private List<Object[]> listeners = new ArrayList<>();

  protected AbstractFuture() {
  }

  protected boolean set(V newValue) {
    return complete(SUCCEEDED, newValue, null, false);
  }

  protected boolean setException(Throwable cause) {
    if (cause == null) {
      throw new NullPointerException();
    }
    return complete(FAILED, null, cause, false);
  }

  /**
   * Completes this future as the given one completes: its value, failure or cancel is copied.
   * Cancelling this future cancels the given one.
   */
  protected boolean setFuture(final ListenableFuture<? extends V> future) {
    // Unlike Guava, this future stays pending until the given one completes, so a set,
    // setException or second setFuture in the meantime still succeeds here, where Guava would
    // reject it.
    synchronized (this) {
      if (state != PENDING) {
        if (state == CANCELLED) {
          future.cancel(interrupted);
        }
        return false;
      }
    }
    future.addListener(new Runnable() {
      @Override
      public void run() {
        if (future.isCancelled()) {
          cancel(false);
          return;
        }
        try {
          set(Futures.getDone(future));
        } catch (ExecutionException e) {
          setException(e.getCause());
        } catch (RuntimeException | Error e) {
          setException(e);
        }
      }
    }, MoreExecutors.directExecutor());
    addListener(new Runnable() {
      @Override
      public void run() {
        if (isCancelled()) {
          future.cancel(wasInterrupted());
        }
      }
    }, MoreExecutors.directExecutor());
    return true;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (!complete(CANCELLED, null, null, mayInterruptIfRunning)) {
      return false;
    }
    // Guava calls interruptTask before running listeners and afterDone, but here both have already
    // run by the time interruptTask is called.
    if (mayInterruptIfRunning) {
      interruptTask();
    }
    return true;
  }

  /** Called after a cancel that asked to interrupt; subclasses may stop their work here. */
  protected void interruptTask() {
  }

  protected final synchronized boolean wasInterrupted() {
    return state == CANCELLED && interrupted;
  }

  private boolean complete(int newState, V newValue, Throwable cause, boolean interrupt) {
    List<Object[]> toRun;
    synchronized (this) {
      if (state != PENDING) {
        return false;
      }
      state = newState;
      value = newValue;
      failure = cause;
      interrupted = interrupt;
      toRun = listeners;
      listeners = null;
      notifyAll();
    }
    // Guava runs afterDone before the listeners, but this stub runs the listeners first.
    for (Object[] listener : toRun) {
      execute((Runnable) listener[0], (Executor) listener[1]);
    }
    if (newState != PENDING) {
      afterDone();
    }
    return true;
  }

  /** Called once, after this future completed in any way. */
  protected void afterDone() {
  }

  private static void execute(Runnable listener, Executor executor) {
    try {
      executor.execute(listener);
    } catch (RuntimeException e) {
      // A listener's executor that refuses work must not stop the other listeners.
      java.util.logging.Logger.getLogger(AbstractFuture.class.getName())
          .log(java.util.logging.Level.SEVERE, "listener " + listener + " on " + executor + " failed", e);
    }
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    if (listener == null || executor == null) {
      throw new NullPointerException();
    }
    synchronized (this) {
      if (state == PENDING) {
        listeners.add(new Object[] {listener, executor});
        return;
      }
    }
    execute(listener, executor);
  }

  @Override
  public synchronized boolean isCancelled() {
    return state == CANCELLED;
  }

  @Override
  public synchronized boolean isDone() {
    return state != PENDING;
  }

  @Override
  public synchronized V get() throws InterruptedException, ExecutionException {
    while (state == PENDING) {
      wait();
    }
    return result();
  }

  @Override
  public synchronized V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    while (state == PENDING) {
      long left = deadline - System.nanoTime();
      if (left <= 0) {
        throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
      }
      TimeUnit.NANOSECONDS.timedWait(this, left);
    }
    return result();
  }

  private V result() throws ExecutionException {
    switch (state) {
      case SUCCEEDED:
        return value;
      case FAILED:
        throw new ExecutionException(failure);
      default:
        CancellationException cancelled = new CancellationException("Task was cancelled.");
        throw cancelled;
    }
  }

  @Override
  public String toString() {
    String status;
    synchronized (this) {
      switch (state) {
        case PENDING:
          status = "PENDING";
          break;
        case SUCCEEDED:
          status = "SUCCESS, result=[" + value + "]";
          break;
        case FAILED:
          status = "FAILURE, cause=[" + failure + "]";
          break;
        default:
          status = "CANCELLED";
      }
    }
    return super.toString() + "[status=" + status + "]";
  }
}
