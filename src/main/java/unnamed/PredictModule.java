/*
 * Dagger bindings for the prediction fetch path. They supply a Gson-backed JSON decoder, a
 * Predictor assembled from transport, auth, JSON, flag and account inputs, a pass-through for
 * FetcherParams, and a per-account lookup of the fetch timeout flag, whose default is 10 seconds.
 * None of these methods carries a scope annotation, so Dagger calls them again for each injection.
 */
package unnamed;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

public final class PredictModule {

  /** Time to wait for a single fetch of next doc items. */
  public static final Flags.ValueFlag<Duration> fetchTimeoutKey = Flags.durationFlag(
      "apps_predict.fetch_timeout", 10L, TimeUnit.SECONDS).asValueFlag();

  @Provides
  static ReflectiveJsonDecoder provideHelper() {
    return new ReflectiveJsonDecoder(new Gson());
  }

  @Provides
  static Predictor provideFetcher(HttpTransport commonKeyInitializer,
      AuthSession auth, JsonFactory json, FeatureChecker flags, FlagStore flagStore,
      ReflectiveJsonDecoder decoder, AccountId account) {
    return new Predictor(commonKeyInitializer, auth, json, flags, flagStore, decoder, account);
  }

  @Provides
  protected static NextDocFetcher.FetcherParams provideFetcherParams(NextDocFetcher.FetcherParams params) {
    return params;
  }

  @Provides
  static Function<AccountId, Duration> provideConfigLookup(final FlagStore config) {
    return new ConfigLookupFunction(config);
  }
}
