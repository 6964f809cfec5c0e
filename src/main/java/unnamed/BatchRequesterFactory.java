/*
 * Dagger factory whose shared INSTANCE holds no state; each get builds a new BatchRequester with
 * its own pool.
 */
package unnamed;

import dagger.internal.Factory;

public final class BatchRequesterFactory implements Factory<BatchRequester> {

  public static final BatchRequesterFactory INSTANCE = new BatchRequesterFactory();

  @Override
  public BatchRequester get() {
    return new BatchRequester();
  }
}
