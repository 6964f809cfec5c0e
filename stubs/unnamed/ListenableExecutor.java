// Stand-in for Guava's ListeningExecutorService: the members this app calls.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An ExecutorService whose submitted tasks are ListenableFutures. */
public interface ListenableExecutor extends ExecutorService {
  @Override
  <T> ListenableFuture<T> submit(Callable<T> task);

  @Override
  ListenableFuture<?> submit(Runnable task);

  @Override
  <T> ListenableFuture<T> submit(Runnable task, T result);
}
