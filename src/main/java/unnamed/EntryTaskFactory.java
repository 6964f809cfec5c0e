/*
 * Dagger factory that creates a new ContentMetadataStore on every get(). It passes an
 * EntryRepository of EntrySpec, a ThresholdNotifier and a ContentEntryEditor from its providers,
 * in the store's constructor order.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntryTaskFactory implements Factory {
    private Provider<ContentEntryEditor> listenerProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider<ThresholdNotifier> taskProvider;

    public EntryTaskFactory(Provider<EntryRepository<EntrySpec>> provider, Provider<ThresholdNotifier> provider2, Provider<ContentEntryEditor> provider3) {
        this.entrySpecStoreProvider = provider;
        this.taskProvider = provider2;
        this.listenerProvider = provider3;
    }

    @Override
    public final Object get() {
        return new ContentMetadataStore(this.entrySpecStoreProvider.get(), this.taskProvider.get(), this.listenerProvider.get());
    }
}
