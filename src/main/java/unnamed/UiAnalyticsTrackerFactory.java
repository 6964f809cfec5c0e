/*
 * Dagger factory that wraps the provided Tracker in a new UiAnalyticsTracker on each get, so every
 * call creates its own UI session.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class UiAnalyticsTrackerFactory implements Factory<UiAnalyticsTracker> {
    private Provider<Tracker> trackerProvider;

    public UiAnalyticsTrackerFactory(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final UiAnalyticsTracker get() {
        return new UiAnalyticsTracker(this.trackerProvider.get());
    }
}
