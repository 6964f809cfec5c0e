package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntryTaskFactory implements Factory {
    private Provider2<ContentEntryEditor> listenerProvider;
    private Provider2<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider2<ThresholdNotifier> taskProvider;

    public EntryTaskFactory(Provider2<EntryRepository<EntrySpec>> provider, Provider2<ThresholdNotifier> provider2, Provider2<ContentEntryEditor> provider3) {
        this.entrySpecStoreProvider = provider;
        this.taskProvider = provider2;
        this.listenerProvider = provider3;
    }

    @Override
    public final Object get() {
        // Wires the three providers into a ContentMetadataStore in the order its constructor takes
        // them.
        return new ContentMetadataStore(this.entrySpecStoreProvider.get(), this.taskProvider.get(), this.listenerProvider.get());
    }
}
