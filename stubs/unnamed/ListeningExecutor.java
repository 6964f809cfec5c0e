// Stand-in for Guava's ListeningScheduledExecutorService: the members this app calls.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** A ScheduledExecutorService whose submitted tasks are ListenableFutures. */
public interface ListeningExecutor extends ListenableExecutor, ScheduledExecutorService {
}
