package unnamed;

import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Utility functions for constructing executors.
 *
 */
public final class ExecutorFactory {

  /**
   * Creates an executor with the specified name that uses its default
   * configuration to not persist idle threads for more than 60 seconds, to
   * allow core thread timeout, and to only ever run 1 thread.
   */
  public static ListeningExecutor newNamedExecutor(String threadPrefix) {
    // The 5 passes through as the thread priority, which is Thread.NORM_PRIORITY.
    ThreadFactory threadFactory = new PrioritizedThreadFactory(threadPrefix, 5);
    final ScheduledThreadPoolExecutor executor =
        new ScheduledThreadPoolExecutor(1, threadFactory);
    // Together with core thread timeout, the single thread ends after 60 seconds idle and is
    // recreated on demand.
    executor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    executor.allowCoreThreadTimeOut(true);

    // ScheduledThreadPoolExecutor is not a ListeningExecutor here, so the wrapping branch is the
    // one taken.
    if (executor instanceof ListeningExecutor) {
      // just cast it
      return (ListeningExecutor) executor;
    } else {
      return new MoreExecutors.ScheduledListeningDecorator(executor);
    }
  }
}
