package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Future completed externally; its callable only returns null, so running it succeeds with a null
 * result.
 */
public class ResultTask extends FutureTask implements Runnable, ResultFuture, ListenableFuture {
  public CommentIdentity key;
  /** Listeners waiting for the task to finish, each already bound to its executor. */
  private final List<Runnable> listeners = new ArrayList<>();

  public ResultTask() {
    super(new NullCallable());
  }

  /**
   * Blocks until done; any exception from get, including cancellation, counts as failure.
   */
  public final boolean isSuccess() {
    try {
      super.get();
      return true;
    } catch (Throwable throwable) {
      return false;
    }
  }

  /**
   * Blocks until done and returns the thrown exception itself, typically an ExecutionException
   * wrapping the cause.
   */
  public final Throwable getError() {
    try {
      super.get();
      return null;
    } catch (Throwable throwable) {
      return throwable;
    }
  }

  /** Runs the listener on its executor once the task is done (at once when it already is). */
  @Override
  public final void addListener(Runnable listener, Executor executor) {
    synchronized (listeners) {
      if (!isDone()) {
        listeners.add(new Runnable() {
          @Override
          public void run() {
            executor.execute(listener);
          }
        });
        return;
      }
    }
    executor.execute(listener);
  }

  @Override
  protected void done() {
    List<Runnable> waiting;
    synchronized (listeners) {
      waiting = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable runnable : waiting) {
      runnable.run();
    }
  }

  public final CommentIdentity getKey() {
    return this.key;
  }

  /**
   * Made public so callers can fail the task from outside.
   */
  public void setException(Throwable throwable) {
    super.setException(throwable);
  }
}
