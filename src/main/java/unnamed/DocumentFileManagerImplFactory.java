/*
 * Builds a DocumentFileManagerImpl for dependency injection with Dagger. It holds one provider for
 * each of the manager's nineteen constructor arguments and asks none of them for a value until get
 * is called. Each get call then pulls a value from every provider in turn and passes the values
 * straight to the constructor, keeping no reference to the manager it returns. Any scoping or
 * sharing of the manager comes from how this factory is wired elsewhere; this class keeps no state
 * beyond its providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;
import com.google.android.apps.docs.sync.filemanager.FileContentInstance;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class DocumentFileManagerImplFactory implements Factory {
  /**
   * The fields are kept in the same order as the manager's constructor parameters, and get reads
   * them in that order.
   */
  private Provider<SecureFileManager> secureFileManagerProvider;
  private Provider<FileContentInstance.ContentRef> contentRefProvider;
  private Provider<SyncNotifier> entryDatabaseProvider;
  private Provider<LegacyEntryStore> legacyEntryStoreProvider;
  private Provider<SearchStateLoader> searchStateLoaderProvider;
  private Provider<NetworkMonitor> networkMonitorProvider;
  private Provider<Context> contextProvider;
  private Provider<ChangeStore> changeStoreProvider;
  private Provider<FileUtils> fileUtilsProvider;
  /**
   * Supplies the holder that the manager keeps as its module, the same type that
   * DocumentFileManagerFactory creates.
   */
  private Provider<DocumentFileManagerImpl.ModuleHolder> moduleHolderProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<FlagStore> flagStoreProvider;
  private Provider<Connectivity> connectivityProvider;
  private Provider<Lifecycle.Factory> syncConfigProvider;
  private Provider<EntryUploadScheduler> uploadSchedulerProvider;
  private Provider<PinnedStatusBroadcaster> pinnedStatusBroadcasterProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<Clock> clockProvider;
  /**
   * The provider yields the Optional itself, so get passes it on unchanged and the manager sees
   * whether a migrator is present.
   */
  private Provider<Optional<ShinyMigrator>> shinyMigratorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates any
   * dependency.
   */
  public DocumentFileManagerImplFactory(Provider<SecureFileManager> secureFileManagerProvider, Provider<FileContentInstance.ContentRef> contentRefProvider, Provider<SyncNotifier> entryDatabaseProvider, Provider<LegacyEntryStore> legacyEntryStoreProvider, Provider<SearchStateLoader> searchStateLoaderProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Context> contextProvider, Provider<ChangeStore> changeStoreProvider, Provider<FileUtils> fileUtilsProvider, Provider<DocumentFileManagerImpl.ModuleHolder> moduleHolderProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<FlagStore> flagStoreProvider, Provider<Connectivity> connectivityProvider, Provider<Lifecycle.Factory> syncConfigProvider, Provider<EntryUploadScheduler> uploadSchedulerProvider, Provider<PinnedStatusBroadcaster> pinnedStatusBroadcasterProvider, Provider<Tracker> trackerProvider, Provider<Clock> clockProvider, Provider<Optional<ShinyMigrator>> shinyMigratorProvider) {
    this.secureFileManagerProvider = secureFileManagerProvider;
    this.contentRefProvider = contentRefProvider;
    this.entryDatabaseProvider = entryDatabaseProvider;
    this.legacyEntryStoreProvider = legacyEntryStoreProvider;
    this.searchStateLoaderProvider = searchStateLoaderProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contextProvider = contextProvider;
    this.changeStoreProvider = changeStoreProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.moduleHolderProvider = moduleHolderProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.connectivityProvider = connectivityProvider;
    this.syncConfigProvider = syncConfigProvider;
    this.uploadSchedulerProvider = uploadSchedulerProvider;
    this.pinnedStatusBroadcasterProvider = pinnedStatusBroadcasterProvider;
    this.trackerProvider = trackerProvider;
    this.clockProvider = clockProvider;
    this.shinyMigratorProvider = shinyMigratorProvider;
  }

  @Override
  public final Object get() {
    // Calls every provider once per get and builds a fresh manager from the results. The argument
    // order must match the constructor, so adding or removing a dependency means changing the
    // fields, the constructor and this call together.
    return new DocumentFileManagerImpl(this.secureFileManagerProvider.get(), this.contentRefProvider.get(), this.entryDatabaseProvider.get(), this.legacyEntryStoreProvider.get(), this.searchStateLoaderProvider.get(), this.networkMonitorProvider.get(), this.contextProvider.get(), this.changeStoreProvider.get(), this.fileUtilsProvider.get(), this.moduleHolderProvider.get(), this.featureCheckerProvider.get(), this.flagStoreProvider.get(), this.connectivityProvider.get(), this.syncConfigProvider.get(), this.uploadSchedulerProvider.get(), this.pinnedStatusBroadcasterProvider.get(), this.trackerProvider.get(), this.clockProvider.get(), this.shinyMigratorProvider.get());
  }
}
