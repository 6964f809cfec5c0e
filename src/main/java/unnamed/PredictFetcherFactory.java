/*
 * Dagger factory that builds a new QuickAccessFetcher.PredictionCache on each get from the
 * provided Clock and Duration.
 */
package unnamed;

import dagger.internal.Factory;

public final class PredictFetcherFactory implements Factory {
  private Provider<Clock> clock;
  private Provider<Duration> timeout;

  public PredictFetcherFactory(Provider<Clock> clock, Provider<Duration> timeout) {
    this.clock = clock;
    this.timeout = timeout;
  }

  @Override
  public final Object get() {
    return new QuickAccessFetcher.PredictionCache(clock.get(), timeout.get());
  }
}
