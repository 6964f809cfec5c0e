package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableFuture;

public final class SwappingQueueSubmitter<T extends Runnable> {
  /**
   * Submits tasks to an ExecutorService for execution. Tasks are kept in a
   * SwappingQueue; a task that the queue rejects or evicts is canceled.
   *
   * @param queue A SwappingQueue that is used to store requests. Requests
   *              will be pulled from the queue one at a time and submitted to
   *              executor for actual execution.
   * @param executor ExecutorService for execution of tasks.
   */
  public SwappingQueueSubmitter(ExecutorService executor, SwappingQueue<T> queue) {
    if (queue == null) throw new NullPointerException();
    this.queue = queue;
    this.executor = executor;
  }

  public final SwappingQueue<T> queue;
  public ExecutorService executor;

  /**
   * Enqueues the specified runnable for execution.
   *
   * @return true if the runnable was submitted for execution, false if it or
   *         another task was rejected or evicted from the request queue based
   *         on queue capacity and ordering criteria.
   */
  public final boolean enqueue(T runnable) {
    // Tasks must be RunnableFutures, because evicted or rejected ones are cancelled through
    // Future.cancel.
    RunnableFuture future = (RunnableFuture) runnable;
    RunnableFuture evicted = (RunnableFuture) ((SwappingQueue)
        queue).swap(future);
    boolean submitted;
    // Each accepted task gets one worker. The worker takes whichever queued task is nearest, not
    // necessarily this one.
    if (evicted == null) {
      executor.submit(new QueueWorker(this));
      submitted = true;
    } else {
      // This is either the new task itself when rejected or an evicted older one, and it is
      // cancelled with interruption. No worker is submitted, so worker and task counts stay equal.
      evicted.cancel(true);
      submitted = false;
    }
    return submitted;
  }
}
