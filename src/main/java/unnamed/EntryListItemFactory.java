/*
 * Turns per-item data into SyncStatusViewBinder objects, combining it with seven injected
 * providers. The constructor null-checks each provider once. createEntryItem then calls get() on
 * every provider for each binder it builds, and null-checks every value, both resolved and passed
 * in, before the binder's constructor runs. A failed check names the argument's position, not its
 * name.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Creates {@link SyncStatusViewBinder} instances. Every provider and argument must be non-null.
 */
public final class EntryListItemFactory {
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<EntryDatabase> entryFetcherProvider;
    private Provider<SelectedEntryTracker> accountProvider;
    private Provider<ContentSyncTaskHandler> syncProvider;
    private Provider<OfflinePinner> metadataProvider;
    private Provider<DocListViewModeQuerier> viewModeQuerierProvider;
    private Provider<AsyncTaskRunner> preferencesProvider;

    @Inject
    public EntryListItemFactory(
            Provider<EntryRepository<EntrySpec>> entrySpecProvider,
            Provider<EntryDatabase> entryFetcherProvider,
            Provider<SelectedEntryTracker> accountProvider,
            Provider<ContentSyncTaskHandler> syncProvider,
            Provider<OfflinePinner> metadataProvider,
            Provider<DocListViewModeQuerier> viewModeQuerierProvider,
            Provider<AsyncTaskRunner> preferencesProvider) {
        // Indices here count the constructor's parameters, 1 to 7.
        this.entrySpecProvider = checkNotNull(entrySpecProvider, 1);
        this.entryFetcherProvider = checkNotNull(entryFetcherProvider, 2);
        this.accountProvider = checkNotNull(accountProvider, 3);
        this.syncProvider = checkNotNull(syncProvider, 4);
        this.metadataProvider = checkNotNull(metadataProvider, 5);
        this.viewModeQuerierProvider = checkNotNull(viewModeQuerierProvider, 6);
        this.preferencesProvider = checkNotNull(preferencesProvider, 7);
    }

    /**
     * Returns its argument so checks can be written inline; the index only appears in the
     * exception message, e.g. a null third argument yields a message ending "Argument index: 3".
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }

    public final SyncStatusViewBinder createEntryItem(DocListEntrySyncState state,
                                                      EntriesFilterCategory filter,
                                                      String teamDriveRootResourceId,
                                                      String accountName) {
        // Indices count the binder's eleven arguments in order, so the caller's state is 4 and
        // filter is 9, and a null filter fails with "Argument index: 9". Arguments are evaluated
        // left to right, so the first null stops evaluation and no binder is built.
        return new SyncStatusViewBinder(
                checkNotNull(entrySpecProvider.get(), 1),
                checkNotNull(entryFetcherProvider.get(), 2),
                checkNotNull(accountProvider.get(), 3), checkNotNull(state, 4),
                checkNotNull(syncProvider.get(), 5),
                checkNotNull(metadataProvider.get(), 6), checkNotNull(viewModeQuerierProvider.get(), 7),
                checkNotNull(preferencesProvider.get(), 8), checkNotNull(filter, 9),
                checkNotNull(teamDriveRootResourceId, 10), checkNotNull(accountName, 11));
    }

}
