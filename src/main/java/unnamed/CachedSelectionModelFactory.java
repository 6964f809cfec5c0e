/*
 * Dagger factory that builds a new CachedSelectionModel on each get call from six providers. All
 * providers except the account one are asked for a value at that moment. The account provider
 * itself is passed in, and the model's constructor reads it once to choose which stored session to
 * reuse or create.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class CachedSelectionModelFactory implements Factory {
    /**
     * Holds the AccountId provider, which is passed to the model without being resolved.
     */
    private Provider<AccountId> itemsProvider;
    private Provider<CachedSelectionModel.SelectionSessionMap> sessionMapProvider;
    private Provider<EntryRegistryBinding> entryStoreProvider;
    private Provider<Broadcaster> eventBusProvider;
    /**
     * Holds the FlagStore provider despite its name.
     */
    private Provider<FlagStore> clockProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private CachedSelectionModelFactory(Provider<AccountId> accountIdProvider,
                                        Provider<CachedSelectionModel.SelectionSessionMap> sessionMapProvider, Provider<EntryRegistryBinding> entryStoreProvider,
                                        Provider<Broadcaster> eventBusProvider, Provider<FlagStore> flagStoreProvider,
                                        Provider<EntryRepository<EntrySpec>> entryRepositoryProvider) {
        this.itemsProvider = accountIdProvider;
        this.sessionMapProvider = sessionMapProvider;
        this.entryStoreProvider = entryStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.clockProvider = flagStoreProvider;
        this.entrySpecProvider = entryRepositoryProvider;
    }

    /**
     * Static entry point. The constructor is private, so instances come only from here.
     */
    public static Factory<CachedSelectionModel> create(Provider<AccountId> accountIdProvider,
                                                       Provider<CachedSelectionModel.SelectionSessionMap> sessionMapProvider, Provider<EntryRegistryBinding> entryStoreProvider,
                                                       Provider<Broadcaster> eventBusProvider, Provider<FlagStore> flagStoreProvider, Provider<EntryRepository<EntrySpec>> entryRepositoryProvider) {
        return new CachedSelectionModelFactory(accountIdProvider, sessionMapProvider, entryStoreProvider, eventBusProvider, flagStoreProvider, entryRepositoryProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached here: two get calls yield two models. They still share one delegate
        // when the account and the session map are the same.
        CachedSelectionModel cachedSelectionModel = new CachedSelectionModel(this.itemsProvider, this.sessionMapProvider.get(),
                this.entryStoreProvider.get(), this.eventBusProvider.get(), this.clockProvider.get(), this.entrySpecProvider.get());
        return cachedSelectionModel;
    }
}
