/*
 * Wraps an entry repository and briefly caches the results of getEntrySupplier, while every other
 * method forwards straight to the delegate. Lookups go through a loading cache whose CacheLoader
 * fetches from the delegate and attaches a listener that invalidates the cached entry when it
 * changes. A found entry is stored under both its EntrySpec and its resource spec, so a later
 * lookup by either key reaches the same cache value. CacheLoader and CacheRemovalListener read
 * this store's public delegate and cache fields.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A wrapper around EntryRepository which caches recently returned entries.
 */
@Singleton
public final class CachingEntryStore implements EntryRepository<EntrySpec> {

	/**
	 * Cache value that pairs a loaded entry with the listener that evicts it. Both parts are null
	 * when the delegate found nothing.
	 */
	static final class CacheEntry extends Pair<EntryFields, EntryListenerRegistry.EntryListener> {
		CacheEntry(EntryFields first, EntryListenerRegistry.EntryListener second) {
			super(first, second);
		}
	}

	/**
	 * Supplier holding a value fixed at construction, so repeated get calls return the same entry,
	 * or null, without consulting the cache again.
	 */
	public static final class CachedResult
	  implements EntrySupplier {
		private EntryFields entry;

		CachedResult(EntryFields entry) {
			this.entry = entry;
		}

		@Override
		public final EntryFields get() {
			return this.entry;
		}
	}

	/**
	 * Receives every call that is not cached, and is also what CacheLoader loads missing keys
	 * from.
	 */
	public final EntryRepository<EntrySpec> delegate;

	/**
	 * Keys are EntrySpec or ResourceSpec objects, and one CacheEntry may be stored under both.
	 */
	public final LoadingCache<Object, CacheEntry> cache;

	@Inject
	public CachingEntryStore(EntryRepository<EntrySpec> delegate, EntryListenerRegistry entryUpdater) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;

		// Entries expire 30 seconds after they were last read, and the cache holds at most 99 of
		// them.
		CacheBuilder cacheBuilder = new CacheBuilder().expireAfterAccess(30L, TimeUnit.SECONDS).maximumSize(99L);

		// The loader gets this store before the cache field is set. It only reads the store's
		// fields when a load runs, and no load can run before the constructor finishes.
		CacheLoader loader = new CacheLoader(this, entryUpdater);
		cacheBuilder.checkWeightWithWeigher();
		this.cache = new LocalCache.LocalLoadingCache<>(cacheBuilder, loader);
	}

	/**
	 * Looks the key up in the cache and also caches a found entry under its other specs.
	 */
	private EntrySupplier lookup(Object key) {
		CachedResult result;
		try {
			// A miss makes the cache call CacheLoader.load for this key.
			CacheEntry cacheEntry = cache.get(key);
			// An empty result is removed at once, so a not-found entry is not kept for 30 seconds
			// and the next lookup asks the delegate again.
			if (cacheEntry.first == null) {
				cache.invalidate(key);
				result = new CachedResult(null);
			} else {
				EntryFields entry = cacheEntry.first;
				// Example: a lookup by ResourceSpec R for an entry whose EntrySpec is S also
				// stores the value under S, so a later getEntrySupplier(S) is answered without a
				// load. A lookup by EntrySpec likewise adds the entry's resource spec when it has
				// one.
				if (!(key instanceof EntrySpec)) {
					cache.put(entry.getEntrySpec(), cacheEntry);
				}
				if (!(key instanceof ResourceSpec) && entry.getSpec() != null) {
					cache.put(entry.getSpec(), cacheEntry);
				}
				result = new CachedResult(entry);
			}
		} catch (ExecutionException e) {
			// A failed load is returned as a supplier of null, the same as a missing entry.
			result = new CachedResult(null);
		}
		return result;
	}

	@Override
	public int countEntries(CriterionSet criterionSet, int selector) {
		return this.delegate.countEntries(criterionSet, selector);
	}

	@Override
	public EntryFutureSource queryEntryFutures(CriterionSet criterionSet, SortSelection sortSelection,
	  FieldSet fieldSet, Integer numEntriesPrefetched) {
		return this.delegate.queryEntryFutures(criterionSet, sortSelection, fieldSet, numEntriesPrefetched);
	}

	@Override
	public CursorPage queryPage(CriterionSet criterionSet, SortSelection sortSelection, FieldSet fieldSet,
	  int selector) throws EntryFetchException {
		return this.delegate.queryPage(criterionSet, sortSelection, fieldSet, selector);
	}

	@Override
	public FullEntryCursor requeryEntries(CriterionSet criterionSet, SortSelection sortSelection, FieldSet fieldSet,
	  Integer numEntriesPrefetched, FullEntryCursor queryOverride) {
		return this.delegate.requeryEntries(criterionSet, sortSelection, fieldSet, numEntriesPrefetched, queryOverride);
	}

	@Override
	public Optional<String> getFieldValue(EntrySpec spec, String key) {
		return this.delegate.getFieldValue(spec, key);
	}

	@Override
	public FullEntryCursor queryEntries(CriterionSet criterionSet, SortSelection sortSelection, FieldSet fieldSet,
	  Integer numEntriesPrefetched) throws EntryFetchException {
		return this.delegate.queryEntries(criterionSet, sortSelection, fieldSet, numEntriesPrefetched);
	}

	@Override
	public EntryFields getEntry(EntrySpec spec) {
		return this.delegate.getEntry(spec);
	}

	@Override
	public EntryFields getEntry(LocalSpec localSpec) {
		return this.delegate.getEntry(localSpec);
	}

	@Override
	public EntryFields getEntry(ResourceSpec resourceSpec) {
		return this.delegate.getEntry(resourceSpec);
	}

	@Override
	public EntrySpec toEntrySpec(AccountId account) {
		return this.delegate.toEntrySpec(account);
	}

	@Override
	public EntrySpec toEntrySpec(LocalSpec localSpec) {
		return this.delegate.toEntrySpec(localSpec);
	}

	@Override
	public EntryFields getEntryNew(EntrySpec entrySpec) {
		return this.delegate.getEntryNew(entrySpec);
	}

	@Override
	public EntryFields getEntryNew(ResourceSpec resourceSpec) {
		return this.delegate.getEntryNew(resourceSpec);
	}

	@Override
	public EntryRepository.EntrySupplier getEntrySupplier(ResourceSpec resourceSpec) {
		return lookup(resourceSpec);
	}

	@Override
	public boolean hasResource(AccountId accountId) {
		return this.delegate.hasResource(accountId);
	}

	@Override
	public EntrySpec toEntrySpec(ResourceSpec resourceSpec) {
		return this.delegate.toEntrySpec(resourceSpec);
	}

	@Override
	public LegacyEntry getDocument(EntrySpec spec) {
		return this.delegate.getDocument(spec);
	}

	/**
	 * Forwards only to the delegate; this store's own cache keeps its entries until they expire or
	 * are invalidated.
	 */
	@Override
	public void clearCache() {
		this.delegate.clearCache();
	}

	@Override
	public LegacyEntry getDocumentNew(EntrySpec spec) {
		return this.delegate.getDocumentNew(spec);
	}

	@Override
	public LegacyEntry getDocumentNew(ResourceSpec resourceSpec) {
		return this.delegate.getDocumentNew(resourceSpec);
	}

	@Override
	public void refresh() {
		this.delegate.refresh();
	}

	@Override
	public void close() {
		this.delegate.close();
	}

	@Override
	public DocEntry getCollection(EntrySpec spec) {
		return this.delegate.getCollection(spec);
	}

	@Override
	public DocEntry getCollectionNew(EntrySpec spec) {
		return this.delegate.getCollectionNew(spec);
	}

	@Override
	public ImmutableSet<EntrySpec> getChildEntries(EntrySpec parentEntry) {
		return this.delegate.getChildEntries(parentEntry);
	}

	/**
	 * This and the ResourceSpec overload are the only reads served from the cache. getEntry and
	 * the other reads always go to the delegate.
	 */
	@Override
	public EntrySupplier getEntrySupplier(EntrySpec criterion) {
		return lookup(criterion);
	}

	@Override
	public ImmutableMap<String, String> getFieldMap(EntrySpec entrySpec) {
		return this.delegate.getFieldMap(entrySpec);
	}

	@Override
	public ResourceSpec toResourceSpec(EntrySpec entrySpec) {
		return this.delegate.toResourceSpec(entrySpec);
	}

	@Override
	public LocalSpec toLocalSpec(EntrySpec localSpec) {
		return this.delegate.toLocalSpec(localSpec);
	}

	@Override
	public ImmutableSet<EntrySpec> getChildEntriesOf(EntrySpec spec) {
		return this.delegate.getChildEntriesOf(spec);
	}
}
