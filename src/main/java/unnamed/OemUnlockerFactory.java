/*
 * Each get call takes the current value from all three providers and constructs a new OemUnlocker.
 * No members-injection step follows, because every dependency is a constructor argument.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

/**
 * Builds a new OemUnlocker from the flag store, feature checker and tracker providers.
 */
public final class OemUnlockerFactory implements Factory {

    private Provider<FlagStore> configProvider;

    private Provider<FeatureChecker> featureCheckerProvider;

    private Provider<Tracker> trackerProvider;

    public OemUnlockerFactory(
            Provider<FlagStore> configProvider, Provider<FeatureChecker> featureCheckerProvider,
            Provider<Tracker> trackerProvider) {
        this.configProvider = configProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // The command flag is read inside the constructor, so each new instance reflects the flag
        // value at the moment get runs.
        return new OemUnlocker(configProvider.get(), featureCheckerProvider.get(), trackerProvider.get());
    }
}
