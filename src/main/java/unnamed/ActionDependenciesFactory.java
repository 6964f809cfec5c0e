/*
 * Turns thirty stored providers into an ActionDependencies. The constructor only keeps the
 * providers and asks none of them for a value. Each get() call asks every provider once, in
 * ActionDependencies constructor order, and builds a new ActionDependencies from the results.
 * Whether the actions inside are shared between calls depends on the providers, not on this class.
 * A null from any provider except the two that ActionDependencies does not check makes get() throw
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Creates {@link ActionDependencies} from providers of each dependency.
 */
public final class ActionDependenciesFactory implements Factory<ActionDependencies> {
  /**
   * Provider fields are named after the ActionDependencies fields they fill, not after their
   * types; for example sessionStateProvider yields the AddToStarredAction.
   */
  private Provider<AddToStarredAction> sessionStateProvider;
  private Provider<RemoveFromFolderAction> searchControllerProvider;
  private Provider<DocumentRepository> documentRepositoryProvider;
  private Provider<ConditionalOfflineAction> sharingManagerProvider;
  private Provider<MultiSelectionOfflineAction> aclCacheProvider;
  private Provider<TrashAction> folderManagerProvider;
  private Provider<MoveOutOfCollectionAction> accountStoreProvider;
  private Provider<BulkRemoveAction> shareDialogProvider;
  private Provider<RemoveFromStarredAction> trashManagerProvider;
  private Provider<CopyAction> contentCacheProvider;
  private Provider<PrintAction> documentMoverProvider;
  private Provider<LinkSharingAction> selectionModelProvider;
  private Provider<ItemSelectionHandler> itemSelectionHandlerProvider;
  private Provider<SelectionCheckAction> deleteHandlerProvider;
  private Provider<CompositeSelectionAction> downloadManagerProvider;
  private Provider<PreviewAction> pinManagerProvider;
  private Provider<OpenPdfAction> syncManagerProvider;
  private Provider<SendMultipleAction> uploadQueueProvider;
  private Provider<NoOpSelectionAction> noOpSelectionActionProvider;
  private Provider<SelectionActionRunner> viewModeStateProvider;
  private Provider<DeletePermanentlyAction> entryPublisherProvider;
  private Provider<ColorPickerAction> sortOrderStateProvider;
  /**
   * Its OfflineToggleAction is only null-checked by ActionDependencies and then dropped, but get()
   * still asks for it every time.
   */
  private Provider<OfflineToggleAction> offlineStateProvider;
  private Provider<PrintSelectionAction> printActionProvider;
  private Provider<OpenFirstSelectionAction> openFirstSelectionActionProvider;
  private Provider<DeleteEntryAction> exportActionProvider;
  private Provider<OpenSelectionAction> preferenceStoreProvider;
  private Provider<OpenContainingFolderAction> documentTitleStateProvider;
  private Provider<OpenTeamDriveAction> reviewStateProvider;
  private Provider<EmailSharingAction> thumbnailCacheProvider;

  /**
   * Stores the providers without null checks or lookups, so a null provider fails only when get()
   * first calls it.
   */
  public ActionDependenciesFactory(
      Provider<AddToStarredAction> sessionStateProvider,
      Provider<RemoveFromFolderAction> searchControllerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ConditionalOfflineAction> sharingManagerProvider,
      Provider<MultiSelectionOfflineAction> aclCacheProvider,
      Provider<TrashAction> folderManagerProvider,
      Provider<MoveOutOfCollectionAction> accountStoreProvider,
      Provider<BulkRemoveAction> shareDialogProvider,
      Provider<RemoveFromStarredAction> trashManagerProvider,
      Provider<CopyAction> contentCacheProvider,
      Provider<PrintAction> documentMoverProvider,
      Provider<LinkSharingAction> selectionModelProvider,
      Provider<ItemSelectionHandler> itemSelectionHandlerProvider,
      Provider<SelectionCheckAction> deleteHandlerProvider,
      Provider<CompositeSelectionAction> downloadManagerProvider,
      Provider<PreviewAction> pinManagerProvider,
      Provider<OpenPdfAction> syncManagerProvider,
      Provider<SendMultipleAction> uploadQueueProvider,
      Provider<NoOpSelectionAction> noOpSelectionActionProvider,
      Provider<SelectionActionRunner> viewModeStateProvider,
      Provider<DeletePermanentlyAction> entryPublisherProvider,
      Provider<ColorPickerAction> sortOrderStateProvider,
      Provider<OfflineToggleAction> offlineStateProvider,
      Provider<PrintSelectionAction> printActionProvider,
      Provider<OpenFirstSelectionAction> openFirstSelectionActionProvider,
      Provider<DeleteEntryAction> exportActionProvider,
      Provider<OpenSelectionAction> preferenceStoreProvider,
      Provider<OpenContainingFolderAction> documentTitleStateProvider,
      Provider<OpenTeamDriveAction> reviewStateProvider,
      Provider<EmailSharingAction> thumbnailCacheProvider
  ) {
    // No provider is called here, so building the factory resolves nothing and cannot fail on a
    // missing dependency.
    this.sessionStateProvider = sessionStateProvider;
    this.searchControllerProvider = searchControllerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sharingManagerProvider = sharingManagerProvider;
    this.aclCacheProvider = aclCacheProvider;
    this.folderManagerProvider = folderManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.shareDialogProvider = shareDialogProvider;
    this.trashManagerProvider = trashManagerProvider;
    this.contentCacheProvider = contentCacheProvider;
    this.documentMoverProvider = documentMoverProvider;
    this.selectionModelProvider = selectionModelProvider;
    this.itemSelectionHandlerProvider = itemSelectionHandlerProvider;
    this.deleteHandlerProvider = deleteHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.noOpSelectionActionProvider = noOpSelectionActionProvider;
    this.viewModeStateProvider = viewModeStateProvider;
    this.entryPublisherProvider = entryPublisherProvider;
    this.sortOrderStateProvider = sortOrderStateProvider;
    this.offlineStateProvider = offlineStateProvider;
    this.printActionProvider = printActionProvider;
    this.openFirstSelectionActionProvider = openFirstSelectionActionProvider;
    this.exportActionProvider = exportActionProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.documentTitleStateProvider = documentTitleStateProvider;
    this.reviewStateProvider = reviewStateProvider;
    this.thumbnailCacheProvider = thumbnailCacheProvider;
  }

  /**
   * Builds a new ActionDependencies on every call; nothing is cached in this factory.
   */
  @Override
  public ActionDependencies get() {
    // Providers are called in argument order, each exactly once per call. If one throws or returns
    // a checked null, no ActionDependencies is made, and values already taken from earlier
    // providers are dropped. The argument order must match the constructor; swapping two providers
    // of unrelated types fails to compile.
    return new ActionDependencies(
        this.sessionStateProvider.get(),
        this.searchControllerProvider.get(),
        this.documentRepositoryProvider.get(),
        this.sharingManagerProvider.get(),
        this.aclCacheProvider.get(),
        this.folderManagerProvider.get(),
        this.accountStoreProvider.get(),
        this.shareDialogProvider.get(),
        this.trashManagerProvider.get(),
        this.contentCacheProvider.get(),
        this.documentMoverProvider.get(),
        this.selectionModelProvider.get(),
        this.itemSelectionHandlerProvider.get(),
        this.deleteHandlerProvider.get(),
        this.downloadManagerProvider.get(),
        this.pinManagerProvider.get(),
        this.syncManagerProvider.get(),
        this.uploadQueueProvider.get(),
        this.noOpSelectionActionProvider.get(),
        this.viewModeStateProvider.get(),
        this.entryPublisherProvider.get(),
        this.sortOrderStateProvider.get(),
        this.offlineStateProvider.get(),
        this.printActionProvider.get(),
        this.openFirstSelectionActionProvider.get(),
        this.exportActionProvider.get(),
        this.preferenceStoreProvider.get(),
        this.documentTitleStateProvider.get(),
        this.reviewStateProvider.get(),
        this.thumbnailCacheProvider.get());
  }
}
