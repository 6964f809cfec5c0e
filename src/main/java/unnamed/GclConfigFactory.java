/*
 * Provider adapter that builds a GclConfig through FeatureModule from the injected feature checker
 * and flag store, producing a fresh object on each get.
 */
package unnamed;

import dagger.internal.Factory;

public final class GclConfigFactory implements Factory {
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<FlagStore> flagContextProvider;

    public GclConfigFactory(Provider<FeatureChecker> provider, Provider<FlagStore> provider2) {
        this.featureCheckerProvider = provider;
        this.flagContextProvider = provider2;
    }

    @Override
    public final Object get() {
        GclConfig provideGclConfig = FeatureModule.provideGclConfig(this.featureCheckerProvider.get(), this.flagContextProvider.get());
        // A null config becomes an exception, because the provider method is not nullable.
        if (provideGclConfig == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideGclConfig;
    }
}
