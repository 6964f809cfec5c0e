package unnamed;

import dagger.internal.Factory;

/**
 * Creates {@link ActionDependencies} from providers of each dependency.
 */
public final class ActionDependenciesFactory implements Factory<ActionDependencies> {
  /**
   * Field names do not match their types; the provider types decide what each one supplies.
   */
  private Provider2<AddToStarredAction> sessionStateProvider;
  private Provider2<RemoveFromFolderAction> searchControllerProvider;
  private Provider2<DocumentRepository> documentRepositoryProvider;
  private Provider2<ConditionalOfflineAction> sharingManagerProvider;
  private Provider2<MultiSelectionOfflineAction> aclCacheProvider;
  private Provider2<TrashAction> folderManagerProvider;
  private Provider2<MoveOutOfCollectionAction> accountStoreProvider;
  private Provider2<BulkRemoveAction> shareDialogProvider;
  private Provider2<RemoveFromStarredAction> trashManagerProvider;
  private Provider2<CopyAction> contentCacheProvider;
  private Provider2<PrintAction> documentMoverProvider;
  private Provider2<LinkSharingAction> selectionModelProvider;
  private Provider2<ItemSelectionHandler> itemSelectionHandlerProvider;
  private Provider2<SelectionCheckAction> deleteHandlerProvider;
  private Provider2<CompositeSelectionAction> downloadManagerProvider;
  private Provider2<PreviewAction> pinManagerProvider;
  private Provider2<OpenPdfAction> syncManagerProvider;
  private Provider2<SendMultipleAction> uploadQueueProvider;
  private Provider2<NoOpSelectionAction> noOpSelectionActionProvider;
  private Provider2<SelectionActionRunner> viewModeStateProvider;
  private Provider2<DeletePermanentlyAction> entryPublisherProvider;
  private Provider2<ColorPickerAction> sortOrderStateProvider;
  private Provider2<OfflineToggleAction> offlineStateProvider;
  private Provider2<PrintSelectionAction> printActionProvider;
  private Provider2<OpenFirstSelectionAction> openFirstSelectionActionProvider;
  private Provider2<DeleteEntryAction> exportActionProvider;
  private Provider2<OpenSelectionAction> preferenceStoreProvider;
  private Provider2<OpenContainingFolderAction> documentTitleStateProvider;
  private Provider2<OpenTeamDriveAction> reviewStateProvider;
  private Provider2<EmailSharingAction> thumbnailCacheProvider;

  public ActionDependenciesFactory(
      Provider2<AddToStarredAction> sessionStateProvider,
      Provider2<RemoveFromFolderAction> searchControllerProvider,
      Provider2<DocumentRepository> documentRepositoryProvider,
      Provider2<ConditionalOfflineAction> sharingManagerProvider,
      Provider2<MultiSelectionOfflineAction> aclCacheProvider,
      Provider2<TrashAction> folderManagerProvider,
      Provider2<MoveOutOfCollectionAction> accountStoreProvider,
      Provider2<BulkRemoveAction> shareDialogProvider,
      Provider2<RemoveFromStarredAction> trashManagerProvider,
      Provider2<CopyAction> contentCacheProvider,
      Provider2<PrintAction> documentMoverProvider,
      Provider2<LinkSharingAction> selectionModelProvider,
      Provider2<ItemSelectionHandler> itemSelectionHandlerProvider,
      Provider2<SelectionCheckAction> deleteHandlerProvider,
      Provider2<CompositeSelectionAction> downloadManagerProvider,
      Provider2<PreviewAction> pinManagerProvider,
      Provider2<OpenPdfAction> syncManagerProvider,
      Provider2<SendMultipleAction> uploadQueueProvider,
      Provider2<NoOpSelectionAction> noOpSelectionActionProvider,
      Provider2<SelectionActionRunner> viewModeStateProvider,
      Provider2<DeletePermanentlyAction> entryPublisherProvider,
      Provider2<ColorPickerAction> sortOrderStateProvider,
      Provider2<OfflineToggleAction> offlineStateProvider,
      Provider2<PrintSelectionAction> printActionProvider,
      Provider2<OpenFirstSelectionAction> openFirstSelectionActionProvider,
      Provider2<DeleteEntryAction> exportActionProvider,
      Provider2<OpenSelectionAction> preferenceStoreProvider,
      Provider2<OpenContainingFolderAction> documentTitleStateProvider,
      Provider2<OpenTeamDriveAction> reviewStateProvider,
      Provider2<EmailSharingAction> thumbnailCacheProvider
  ) {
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
   * Each call asks every provider again and builds a new ActionDependencies.
   */
  @Override
  public ActionDependencies get() {
    // The argument order must match the ActionDependencies constructor, since many types are
    // checked only by position.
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
