/*
 * Dagger provider methods for the client mode, the feature checker, and a GclConfig derived from
 * the dogfood state and an integer flag.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.Provides;

public final class FeatureModule {
    private static Flags.FlagReader<Integer> gclSequenceNumberFlag = Flags.intFlag("gcl_sequence_number", 0).readSingle();

    @Provides
    protected static ClientMode provideClientMode() {
        return PackageInfoHelper.getCurrentMode();
    }

    @Provides
    protected static FeatureChecker provideFeatureChecker(FeatureCheckerImpl featureCheckerImpl) {
        return featureCheckerImpl;
    }

    @Provides
    protected static GclConfig provideGclConfig(FeatureChecker featureChecker, FlagStore flagStore) {
        GclConfig settings = new GclConfig();
        // kind is 1 with dogfood on and 2 otherwise. size comes from the gcl_sequence_number flag,
        // which defaults to 0.
        settings.kind = featureChecker.isDogfoodEnabled() ? 1 : 2;
        settings.size = gclSequenceNumberFlag.read(flagStore);
        return settings;
    }
}
