/*
 * Resolves entry specs to resource specs and passes them to the executor. Each method looks the
 * spec up through the entry repository and acts only when a resource spec comes back, either
 * signalling a change or requesting the entry.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import javax.inject.Inject;

public final class EntryResourceNotifier {
    private EntryRepository<EntrySpec> entrySpecResolver;
    private EntryExecutor resourceNotifier;
    public final Provider<SyncRequirements> resourceProvider;

    @Inject
    EntryResourceNotifier(EntryRepository<EntrySpec> entryRepository, Provider<SyncRequirements> provider2, EntryExecutor entryExecutor) {
        this.entrySpecResolver = entryRepository;
        this.resourceProvider = provider2;
        this.resourceNotifier = entryExecutor;
    }

    public final void onEntryChanged(EntrySpec changedEntrySpec) {
        Object[] objArr = new Object[]{changedEntrySpec};
        ResourceSpec resourceSpec = this.entrySpecResolver.toResourceSpec(changedEntrySpec);
        // A null from toResourceSpec ends the call with no notification and no exception.
        if (resourceSpec != null) {
            this.resourceNotifier.notifyChanged(resourceSpec);
        }
    }

    /**
     * Fetches the entry's metadata from the server and stores it; entries with no resource spec
     * (local only) are skipped. Failures reach the caller.
     */
    public final void fetchMetadata(EntrySpec entrySpec)
            throws java.io.IOException, java.text.ParseException, android.accounts.AuthenticatorException {
        ResourceSpec resourceSpec = this.entrySpecResolver.toResourceSpec(entrySpec);
        // Here, too, a null resource spec means requestEntry is never called, and the method
        // returns normally.
        if (resourceSpec != null) {
            this.resourceNotifier.requestEntry(resourceSpec);
        }
    }
}
