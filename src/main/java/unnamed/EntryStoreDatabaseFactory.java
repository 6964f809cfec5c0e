/*
 * Builds EntryStoreDatabase instances for dependency injection. Each get() resolves the current
 * value of every provider except the ContentManager one, constructs a new database, and runs
 * member injection on it before returning it.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EntryStoreDatabaseFactory implements Factory {
  /**
   * Applied after construction, so injected members are set only once the constructor has run.
   */
  private MembersInjector<EntryStoreDatabase> membersInjector;
  private Provider<EntryDatabase> entryRepositoryProvider;
  private Provider<AccountAboutContentReader> syncProvider;
  /**
   * Passed on unresolved, because the database asks it for a ContentManager on each createEntry
   * call.
   */
  private Provider<ContentManager> contentManagerProvider;
  private Provider<SearchStateLoader> searchStateLoaderProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecRepositoryProvider;
  private Provider<ItemToUpload.ItemToUploadDependencies> builderProvider;
  private Provider<StorageConfig> optionsProvider;

  public EntryStoreDatabaseFactory(MembersInjector<EntryStoreDatabase> membersInjector,
      Provider<EntryDatabase> entryRepositoryProvider,
      Provider<AccountAboutContentReader> syncProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<SearchStateLoader> searchStateLoaderProvider,
      Provider<EntryRepository<EntrySpec>> entrySpecRepositoryProvider,
      Provider<ItemToUpload.ItemToUploadDependencies> builderProvider,
      Provider<StorageConfig> optionsProvider) {
    this.membersInjector = membersInjector;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.syncProvider = syncProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.searchStateLoaderProvider = searchStateLoaderProvider;
    this.entrySpecRepositoryProvider = entrySpecRepositoryProvider;
    this.builderProvider = builderProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public final Object get() {
    // entryRepositoryProvider supplies the EntryDatabase and syncProvider the
    // AccountAboutContentReader; the loader and repository come from their own providers.
    EntryStoreDatabase database =
        new EntryStoreDatabase(entryRepositoryProvider.get(),
            syncProvider.get(),
            contentManagerProvider,
            searchStateLoaderProvider.get(),
            entrySpecRepositoryProvider.get(),
            builderProvider.get(),
            optionsProvider.get());
    // Member injection has to follow construction; skipping it would leave the injected members
    // unset.
    membersInjector.injectMembers(database);
    return database;
  }
}
