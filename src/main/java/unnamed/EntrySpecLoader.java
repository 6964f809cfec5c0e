package unnamed;

/**
 * Resolves an account id to its root entry spec for the specByResourceId cache.
 */
final class EntrySpecLoader extends CacheLoader {

    private EntryImpressions owner;

    EntrySpecLoader(EntryImpressions owner) {
        this.owner = owner;
    }

    @Override
    public final Object load(Object key) {
        AccountId id = (AccountId) key;
        return owner.entryStore.toEntrySpec(id);
    }

}
