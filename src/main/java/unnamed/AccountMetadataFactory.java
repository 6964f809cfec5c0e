package unnamed;

import com.google.android.apps.docs.network.AccountMetadataEntry;

import dagger.internal.Factory;

import java.util.Map;

public final class AccountMetadataFactory implements Factory {
  private Provider2<AccountMetadataEntry.a> entryBuilderProvider;
  private Provider2<ParsedAppList.Parser> listenerBuilderProvider;
  private Provider2<Map<AccountId, AccountMetadataWithDate>> handlersProvider;

  private Provider2<Map<AccountId, ContentSyncRecordStore>> reportersProvider;
  private Provider2<Map<AccountId, Boolean>> filtersProvider;
  private Provider2<EntryDatabase> storeProvider;

  public AccountMetadataFactory(
      Provider2 entryBuilderProvider,
      Provider2 listenerBuilderProvider,
      Provider2 handlersProvider,
      Provider2 reportersProvider,
      Provider2 filtersProvider,
      Provider2 storeProvider
  ) {
    this.entryBuilderProvider = entryBuilderProvider;
    this.listenerBuilderProvider = listenerBuilderProvider;
    this.handlersProvider = handlersProvider;
    this.reportersProvider = reportersProvider;
    // Kept even though get discards its value.
    this.filtersProvider =  filtersProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    AccountMetadataEntry.a entryBuilder = entryBuilderProvider.get();
    ParsedAppList.Parser listenerBuilder = listenerBuilderProvider.get();
    Map<AccountId, AccountMetadataWithDate> handlers = handlersProvider.get();
    Map<AccountId, ContentSyncRecordStore> reporters = reportersProvider.get();
    // Obtained but not passed on.
    filtersProvider.get();
    // Store is obtained last, after all the maps.
    return new AccountAboutContentReader(
        entryBuilder,
        listenerBuilder,
        handlers,
        reporters,
        storeProvider.get()
    );
  }
}
