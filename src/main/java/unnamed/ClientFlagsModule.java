/*
 * Builds the flag store for a context and loads override flags from external storage when a reader
 * is given and the client mode names an override file. It accepts only a feature equal to DISABLED
 * or DOGFOOD_FEATURE; any other feature throws IllegalStateException. In RELEASE mode, overrides
 * are enabled unless the store already holds a true value under the feature's display name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;
import unnamed.Predicate;
import unnamed.Predicates;
import unnamed.Iterators;

import dagger.Provides;

import javax.inject.Singleton;

public final class ClientFlagsModule {
    @Provides
    @Singleton
    public static FlagStore provideClientFlags(Context context, ClientMode clientMode, FlagsFileReader flagsFileReader, SimpleFeature simpleFeature) {
        boolean z;
        if (simpleFeature == FeatureConditions.DISABLED) {
            z = true;
        } else {
            z = simpleFeature == FeatureChecker.DOGFOOD_FEATURE;
        }
        if (z) {
            FlagStore clientFlags = new FlagStore(context);
            if (flagsFileReader != null) {
                try {
                    if (clientMode.overrideFlagsName != null) {
                        FlagsFileReader.loadFromExternalStorage(clientMode.overrideFlagsName, clientFlags);
                    }
                } catch (FlagsFileReader.FlagsParseException e) {
                    if (5 >= LogConfig.level) {
                        Log.w("ClientFlagsSingletonModule", "Unable to parse override client flags, will use cached flags only.", e);
                    }
                }
            }
            boolean overridesOn = false;
            if (clientMode.equals(ClientMode.RELEASE)) {
                String displayName = simpleFeature.getDisplayName();
                boolean found = false;
                if (displayName != null) {
                    // Iterators.indexOf returns -1 when nothing matches, so found is true only if
                    // some stored value for the name equals true.
                    Iterable values = clientFlags.getAllValues(displayName, Flags.booleanParser, Boolean.valueOf(false));
                    Boolean target = true;
                    Predicate predicate;
                    if (target == null) {
                        predicate = Predicates.ObjectPredicate.IS_NULL;
                    } else {
                        predicate = new Predicates.IsEqualToPredicate<>(target);
                    }
                    found = Iterators.indexOf(values.iterator(), predicate) != -1;
                }
                // Outside RELEASE mode, overridesOn stays false.
                overridesOn = !found;
            }
            clientFlags.overridesEnabled = overridesOn;
            return clientFlags;
        }
        throw new IllegalStateException();
    }
}
