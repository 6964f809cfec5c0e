/*
 * Dagger factory that builds a new StorageConfig on each get from the current feature checker and
 * flag store, so flags are read at creation time.
 */
package unnamed;

import dagger.internal.Factory;

public final class ShinyContentConfigFactory implements Factory {
    private Provider<FeatureChecker> flagsProvider;
    private Provider<FlagStore> settingsProvider;

    public ShinyContentConfigFactory(Provider<FeatureChecker> provider,
                                     Provider<FlagStore> provider2) {
        this.flagsProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public final Object get() {
        return new StorageConfig(flagsProvider.get(), settingsProvider.get());
    }
}
