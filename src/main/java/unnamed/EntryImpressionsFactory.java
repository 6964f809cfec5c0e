/*
 * Dagger factory that builds a new EntryImpressions on every get call, taking the entry store and
 * event bus from their providers each time; each instance registers itself on the bus it receives.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntryImpressionsFactory implements Factory {

    private Provider<EntryRepository<EntrySpec>> entryStoreProvider;

    private Provider<ConstrainedEventBus> eventBusProvider;

    public EntryImpressionsFactory(Provider<EntryRepository<EntrySpec>> entryStoreProvider,
            Provider<ConstrainedEventBus> eventBusProvider) {
        this.entryStoreProvider = entryStoreProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        return new EntryImpressions(this.entryStoreProvider.get(),
                this.eventBusProvider.get());
    }

}
