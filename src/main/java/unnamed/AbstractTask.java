package unnamed;

import java.util.concurrent.RunnableFuture;

/**
 * A task run once by an executor; the value it computes, or what it throws, completes this
 * future. Cancelling it interrupts the thread that runs it.
 *
 * @param <V> Type of the computed value
 */
public abstract class AbstractTask<V> extends AbstractFuture<V> implements RunnableFuture<V> {
  private volatile Thread runner;

  /** Computes the task's value on the running thread. */
  protected abstract V compute() throws Exception;

  @Override
  public final void run() {
    // A task cancelled while it waited in its queue is not run.
    if (isDone()) {
      return;
    }
    runner = Thread.currentThread();
    try {
      set(compute());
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
