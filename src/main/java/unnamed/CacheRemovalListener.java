package unnamed;

/**
 * A listener on entry updates which force-removes the entry from the cacheLoader cache.
 */
final class CacheRemovalListener implements EntryListenerRegistry.EntryListener {
	private CacheLoader cacheLoader;

	private EntryFields entry;

	CacheRemovalListener(CacheLoader cacheLoader, EntryFields entry) {
		this.cacheLoader = cacheLoader;
		this.entry = entry;
	}

	/**
	 * The changed entry passed in is ignored; the entry captured at load time is evicted under
	 * both of its specs.
	 */
	@Override
	public void onEntryChanged(EntryFields entry) {
		CacheLoader owner = this.cacheLoader;
		EntryFields entryToRemove = this.entry;
		owner.owner.cache.invalidate(entryToRemove.getEntrySpec());
		if (entryToRemove.getSpec() != null) {
			owner.owner.cache.invalidate(entryToRemove.getSpec());
		}
	}
}
