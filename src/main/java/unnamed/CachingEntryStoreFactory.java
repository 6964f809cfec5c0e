package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Builds a new caching store on each get, wrapping the repository that the provider supplies.
 */
public final class CachingEntryStoreFactory implements Factory<CachingEntryStore> {
	private Provider2<EntryRepository<EntrySpec>> storeProvider;

	private Provider2<EntryListenerRegistry> updaterProvider;

	public CachingEntryStoreFactory(
	  Provider2<EntryRepository<EntrySpec>> storeProvider,
	  Provider2<EntryListenerRegistry> updaterProvider) {
		this.storeProvider = storeProvider;
		this.updaterProvider = updaterProvider;
	}

	@Override
	public CachingEntryStore get() {
		return new CachingEntryStore(storeProvider.get(), updaterProvider.get());
	}
}
