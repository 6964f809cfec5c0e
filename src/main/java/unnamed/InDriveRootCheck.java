/*
 * Cache loader for EntryImpressions' drive-root cache. It resolves the entry's account to a root
 * spec through specByResourceId, then returns whether the collection getChildEntriesOf gives for
 * this entry's spec contains that root spec.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.concurrent.Callable;

final class InDriveRootCheck implements Callable {

    InDriveRootCheck(EntryImpressions entryImpressions, EntryFields entry,
            EntrySpec entrySpec) {
        this.owner = entryImpressions;
        this.entry = entry;
        this.spec = entrySpec;
    }

    private EntryImpressions owner;

    private EntryFields entry;

    private EntrySpec spec;

    @Override
    public final Object call() {

        EntryImpressions owner = this.owner;
        EntryFields entry = this.entry;
        EntrySpec spec = this.spec;
        // Goes through the spec cache, so each account's root spec is loaded only once.
        EntrySpec rootSpec = owner.specByResourceId.getUnchecked(entry.getEntryAccountId());
        return owner.entryStore.getChildEntriesOf(spec).contains(rootSpec);
    }

}
