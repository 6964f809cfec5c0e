package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The one pool that runs the network downloads of thumbnails and previews. Requests wait in a
 * DistanceQueue, so those nearest to the queue's target (the position the user looks at) go first,
 * and the farthest are dropped when the queue is full.
 */
@Singleton
public final class NetworkFetchScheduler implements TaskSubmitter<DistanceQueue.Keyed<Long>> {
  private static final int POOL_SIZE = 4;
  private static final int QUEUE_SIZE = 100;

  public final DistanceQueue<Long, DistanceQueue.Keyed<Long>> queue;
  private final QueueSubmitter submitter;

  @Inject
  public NetworkFetchScheduler() {
    queue = new DistanceQueue<Long, DistanceQueue.Keyed<Long>>(
        0L, QUEUE_SIZE, new DistanceQueue.Marker<Long>());
    // Idle threads, core ones included, stop after 60 seconds.
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(
        POOL_SIZE, new PrioritizedThreadFactory("NetworkFetchPool", 5));
    executor.setKeepAliveTime(60L * 1000L, TimeUnit.MILLISECONDS);
    executor.allowCoreThreadTimeOut(true);
    submitter = new QueueSubmitter(new SwappingQueueSubmitter<Runnable>(
        new MoreExecutors.ScheduledListeningDecorator(executor), queue));
  }

  @Override
  public <V> ListenableFuture<V> submit(DistanceQueue.Keyed<Long> key, Callable<V> callable) {
    return submitter.submit(key, callable);
  }
}
