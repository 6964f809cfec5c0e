/*
 * Loads a cache value for an EntrySpec or ResourceSpec key by asking the owning store's delegate
 * for the entry. A found entry is paired with a new removal listener, and the registration of that
 * listener is posted to the main thread instead of being done inside the load. A missing entry
 * yields a pair of two nulls, which the store's lookup treats as not found.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * A loader which instantiates the cache entries.
 */
final class CacheLoader extends CacheLoader2<Object, CachingEntryStore.CacheEntry> {

	public final CachingEntryStore owner;

	private EntryListenerRegistry entryUpdater;

	CacheLoader(CachingEntryStore outer, EntryListenerRegistry entryUpdater) {
		super();
		this.owner = outer;
		this.entryUpdater = entryUpdater;
	}

	@Override
	public CachingEntryStore.CacheEntry load(Object key) {
		EntryFields loadedEntry;
		if (key instanceof EntrySpec) {
			EntryRepository.EntrySupplier supplier = this.owner.delegate.getEntrySupplier((EntrySpec) key);
			loadedEntry = supplier.get();
		} else if (key instanceof ResourceSpec) {
			EntryRepository.EntrySupplier supplier = this.owner.delegate.getEntrySupplier((ResourceSpec) key);
			loadedEntry = supplier.get();
		} else {
			throw new IllegalArgumentException(
			  "Key must be an EntrySpec, ResourceSpec or RemoteSpec");
		}
		CachingEntryStore.CacheEntry result;
		if (loadedEntry == null) {
			result = new CachingEntryStore.CacheEntry(null, null);
		} else {
			CacheRemovalListener removalListener = new CacheRemovalListener(this, loadedEntry);
			EntrySpec entryToCache = loadedEntry.getEntrySpec();
			// The listener is registered under the entry's EntrySpec, even when the load was keyed
			// by a ResourceSpec.
			MainThreadUtils.mainHandler.post(new PrefetchTask(this.entryUpdater, entryToCache, removalListener));
			result = new CachingEntryStore.CacheEntry(loadedEntry, removalListener);
		}
		return result;
	}
}
