/*
 * Dagger factory that builds a new FetcherParams from the current Predictor and Clock. Each call
 * creates its own cached thread pool through the FetcherParams constructor.
 */
package unnamed;

import dagger.internal.Factory;

public final class FetcherParamsProvider implements Factory {
  private Provider<Predictor> interactor;
  private Provider<Clock> clock;

  public FetcherParamsProvider(Provider<Predictor> interactor, Provider<Clock> clock) {
    this.interactor = interactor;
    this.clock = clock;
  }

  @Override
  public final Object get() {
    return new NextDocFetcher.FetcherParams(interactor.get(), clock.get());
  }
}
