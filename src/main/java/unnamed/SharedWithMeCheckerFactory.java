/*
 * Dagger factory that builds a new SharedWithMeChecker on every get, drawing a fresh
 * FeatureChecker from the provider each time rather than caching either one.
 */
package unnamed;

import dagger.internal.Factory;

public final class SharedWithMeCheckerFactory
    implements Factory
{
    private Provider<FeatureChecker> featureCheckerProvider;

    public SharedWithMeCheckerFactory(
        Provider<FeatureChecker> featureCheckerProvider)
    {
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final Object get()
    {
        return new SharedWithMeChecker(featureCheckerProvider.get());
    }
}
