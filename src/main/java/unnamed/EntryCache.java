/*
 * Groups the entry repository, action policy and account for one consumer, with a mutable current
 * spec and a map from spec to loaded entry.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class EntryCache {
    public final AccountId account;
    public EntrySpec currentSpec;
    public final Map<EntrySpec, DocEntry> entries;
    public final EntryRepository<EntrySpec> store;
    public final DefaultEntryActionPolicy filter;

    @Inject
    public EntryCache(EntryRepository<EntrySpec> repo, DefaultEntryActionPolicy defaultEntryActionPolicy, AccountId accountId) {
        this.store = repo;
        this.filter = defaultEntryActionPolicy;
        this.account = accountId;
        // No spec is current until a caller sets one.
        this.currentSpec = null;
        this.entries = new HashMap<>();
    }
}
