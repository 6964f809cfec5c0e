package unnamed;

import dagger.internal.Factory;

/**
 * Builds a DriveDocListConfiguration from its providers.
 */
public final class DriveDocListConfigurationFactory
implements Factory<DriveDocListConfiguration> {
    private Provider2<ArrangementPreferences> arrangementPreferencesProvider;
    private Provider2<FlagStore> flagStoreProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;

    public DriveDocListConfigurationFactory(Provider2<ArrangementPreferences> arrangementPreferencesProvider, Provider2<FlagStore> flagStoreProvider, Provider2<FeatureChecker> featureCheckerProvider) {
        this.arrangementPreferencesProvider = arrangementPreferencesProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final DriveDocListConfiguration get() {
        ArrangementPreferences arrangementPreferences = this.arrangementPreferencesProvider.get();
        FlagStore flagStore = this.flagStoreProvider.get();
        // The feature checker is fetched but not passed on, because the constructor does not take
        // it.
        this.featureCheckerProvider.get();
        return new DriveDocListConfiguration(arrangementPreferences, flagStore);
    }
}
