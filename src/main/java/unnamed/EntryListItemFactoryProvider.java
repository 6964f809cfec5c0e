/*
 * Holds the seven providers unchanged and builds a new EntryListItemFactory from them on every
 * get(). The providers are handed over as providers, not resolved, so nothing they supply is
 * created here; resolution happens later in createEntryItem, once per item. Null checks also
 * happen later: a null provider passes through this class and is rejected by the factory's
 * constructor with its argument index, for example index 5 for metadataProvider.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntryListItemFactoryProvider implements Factory<EntryListItemFactory> {
  private final Provider<EntryRepository<EntrySpec>> entrySpecProvider;
  private final Provider<EntryDatabase> entryFetcherProvider;
  private final Provider<SelectedEntryTracker> accountProvider;
  private final Provider<ContentSyncTaskHandler> syncProvider;
  private final Provider<OfflinePinner> metadataProvider;
  private final Provider<DocListViewModeQuerier> viewModeQuerierProvider;
  private final Provider<AsyncTaskRunner> preferencesProvider;

  public EntryListItemFactoryProvider(
      Provider<EntryRepository<EntrySpec>> entrySpecProvider,
      Provider<EntryDatabase> entryFetcherProvider,
      Provider<SelectedEntryTracker> accountProvider,
      Provider<ContentSyncTaskHandler> syncProvider,
      Provider<OfflinePinner> metadataProvider,
      Provider<DocListViewModeQuerier> viewModeQuerierProvider,
      Provider<AsyncTaskRunner> preferencesProvider) {
    this.entrySpecProvider = entrySpecProvider;
    this.entryFetcherProvider = entryFetcherProvider;
    this.accountProvider = accountProvider;
    this.syncProvider = syncProvider;
    this.metadataProvider = metadataProvider;
    this.viewModeQuerierProvider = viewModeQuerierProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EntryListItemFactory get() {
    return new EntryListItemFactory(
        entrySpecProvider, entryFetcherProvider, accountProvider, syncProvider, metadataProvider, viewModeQuerierProvider, preferencesProvider);
  }
}
