/*
 * Builds a CallDependencies from a feature-checker provider and a socket-factory provider,
 * resolving the checker at once but deferring the socket factory.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/** Factory for {@link CallDependencies}. */
public final class CallDependenciesFactory implements Factory {
  private Provider<FeatureChecker> flagsProvider;
  private Provider<LazySslSocketFactory> lazyOptionsProvider;

  public CallDependenciesFactory(
      Provider<FeatureChecker> provider,
      Provider<LazySslSocketFactory> provider2) {
    flagsProvider = provider;
    lazyOptionsProvider = provider2;
  }

  @Override public final Object get() {
    return new CallDependencies(
        flagsProvider.get(),
        DoubleCheck.lazy(lazyOptionsProvider));
  }
}
