/*
 * Dagger factory that builds a new TrackedDocumentOpener on each get call from the preview checker
 * and tracker its two providers currently supply.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class TrackedDocumentOpenerFactory implements Factory {
    private Provider<DocumentPreviewChecker> streamFactoryProvider;
    private Provider<Tracker> trackerProvider;

    public TrackedDocumentOpenerFactory(Provider<DocumentPreviewChecker> provider, Provider<Tracker> provider2) {
        this.streamFactoryProvider = provider;
        this.trackerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new TrackedDocumentOpener(this.streamFactoryProvider.get(), this.trackerProvider.get());
    }
}
