package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * This class contains static factory creation methods.
 */
public final class EntryActionHelperFactory implements Factory {

  private Provider2<Context> contextProvider;
  private Provider2<EntryActionListener> listenerProvider;
  private Provider2<EntryRepository<EntrySpec>> entryRepositoryProvider;
  private Provider2<OfflinePinner> offlinePinnerProvider;
  private Provider2<PinModule> pinModuleProvider;
  private Provider2<ActivityTracker2> activityTrackerProvider;
  private Provider2<ContentResolverHelper> contentResolverHelperProvider;
  private Provider2<SharingPresenter> sharingPresenterProvider;
  private Provider2<SelectedEntryTracker> selectedEntryTrackerProvider;
  private Provider2<EntryHelper> entryHelperProvider;
  private Provider2<IntentFactory> intentFactoryProvider;
  private Provider2<Optional<Object>> pendingOptionalProvider;
  private Provider2<SharingLinkBuilder> sharingLinkBuilderProvider;
  private Provider2<FolderLinkFormatter> folderLinkFormatterProvider;
  private Provider2<NavigationPathHolder> navigationPathHolderProvider;
  private Provider2<Connectivity> connectivityProvider;
  private Provider2<PrintLauncher> printLauncherProvider;
  private Provider2<EntryImpressions> entryImpressionsProvider;
  private Provider2<Optional<ShortcutCreator>> optionalShortcutCreatorProvider;
  private Provider2<PopupController> popupControllerProvider;
  private Provider2<TeamDriveActionWrapper> teamDriveActionWrapperProvider;
  private Provider2<AccountId> accountIdProvider;

  private EntryActionHelperFactory(Provider2<Context> contextProvider,
      Provider2<EntryActionListener> listenerProvider,
      Provider2<EntryRepository<EntrySpec>> entryRepositoryProvider,
      Provider2<OfflinePinner> offlinePinnerProvider,
      Provider2<PinModule> pinModuleProvider,
      Provider2<ActivityTracker2> activityTrackerProvider,
      Provider2<ContentResolverHelper> contentResolverHelperProvider,
      Provider2<SharingPresenter> sharingPresenterProvider,
      Provider2<SelectedEntryTracker> selectedEntryTrackerProvider,
      Provider2<EntryHelper> entryHelperProvider,
      Provider2<IntentFactory> intentFactoryProvider,
      Provider2<Optional<Object>> pendingOptionalProvider,
      Provider2<SharingLinkBuilder> sharingLinkBuilderProvider,
      Provider2<FolderLinkFormatter> folderLinkFormatterProvider,
      Provider2<NavigationPathHolder> navigationPathHolderProvider,
      Provider2<Connectivity> connectivityProvider,
      Provider2<PrintLauncher> printLauncherProvider,
      Provider2<EntryImpressions> entryImpressionsProvider,
      Provider2<Optional<ShortcutCreator>> optionalShortcutCreatorProvider,
      Provider2<PopupController> popupControllerProvider,
      Provider2<TeamDriveActionWrapper> teamDriveActionWrapperProvider,
      Provider2<AccountId> accountIdProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.offlinePinnerProvider = offlinePinnerProvider;
    this.pinModuleProvider = pinModuleProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.contentResolverHelperProvider = contentResolverHelperProvider;
    this.sharingPresenterProvider = sharingPresenterProvider;
    this.selectedEntryTrackerProvider = selectedEntryTrackerProvider;
    this.entryHelperProvider = entryHelperProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.pendingOptionalProvider = pendingOptionalProvider;
    this.sharingLinkBuilderProvider = sharingLinkBuilderProvider;
    this.folderLinkFormatterProvider = folderLinkFormatterProvider;
    this.navigationPathHolderProvider = navigationPathHolderProvider;
    this.connectivityProvider = connectivityProvider;
    this.printLauncherProvider = printLauncherProvider;
    this.entryImpressionsProvider = entryImpressionsProvider;
    this.optionalShortcutCreatorProvider = optionalShortcutCreatorProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.teamDriveActionWrapperProvider = teamDriveActionWrapperProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    EntryActionListener listener = listenerProvider.get();
    EntryRepository entryRepository = entryRepositoryProvider.get();
    // DoubleCheck.lazy creates the value on the first get() and returns that same instance after
    // that.
    Lazy offlinePinner = DoubleCheck.lazy(offlinePinnerProvider);
    // The value is requested but not kept. The helper takes no PinModule, so this call only lets
    // the provider run.
    pinModuleProvider.get();
    ActivityTracker2 activityTracker = activityTrackerProvider.get();
    Lazy contentResolverHelper = DoubleCheck.lazy(contentResolverHelperProvider);
    Lazy sharingPresenter = DoubleCheck.lazy(sharingPresenterProvider);
    SelectedEntryTracker selectedEntryTracker = selectedEntryTrackerProvider.get();
    EntryHelper entryHelper = entryHelperProvider.get();
    Lazy intentFactory = DoubleCheck.lazy(intentFactoryProvider);
    Lazy pendingOptional = DoubleCheck.lazy(pendingOptionalProvider);
    Lazy sharingLinkBuilder = DoubleCheck.lazy(sharingLinkBuilderProvider);
    FolderLinkFormatter folderLinkFormatter = folderLinkFormatterProvider.get();
    // Resolved and dropped in the same way, because the helper has no use for the navigation path
    // holder.
    navigationPathHolderProvider.get();
    // The arguments must match the constructor order. The entry repository, connectivity and popup
    // controller are all passed in the order the constructor expects.
    return new EntryActionHelper(
        context, 
        listener, 
        entryRepository, 
        offlinePinner, 
        activityTracker, 
        contentResolverHelper, 
        sharingPresenter, 
        selectedEntryTracker, 
        entryHelper, 
        intentFactory, 
        pendingOptional, 
        sharingLinkBuilder, 
        folderLinkFormatter, 
        connectivityProvider.get(), 
        DoubleCheck.lazy(printLauncherProvider), 
        entryImpressionsProvider.get(), 
        optionalShortcutCreatorProvider.get(), 
        popupControllerProvider.get(), 
        teamDriveActionWrapperProvider.get(),
        accountIdProvider.get());
  }

  /**
   * Holds the providers only. A new helper is built on each get().
   */
  public static Factory<EntryActionHelper> create(Provider2<Context> contextProvider,
      Provider2<EntryActionListener> listenerProvider,
      Provider2<EntryRepository<EntrySpec>> entryRepositoryProvider,
      Provider2<OfflinePinner> offlinePinnerProvider,
      Provider2<PinModule> pinModuleProvider,
      Provider2<ActivityTracker2> activityTrackerProvider,
      Provider2<ContentResolverHelper> contentResolverHelperProvider,
      Provider2<SharingPresenter> sharingPresenterProvider,
      Provider2<SelectedEntryTracker> selectedEntryTrackerProvider,
      Provider2<EntryHelper> entryHelperProvider,
      Provider2<IntentFactory> intentFactoryProvider,
      Provider2<Optional<Object>> pendingOptionalProvider,
      Provider2<SharingLinkBuilder> sharingLinkBuilderProvider,
      Provider2<FolderLinkFormatter> folderLinkFormatterProvider,
      Provider2<NavigationPathHolder> gridViewNavPathHolderProvider,
      Provider2<Connectivity> connectivityProvider,
      Provider2<PrintLauncher> printLauncherProvider,
      Provider2<EntryImpressions> entryImpressionsProvider,
      Provider2<Optional<ShortcutCreator>> optionalShortcutCreatorProvider,
      Provider2<PopupController> popupControllerProvider,
      Provider2<TeamDriveActionWrapper> teamDriveActionWrapperProvider,
      Provider2<AccountId> accountIdProvider) {
    return new EntryActionHelperFactory(
        contextProvider, 
        listenerProvider, 
        entryRepositoryProvider, 
        offlinePinnerProvider, 
        pinModuleProvider, 
        activityTrackerProvider, 
        contentResolverHelperProvider, 
        sharingPresenterProvider, 
        selectedEntryTrackerProvider, 
        entryHelperProvider, 
        intentFactoryProvider, 
        pendingOptionalProvider, 
        sharingLinkBuilderProvider, 
        folderLinkFormatterProvider, 
        gridViewNavPathHolderProvider, 
        connectivityProvider, 
        printLauncherProvider, 
        entryImpressionsProvider, 
        optionalShortcutCreatorProvider, 
        popupControllerProvider, 
        teamDriveActionWrapperProvider,
        accountIdProvider);
  }
}
