package unnamed;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injectable holder of the feature checker and the lazy socket factory.
 */
@Singleton
public final class CallDependencies {
  /**
   * Kept unforced, so the socket factory is created only on first use.
   */
  public final FeatureChecker flags;
  public final Lazy<LazySslSocketFactory> lazyOptions;

  @Inject
  CallDependencies(FeatureChecker flags,
      Lazy<LazySslSocketFactory> lazyOptions) {
    this.flags = flags;
    this.lazyOptions = lazyOptions;
  }
}
