/*
 * Dagger factory that builds a new AccountAboutContentReader on each get call. It reads all six
 * providers in a fixed order and passes five of their values to the reader. The constructor takes
 * raw Provider arguments and stores them in typed fields, so a provider of the wrong type fails
 * with ClassCastException only when get assigns its value.
 */
package unnamed;

import com.google.android.apps.docs.network.AccountMetadataEntry;

import dagger.internal.Factory;

import java.util.Map;

public final class AccountMetadataFactory implements Factory {
  private Provider<AccountMetadataEntry.BaselineLoader> entryBuilderProvider;
  private Provider<ParsedAppList.Parser> listenerBuilderProvider;
  private Provider<Map<AccountId, AccountMetadataWithDate>> handlersProvider;

  private Provider<Map<AccountId, ContentSyncRecordStore>> reportersProvider;
  private Provider<Map<AccountId, Boolean>> filtersProvider;
  private Provider<EntryDatabase> storeProvider;

  public AccountMetadataFactory(
      Provider entryBuilderProvider,
      Provider listenerBuilderProvider,
      Provider handlersProvider,
      Provider reportersProvider,
      Provider filtersProvider,
      Provider storeProvider
  ) {
    this.entryBuilderProvider = entryBuilderProvider;
    this.listenerBuilderProvider = listenerBuilderProvider;
    this.handlersProvider = handlersProvider;
    this.reportersProvider = reportersProvider;
    this.filtersProvider =  filtersProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    AccountMetadataEntry.BaselineLoader entryBuilder = entryBuilderProvider.get();
    ParsedAppList.Parser listenerBuilder = listenerBuilderProvider.get();
    Map<AccountId, AccountMetadataWithDate> handlers = handlersProvider.get();
    Map<AccountId, ContentSyncRecordStore> reporters = reportersProvider.get();
    // Obtained but not passed on.
    filtersProvider.get();
    // The store provider is read inline, as the last argument. Each call constructs a new reader;
    // whether its arguments are shared between readers depends on the providers.
    return new AccountAboutContentReader(
        entryBuilder,
        listenerBuilder,
        handlers,
        reporters,
        storeProvider.get()
    );
  }
}
