/*
 * Dagger factory that builds a new FetcherDeps from three providers on each get call; the
 * providers' own bindings decide whether the collaborators are shared.
 */
package unnamed;

import dagger.internal.Factory;

public final class FetcherDepsFactory implements Factory<MetadataSyncFetcher.FetcherDeps> {
  private Provider<GenoaFeedFetcher> fetcher;
  private Provider<RateLimiter> rateLimiter;
  private Provider<UiAnalyticsTracker> metricsRecorder;
  public FetcherDepsFactory(
      Provider<GenoaFeedFetcher> fetcher,
      Provider<RateLimiter> rateLimiter,
      Provider<UiAnalyticsTracker> metricsRecorder) {
    this.fetcher = fetcher;
    this.rateLimiter = rateLimiter;
    this.metricsRecorder = metricsRecorder;
  }
  /**
   * Resolves all three providers on every call, in constructor argument order.
   */
  @Override public final MetadataSyncFetcher.FetcherDeps get() {
    return new MetadataSyncFetcher.FetcherDeps(
        fetcher.get(),
        rateLimiter.get(),
        metricsRecorder.get());
  }
}
