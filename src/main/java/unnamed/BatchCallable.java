/*
 * Wraps one BatchRequest as a Callable; call hands it to BatchRequester.closeResource, which
 * executes it and lets any IOException propagate to the caller.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

final class BatchCallable implements Callable<Void> {

  private BatchRequest input;

  BatchCallable(BatchRequest input) {
    this.input = input;
  }

  @Override
  public Void call() throws IOException {
    return BatchRequester.closeResource(input);
  }
}
