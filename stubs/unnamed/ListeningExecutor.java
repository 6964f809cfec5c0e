// Stand-in for Guava's ListeningScheduledExecutorService: the members this app calls.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A ScheduledExecutorService whose submitted and scheduled tasks are ListenableFutures. */
public interface ListeningExecutor extends ListenableExecutor, ScheduledExecutorService {
  @Override
  ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit);

  @Override
  <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit);

  @Override
  ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
      long period, TimeUnit unit);

  @Override
  ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay,
      long delay, TimeUnit unit);
}
