package unnamed;

import java.util.concurrent.Callable;

/**
 * Maps each BatchRequest to a new BatchCallable that executes the request when it is called.
 */
final class BatchCallableFunction implements Function<BatchRequest, Callable<Void>> {

  @Override
  public Callable<Void> apply(BatchRequest request) {
    return new BatchCallable(request);
  }
}
