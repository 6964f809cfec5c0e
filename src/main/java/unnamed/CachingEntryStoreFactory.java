/*
 * Creates a new CachingEntryStore on every get, from the repository and listener registry its
 * providers supply. This factory does not reuse instances itself.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class CachingEntryStoreFactory implements Factory<CachingEntryStore> {
	private Provider<EntryRepository<EntrySpec>> storeProvider;

	private Provider<EntryListenerRegistry> updaterProvider;

	public CachingEntryStoreFactory(
	  Provider<EntryRepository<EntrySpec>> storeProvider,
	  Provider<EntryListenerRegistry> updaterProvider) {
		this.storeProvider = storeProvider;
		this.updaterProvider = updaterProvider;
	}

	@Override
	public CachingEntryStore get() {
		// The repository is fetched before the registry, matching the constructor's parameter
		// order.
		return new CachingEntryStore(storeProvider.get(), updaterProvider.get());
	}
}
