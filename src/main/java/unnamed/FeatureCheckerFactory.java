/*
 * Provider adapter that applies FeatureModule.provideFeatureChecker to the injected
 * implementation, which returns that same object typed as the interface.
 */
package unnamed;

import dagger.internal.Factory;

public final class FeatureCheckerFactory implements Factory {
    private Provider<FeatureCheckerImpl> featureCheckerImplProvider;

    public FeatureCheckerFactory(Provider<FeatureCheckerImpl> provider) {
        this.featureCheckerImplProvider = provider;
    }

    @Override
    public final Object get() {
        FeatureChecker provideFeatureChecker = FeatureModule.provideFeatureChecker(this.featureCheckerImplProvider.get());
        // A null result is rejected with an exception instead of being returned.
        if (provideFeatureChecker != null) {
            return provideFeatureChecker;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
