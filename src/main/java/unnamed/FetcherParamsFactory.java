/*
 * Dagger factory that passes the provided FetcherParams through
 * PredictModule.provideFetcherParams, which returns its argument unchanged. It throws
 * NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class FetcherParamsFactory implements Factory {
  private Provider<NextDocFetcher.FetcherParams> params;

  public FetcherParamsFactory(Provider<NextDocFetcher.FetcherParams> params) {
    this.params = params;
  }

  @Override
  public final Object get() {
    NextDocFetcher.FetcherParams params = PredictModule.provideFetcherParams(this.params.get());
    if (params == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return params;
  }
}
