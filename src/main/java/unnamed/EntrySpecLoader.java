/*
 * Cache loader behind EntryImpressions.specByResourceId: on a miss it converts the AccountId to an
 * EntrySpec through the owner's entry store.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

final class EntrySpecLoader extends CacheLoader2<AccountId, EntrySpec> {

    private EntryImpressions owner;

    EntrySpecLoader(EntryImpressions owner) {
        this.owner = owner;
    }

    @Override
    public final EntrySpec load(AccountId key) {
        AccountId id = key;
        return owner.entryStore.toEntrySpec(id);
    }

}
