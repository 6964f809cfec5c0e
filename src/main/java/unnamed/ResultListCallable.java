package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * A Callable that waits for a list of futures and returns a list of their
 * results.
 */
public final class ResultListCallable implements Callable {
  /**
   * Each element must be a ListenableFuture; results keep the order of the list.
   */
  private List futures;

  public ResultListCallable(List futures) {
    this.futures = futures;
  }

  @Override
  public Object call() throws InterruptedException, ExecutionException {
    List results = new ArrayList();
    for (Object future : futures) {
      // Blocks on each future in turn; the first failure ends the call with ExecutionException.
      results.add(((ListenableFuture) future).get());
    }
    return results;
  }
}
