/*
 * Holds the shared executor for batch work and the static step that runs a request. The pool is a
 * ScheduledThreadPoolExecutor wrapped so that it returns listenable futures.
 */
package unnamed;

import unnamed.MoreExecutors;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BatchRequester {

  public final ExecutorService executor;

  @Inject
  public BatchRequester() {
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(4,
        new NamedThreadFactory("BatchRequesterPool", 5));
    // Idle threads, core threads included, exit after 60 s, so an idle requester keeps no threads.
    executor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    executor.allowCoreThreadTimeOut(true);
    if (executor instanceof ListeningExecutor) { // can't happen, we know it's a j.u.c pool
      this.executor = (ListeningExecutor) executor;
    } else {
      this.executor = new MoreExecutors.ScheduledListeningDecorator(executor);
    }
  }

  /**
   * Runs the request and returns null to fit the Callable<Void> shape used by BatchCallable.
   */
  static Void closeResource(BatchRequest request) throws IOException {
    request.execute();
    return null;
  }

}
