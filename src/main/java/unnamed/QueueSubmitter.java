package unnamed;

import java.util.concurrent.Callable;

/**
 * Submits work keyed by a position (a fetch spec's distance key) to a queue-backed pool: the task
 * waits in the submitter's DistanceQueue, which runs the tasks nearest to the queue's target first
 * and cancels those it must drop when full.
 */
public final class QueueSubmitter implements TaskSubmitter<DistanceQueue.Keyed<Long>> {
  public final SwappingQueueSubmitter submitter;

  public QueueSubmitter(SwappingQueueSubmitter<?> submitter) {
    if (submitter == null) {
      throw new NullPointerException();
    }
    this.submitter = submitter;
  }

  @Override
  public <V> ListenableFuture<V> submit(DistanceQueue.Keyed<Long> key, Callable<V> callable) {
    TaskWithPosition<Long, V> task = new TaskWithPosition<Long, V>(key.key(), callable);
    // A task the queue rejects or evicts is cancelled by the submitter, which completes its future.
    submitter.enqueue(task);
    return task;
  }
}
