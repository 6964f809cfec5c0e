/*
 * A Dagger factory that returns AnalyticsModule's static session-type map itself on every get(),
 * with a null check that keeps the non-nullable provision contract.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

import java.util.Map;

public final class SessionTypeMapFactory implements Factory<Map<Tracker.TrackerSessionType, Integer>> {
    @Override
    public Map<Tracker.TrackerSessionType, Integer> get() {
        // Declaring the variable with the raw ImmutableMap type lets it be returned against the
        // generic Map signature without a cast.
        ImmutableMap sessionTypeDimensions = AnalyticsModule.sessionTypeDimensions;
        if (sessionTypeDimensions == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sessionTypeDimensions;
    }
}
