package unnamed;

import android.content.Context;

import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;
import com.google.android.apps.docs.sync.filemanager.FileContentInstance;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Injection factory for DocumentFileManagerImpl. It holds one provider for each constructor
 * argument, in constructor order.
 */
public final class DocumentFileManagerImplFactory implements Factory {
  private Provider2<SecureFileManager> secureFileManagerProvider;
  private Provider2<FileContentInstance.ContentRef> contentRefProvider;
  private Provider2<EntryDatabase> entryDatabaseProvider;
  private Provider2<LegacyEntryStore> legacyEntryStoreProvider;
  private Provider2<SearchStateLoader> searchStateLoaderProvider;
  private Provider2<NetworkMonitor> networkMonitorProvider;
  private Provider2<Context> contextProvider;
  private Provider2<ChangeStore> changeStoreProvider;
  private Provider2<FileUtils> fileUtilsProvider;
  private Provider2<DocumentFileManagerImpl.ModuleHolder> moduleHolderProvider;
  private Provider2<FeatureChecker> featureCheckerProvider;
  private Provider2<FlagStore> flagStoreProvider;
  private Provider2<Connectivity> connectivityProvider;
  private Provider2<ContentSync.Config> syncConfigProvider;
  private Provider2<EntryUploadScheduler> uploadSchedulerProvider;
  private Provider2<PinnedStatusBroadcaster> pinnedStatusBroadcasterProvider;
  private Provider2<Tracker> trackerProvider;
  private Provider2<Clock> clockProvider;
  private Provider2<Optional<ShinyMigrator>> shinyMigratorProvider;

  /**
   * Stores the providers only. Nothing is fetched until get() is called.
   */
  public DocumentFileManagerImplFactory(Provider2<SecureFileManager> secureFileManagerProvider, Provider2<FileContentInstance.ContentRef> contentRefProvider, Provider2<EntryDatabase> entryDatabaseProvider, Provider2<LegacyEntryStore> legacyEntryStoreProvider, Provider2<SearchStateLoader> searchStateLoaderProvider, Provider2<NetworkMonitor> networkMonitorProvider, Provider2<Context> contextProvider, Provider2<ChangeStore> changeStoreProvider, Provider2<FileUtils> fileUtilsProvider, Provider2<DocumentFileManagerImpl.ModuleHolder> moduleHolderProvider, Provider2<FeatureChecker> featureCheckerProvider, Provider2<FlagStore> flagStoreProvider, Provider2<Connectivity> connectivityProvider, Provider2<ContentSync.Config> syncConfigProvider, Provider2<EntryUploadScheduler> uploadSchedulerProvider, Provider2<PinnedStatusBroadcaster> pinnedStatusBroadcasterProvider, Provider2<Tracker> trackerProvider, Provider2<Clock> clockProvider, Provider2<Optional<ShinyMigrator>> shinyMigratorProvider) {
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

  /**
   * Each call builds a new manager and calls every provider once, in constructor order. Whether
   * the dependencies are shared between managers depends on each provider. The arguments are
   * positional, so reordering constructor parameters of the same type would go unnoticed by the
   * compiler.
   */
  @Override
  public final Object get() {
    return new DocumentFileManagerImpl(this.secureFileManagerProvider.get(), this.contentRefProvider.get(), this.entryDatabaseProvider.get(), this.legacyEntryStoreProvider.get(), this.searchStateLoaderProvider.get(), this.networkMonitorProvider.get(), this.contextProvider.get(), this.changeStoreProvider.get(), this.fileUtilsProvider.get(), this.moduleHolderProvider.get(), this.featureCheckerProvider.get(), this.flagStoreProvider.get(), this.connectivityProvider.get(), this.syncConfigProvider.get(), this.uploadSchedulerProvider.get(), this.pinnedStatusBroadcasterProvider.get(), this.trackerProvider.get(), this.clockProvider.get(), this.shinyMigratorProvider.get());
  }
}
