/*
 * Dagger factory whose get builds a new NotificationImpressions on each call, from values the
 * tracker and clock providers supply at that moment.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class NotificationImpressionsFactory implements Factory {
    private Provider<EntryImpressions> clockProvider;
    private Provider<Tracker> trackerProvider;

    public NotificationImpressionsFactory(Provider<Tracker> trackerProvider, Provider<EntryImpressions> clockProvider) {
        this.trackerProvider = trackerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return new NotificationImpressions(this.trackerProvider.get(), this.clockProvider.get());
    }

}
