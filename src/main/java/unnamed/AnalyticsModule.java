/*
 * Static Dagger provisions for analytics settings: a tracking id string chosen by client mode, a
 * fixed dimension index, and a constant map from three tracker session types to integers.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.Provides;

import javax.inject.Singleton;

public final class AnalyticsModule {
    /**
     * SessionTypeMapFactory returns this same map instance from its get().
     */
    public static final ImmutableMap<Tracker.TrackerSessionType, Integer> sessionTypeDimensions =
            ImmutableMap.of(Tracker.TrackerSessionType.UI, Integer.valueOf(17), Tracker.TrackerSessionType.SERVICE, Integer
                    .valueOf(18), Tracker.TrackerSessionType.CONTENT_PROVIDER, Integer
                    .valueOf(19));

    @Singleton
    @Provides
    static String provideTrackingId(ClientMode clientMode) {
        // Every client mode other than EXPERIMENTAL falls through to the second string.
        if (clientMode.equals(ClientMode.EXPERIMENTAL)) {
            return "UA-XXXXXXXX-1";
        }
        return "UA-XXXXXXXX-2";
    }

    @Provides
    @Singleton
    static int provideDimensionIndex() {
        return 55;
    }
}
