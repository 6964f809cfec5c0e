/*
 * Builds a new DriveDocListConfiguration on each get(), resolving the arrangement preferences,
 * flag store and feature checker providers in that order. The constructor takes only the
 * preferences and flag store, and since the configuration reads its help URI flag at construction,
 * each instance reflects the flag value current when get() runs.
 */
package unnamed;

import dagger.internal.Factory;

public final class DriveDocListConfigurationFactory
implements Factory<DriveDocListConfiguration> {
    private Provider<ArrangementPreferences> arrangementPreferencesProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<FeatureChecker> featureCheckerProvider;

    public DriveDocListConfigurationFactory(Provider<ArrangementPreferences> arrangementPreferencesProvider, Provider<FlagStore> flagStoreProvider, Provider<FeatureChecker> featureCheckerProvider) {
        this.arrangementPreferencesProvider = arrangementPreferencesProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final DriveDocListConfiguration get() {
        ArrangementPreferences arrangementPreferences = this.arrangementPreferencesProvider.get();
        FlagStore flagStore = this.flagStoreProvider.get();
        this.featureCheckerProvider.get();
        return new DriveDocListConfiguration(arrangementPreferences, flagStore);
    }
}
