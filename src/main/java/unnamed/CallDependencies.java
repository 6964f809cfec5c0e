package unnamed;

import dagger.Lazy;

/**
 * Injectable holder of the feature checker and the lazy socket factory.
 */
@Injectable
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
