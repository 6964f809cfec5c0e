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
	 * Pairs a cached entry with the listener that evicts it; both are null when the lookup found
	 * nothing.
	 */
	static final class CacheEntry extends Pair<EntryFields, EntryListenerRegistry.EntryListener> {
		CacheEntry(EntryFields first, EntryListenerRegistry.EntryListener second) {
			super(first, second);
		}
	}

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

	public final EntryRepository<EntrySpec> delegate;

	/**
	 * Keys are EntrySpec or ResourceSpec objects, and one entry may be stored under both.
	 */
	public final LoadingCache<Object, CacheEntry> cache;

	@Inject
	public CachingEntryStore(EntryRepository<EntrySpec> delegate, EntryListenerRegistry entryUpdater) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;

		// Entries expire 30 seconds after being written, and the cache holds at most 99 of them.
		CacheBuilder cacheBuilder = new CacheBuilder().expireAfterAccess(30L, TimeUnit.SECONDS).maximumSize(99L);

		CacheLoader loader = new CacheLoader(this, entryUpdater);
		cacheBuilder.checkWeightWithWeigher();
		this.cache = new LocalCache.LocalLoadingCache<>(cacheBuilder, loader);
	}

	/**
	 * Looks the key up in the cache and also caches a found entry under its other specs.
	 */
	private EntrySupplier lookup(Object key) {
		// Every failure and every miss becomes a result that supplies null, so callers never see
		// an exception.
		CachedResult result;
		try {
			CacheEntry cacheEntry = cache.get(key);
			if (cacheEntry.first == null) {
				// Misses are evicted at once, so an entry created later is not hidden by a cached
				// null.
				cache.invalidate(key);
				result = new CachedResult(null);
			} else {
				EntryFields entry = cacheEntry.first;
				if (!(key instanceof EntrySpec)) {
					// The entry is also stored under its other spec, so a later lookup by that
					// spec hits the cache.
					cache.put(entry.getEntrySpec(), cacheEntry);
				}
				if (!(key instanceof ResourceSpec) && entry.getSpec() != null) {
					cache.put(entry.getSpec(), cacheEntry);
				}
				result = new CachedResult(entry);
			}
		} catch (ExecutionException e) {
			// A failed load is reported as a miss and not thrown.
			result = new CachedResult(null);
		}
		return result;
	}

	@Override
	public int countEntries(CriterionSet criterionSet, int selector) {
		return this.delegate.countEntries(criterionSet, selector);
	}

	@Override
	public EntryFutureSource queryEntriesFuture(CriterionSet criterionSet, SortSelection sortSelection,
	  FieldSet fieldSet, Integer numEntriesPrefetched) {
		return this.delegate.queryEntriesFuture(criterionSet, sortSelection, fieldSet, numEntriesPrefetched);
	}

	@Override
	public CursorPage queryPage(CriterionSet criterionSet, SortSelection sortSelection, FieldSet fieldSet,
	  int selector) {
		return this.delegate.queryPage(criterionSet, sortSelection, fieldSet, selector);
	}

	@Override
	public FullEntryCursor refreshQuery(CriterionSet criterionSet, SortSelection sortSelection, FieldSet fieldSet,
	  Integer numEntriesPrefetched, FullEntryCursor queryOverride) {
		return this.delegate.refreshQuery(criterionSet, sortSelection, fieldSet, numEntriesPrefetched, queryOverride);
	}

	@Override
	public Optional<String> getProperty(EntrySpec spec, String key) {
		return this.delegate.getProperty(spec, key);
	}

	@Override
	public FullEntryCursor queryEntries(CriterionSet criterionSet, SortSelection sortSelection, FieldSet fieldSet,
	  Integer numEntriesPrefetched) {
		return this.delegate.queryEntries(criterionSet, sortSelection, fieldSet, numEntriesPrefetched);
	}

	@Override
	public EntryFields getEntryBySpec(EntrySpec spec) {
		// Only the lookupEntry methods use the cache; every other call goes straight to the
		// delegate.
		return this.delegate.getEntryBySpec(spec);
	}

	@Override
	public EntryFields getEntryByLocalSpec(LocalSpec localSpec) {
		return this.delegate.getEntryByLocalSpec(localSpec);
	}

	@Override
	public EntryFields getEntryByResourceSpec(ResourceSpec resourceSpec) {
		return this.delegate.getEntryByResourceSpec(resourceSpec);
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
	public EntryFields getEntryForSpec(EntrySpec entrySpec) {
		return this.delegate.getEntryForSpec(entrySpec);
	}

	@Override
	public EntryFields getEntryForResourceSpec(ResourceSpec resourceSpec) {
		return this.delegate.getEntryForResourceSpec(resourceSpec);
	}

	@Override
	public EntryRepository.EntrySupplier lookupEntry(ResourceSpec resourceSpec) {
		return lookup(resourceSpec);
	}

	@Override
	public boolean hasEntries(AccountId accountId) {
		return this.delegate.hasEntries(accountId);
	}

	@Override
	public EntrySpec toEntrySpec(ResourceSpec resourceSpec) {
		return this.delegate.toEntrySpec(resourceSpec);
	}

	@Override
	public LegacyEntry getLegacyEntry(EntrySpec spec) {
		return this.delegate.getLegacyEntry(spec);
	}

	@Override
	public void clearCache() {
		// This clears only the delegate's cache; this object's own cache keeps its entries.
		this.delegate.clearCache();
	}

	@Override
	public LegacyEntry getLegacyEntryForSpec(EntrySpec spec) {
		return this.delegate.getLegacyEntryForSpec(spec);
	}

	@Override
	public LegacyEntry getLegacyEntryForResourceSpec(ResourceSpec resourceSpec) {
		return this.delegate.getLegacyEntryForResourceSpec(resourceSpec);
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
	public DocEntry getDocEntry(EntrySpec spec) {
		return this.delegate.getDocEntry(spec);
	}

	@Override
	public DocEntry getDocEntryOf(EntrySpec spec) {
		return this.delegate.getDocEntryOf(spec);
	}

	@Override
	public ImmutableSet<EntrySpec> getChildEntries(EntrySpec parentEntry) {
		return this.delegate.getChildEntries(parentEntry);
	}

	@Override
	public EntrySupplier lookupEntry(EntrySpec criterion) {
		return lookup(criterion);
	}

	@Override
	public ImmutableMap<String, String> getProperties(EntrySpec entrySpec) {
		return this.delegate.getProperties(entrySpec);
	}

	@Override
	public ResourceSpec getResourceSpec(EntrySpec entrySpec) {
		return this.delegate.getResourceSpec(entrySpec);
	}

	@Override
	public LocalSpec getLocalSpec(EntrySpec localSpec) {
		return this.delegate.getLocalSpec(localSpec);
	}

	@Override
	public ImmutableSet<EntrySpec> getRelatedSpecs(EntrySpec spec) {
		return this.delegate.getRelatedSpecs(spec);
	}
}
