/*
 * Dagger factory that builds a new EntryActionHelper on each get() from twenty-two stored
 * providers. The private constructor only stores the providers, so create is the way callers
 * obtain a factory. get() resolves some dependencies at once and wraps others in DoubleCheck.lazy,
 * so those are resolved only when the helper first uses them. Nothing is cached across get() calls
 * in this class.
 */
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

  /**
   * Field order matches the constructor and create parameters. Adding a dependency means changing
   * all three and get() together.
   */
  private Provider<Context> contextProvider;
  private Provider<EntryActionListener> listenerProvider;
  private Provider<EntryRepository<EntrySpec>> entryRepositoryProvider;
  private Provider<OfflinePinner> offlinePinnerProvider;
  private Provider<PinModule> pinModuleProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<ContentResolverHelper> contentResolverHelperProvider;
  private Provider<SharingPresenter> sharingPresenterProvider;
  private Provider<SelectedEntryTracker> selectedEntryTrackerProvider;
  private Provider<EntryHelper> entryHelperProvider;
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider<Optional<Object>> pendingOptionalProvider;
  private Provider<SharingLinkBuilder> sharingLinkBuilderProvider;
  private Provider<FolderLinkFormatter> folderLinkFormatterProvider;
  private Provider<NavigationPathHolder> navigationPathHolderProvider;
  private Provider<Connectivity> connectivityProvider;
  private Provider<PrintLauncher> printLauncherProvider;
  private Provider<EntryImpressions> entryImpressionsProvider;
  private Provider<Optional<ShortcutCreator>> optionalShortcutCreatorProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<TeamDriveActionWrapper> teamDriveActionWrapperProvider;
  private Provider<AccountId> accountIdProvider;

  /**
   * Private: create is the public way in, and it passes every argument through in the same order.
   */
  private EntryActionHelperFactory(Provider<Context> contextProvider,
      Provider<EntryActionListener> listenerProvider,
      Provider<EntryRepository<EntrySpec>> entryRepositoryProvider,
      Provider<OfflinePinner> offlinePinnerProvider,
      Provider<PinModule> pinModuleProvider,
      Provider<UiEventTracker> activityTrackerProvider,
      Provider<ContentResolverHelper> contentResolverHelperProvider,
      Provider<SharingPresenter> sharingPresenterProvider,
      Provider<SelectedEntryTracker> selectedEntryTrackerProvider,
      Provider<EntryHelper> entryHelperProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Optional<Object>> pendingOptionalProvider,
      Provider<SharingLinkBuilder> sharingLinkBuilderProvider,
      Provider<FolderLinkFormatter> folderLinkFormatterProvider,
      Provider<NavigationPathHolder> navigationPathHolderProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PrintLauncher> printLauncherProvider,
      Provider<EntryImpressions> entryImpressionsProvider,
      Provider<Optional<ShortcutCreator>> optionalShortcutCreatorProvider,
      Provider<PopupController> popupControllerProvider,
      Provider<TeamDriveActionWrapper> teamDriveActionWrapperProvider,
      Provider<AccountId> accountIdProvider) {
    // Only stores references. No provider is called until get().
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
    // Context, listener and repository are resolved eagerly, each time get() runs.
    Context context = contextProvider.get();
    EntryActionListener listener = listenerProvider.get();
    EntryRepository entryRepository = entryRepositoryProvider.get();
    // DoubleCheck.lazy wraps the provider so the first Lazy.get() resolves the value and later
    // calls return that same instance.
    Lazy offlinePinner = DoubleCheck.lazy(offlinePinnerProvider);
    pinModuleProvider.get();
    UiEventTracker activityTracker = activityTrackerProvider.get();
    Lazy contentResolverHelper = DoubleCheck.lazy(contentResolverHelperProvider);
    Lazy sharingPresenter = DoubleCheck.lazy(sharingPresenterProvider);
    SelectedEntryTracker selectedEntryTracker = selectedEntryTrackerProvider.get();
    EntryHelper entryHelper = entryHelperProvider.get();
    Lazy intentFactory = DoubleCheck.lazy(intentFactoryProvider);
    Lazy pendingOptional = DoubleCheck.lazy(pendingOptionalProvider);
    Lazy sharingLinkBuilder = DoubleCheck.lazy(sharingLinkBuilderProvider);
    FolderLinkFormatter folderLinkFormatter = folderLinkFormatterProvider.get();
    navigationPathHolderProvider.get();
    // Several arguments are raw Lazy values, so swapping two of them, such as
    // contentResolverHelper and sharingPresenter, would still compile and only fail with
    // ClassCastException when the helper uses them. Keep this order matched to the
    // EntryActionHelper constructor. The Optional shortcut creator is passed whole, and the helper
    // unwraps it.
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
   * Returns a new factory on every call. The navigation path holder parameter is stored as
   * navigationPathHolderProvider.
   */
  public static Factory<EntryActionHelper> create(Provider<Context> contextProvider,
      Provider<EntryActionListener> listenerProvider,
      Provider<EntryRepository<EntrySpec>> entryRepositoryProvider,
      Provider<OfflinePinner> offlinePinnerProvider,
      Provider<PinModule> pinModuleProvider,
      Provider<UiEventTracker> activityTrackerProvider,
      Provider<ContentResolverHelper> contentResolverHelperProvider,
      Provider<SharingPresenter> sharingPresenterProvider,
      Provider<SelectedEntryTracker> selectedEntryTrackerProvider,
      Provider<EntryHelper> entryHelperProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Optional<Object>> pendingOptionalProvider,
      Provider<SharingLinkBuilder> sharingLinkBuilderProvider,
      Provider<FolderLinkFormatter> folderLinkFormatterProvider,
      Provider<NavigationPathHolder> gridViewNavPathHolderProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PrintLauncher> printLauncherProvider,
      Provider<EntryImpressions> entryImpressionsProvider,
      Provider<Optional<ShortcutCreator>> optionalShortcutCreatorProvider,
      Provider<PopupController> popupControllerProvider,
      Provider<TeamDriveActionWrapper> teamDriveActionWrapperProvider,
      Provider<AccountId> accountIdProvider) {
    // Argument order must match the private constructor, since many parameters share the Provider
    // type.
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
