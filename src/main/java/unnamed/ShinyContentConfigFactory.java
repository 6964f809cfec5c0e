package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a fresh StorageConfig on every get call, with no caching.
 */
public final class ShinyContentConfigFactory implements Factory {
    private lym<FeatureChecker2> flagsProvider;
    private lym<FlagReader> settingsProvider;

    public ShinyContentConfigFactory(lym<FeatureChecker2> provider,
                                     lym<FlagReader> provider2) {
        this.flagsProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public final Object get() {
        return new StorageConfig(flagsProvider.get(), settingsProvider.get());
    }
}
