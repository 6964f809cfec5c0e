/*
 * Gathers the selection actions and helpers into one object with public final fields, built by
 * injection. Each field holds the argument of its own type, so look fields up by type; for example
 * aclCache holds the MultiSelectionOfflineAction and printAction holds the PrintSelectionAction.
 * 28 of the 30 arguments are null-checked in parameter order. The OfflineToggleAction is checked
 * but not kept, and the OpenContainingFolderAction and OpenTeamDriveAction are stored unchecked.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Holds the selection actions and their dependencies.
 */
public final class ActionDependencies {

  /**
   * Each field receives the constructor parameter of the same type; the names do not line up with
   * the types.
   */
  public final AddToStarredAction sessionState;
  public final RemoveFromFolderAction searchController;
  public final DocumentRepository documentRepository;
  public final ConditionalOfflineAction sharingManager;
  public final MultiSelectionOfflineAction aclCache;
  public final TrashAction folderManager;
  public final MoveOutOfCollectionAction accountStore;
  public final BulkRemoveAction shareDialog;
  public final RemoveFromStarredAction trashManager;
  public final CopyAction contentCache;
  public final PrintAction documentMover;
  public final LinkSharingAction selectionModel;
  public final ItemSelectionHandler itemSelectionHandler;
  public final SelectionCheckAction deleteHandler;
  public final CompositeSelectionAction downloadManager;
  public final PreviewAction pinManager;
  public final OpenPdfAction syncManager;
  public final SendMultipleAction uploadQueue;
  public final NoOpSelectionAction noOpSelectionAction;
  public final SelectionActionRunner viewModeState;
  public final DeletePermanentlyAction entryPublisher;
  public final ColorPickerAction sortOrderState;
  public final PrintSelectionAction printAction;
  public final OpenFirstSelectionAction openFirstSelectionAction;
  /**
   * Receives the DeleteEntryAction passed as exportAction.
   */
  public final DeleteEntryAction exportAction2;
  public final OpenSelectionAction preferenceStore;
  public final OpenContainingFolderAction documentTitleState;
  public final OpenTeamDriveAction reviewState;
  public final EmailSharingAction thumbnailCache;

  /**
   * Package-private, and called positionally by ActionDependenciesFactory.get, so any change to
   * the parameter list must be mirrored there.
   */
  @Inject
  ActionDependencies(
      AddToStarredAction sessionState,
      RemoveFromFolderAction searchController,
      DocumentRepository documentRepository,
      ConditionalOfflineAction sharingManager,
      MultiSelectionOfflineAction aclCache,
      TrashAction folderManager,
      MoveOutOfCollectionAction accountStore,
      BulkRemoveAction shareDialog,
      RemoveFromStarredAction trashManager,
      CopyAction contentCache,
      PrintAction documentMover,
      LinkSharingAction selectionModel,
      ItemSelectionHandler itemSelectionHandler,
      SelectionCheckAction deleteHandler,
      CompositeSelectionAction downloadManager,
      PreviewAction pinManager,
      OpenPdfAction syncManager,
      SendMultipleAction uploadQueue,
      NoOpSelectionAction noOpSelectionAction,
      SelectionActionRunner viewModeState,
      DeletePermanentlyAction entryPublisher,
      ColorPickerAction sortOrderState,
      OfflineToggleAction offlineStateProvide,
      PrintSelectionAction printAction,
      OpenFirstSelectionAction openFirstSelectionAction,
      DeleteEntryAction exportAction,
      OpenSelectionAction openSelectionActionProvider,
      OpenContainingFolderAction openContainingFolderActionProvider,
      OpenTeamDriveAction openTeamDriveAction,
      EmailSharingAction emailSharingAction
  ) {
    // Checks and assignments alternate in parameter order, so the first null argument throws
    // NullPointerException and stops construction before any later field is set.
    if (sessionState == null) {
      throw new NullPointerException();
    }
    this.sessionState = sessionState;
    if (searchController == null) {
      throw new NullPointerException();
    }
    this.searchController = searchController;
    if (documentRepository == null) {
      throw new NullPointerException();
    }
    this.documentRepository = documentRepository;
    if (sharingManager == null) {
      throw new NullPointerException();
    }
    this.sharingManager = sharingManager;
    if (aclCache == null) {
      throw new NullPointerException();
    }
    this.aclCache = aclCache;
    if (folderManager == null) {
      throw new NullPointerException();
    }
    this.folderManager = folderManager;
    if (accountStore == null) {
      throw new NullPointerException();
    }
    this.accountStore = accountStore;
    if (shareDialog == null) {
      throw new NullPointerException();
    }
    this.shareDialog = shareDialog;
    if (trashManager == null) {
      throw new NullPointerException();
    }
    this.trashManager = trashManager;
    if (contentCache == null) {
      throw new NullPointerException();
    }
    this.contentCache = contentCache;
    if (documentMover == null) {
      throw new NullPointerException();
    }
    this.documentMover = documentMover;
    if (selectionModel == null) {
      throw new NullPointerException();
    }
    this.selectionModel = selectionModel;
    if (itemSelectionHandler == null) {
      throw new NullPointerException();
    }
    this.itemSelectionHandler = itemSelectionHandler;
    if (deleteHandler == null) {
      throw new NullPointerException();
    }
    this.deleteHandler = deleteHandler;
    if (downloadManager == null) {
      throw new NullPointerException();
    }
    this.downloadManager = downloadManager;
    if (pinManager == null) {
      throw new NullPointerException();
    }
    this.pinManager = pinManager;
    if (syncManager == null) {
      throw new NullPointerException();
    }
    this.syncManager = syncManager;
    if (uploadQueue == null) {
      throw new NullPointerException();
    }
    this.uploadQueue = uploadQueue;
    if (noOpSelectionAction == null) {
      throw new NullPointerException();
    }
    this.noOpSelectionAction = noOpSelectionAction;
    if (viewModeState == null) {
      throw new NullPointerException();
    }
    this.viewModeState = viewModeState;
    if (entryPublisher == null) {
      throw new NullPointerException();
    }
    this.entryPublisher = entryPublisher;
    if (sortOrderState == null) {
      throw new NullPointerException();
    }
    this.sortOrderState = sortOrderState;
    // The OfflineToggleAction must be non-null, but it is not stored in any field.
    if (offlineStateProvide == null) {
      throw new NullPointerException();
    }
    if (printAction == null) {
      throw new NullPointerException();
    }
    this.printAction = printAction;
    if (openFirstSelectionAction == null) {
      throw new NullPointerException();
    }
    this.openFirstSelectionAction = openFirstSelectionAction;
    if (exportAction == null) {
      throw new NullPointerException();
    }
    // The DeleteEntryAction lands in exportAction2.
    this.exportAction2 = exportAction;
    if (openSelectionActionProvider == null) {
      throw new NullPointerException();
    }
    // The OpenSelectionAction is stored in preferenceStore.
    this.preferenceStore = openSelectionActionProvider;
    // These two are assigned without a null check, so documentTitleState and reviewState can be
    // null when null is injected.
    this.documentTitleState = openContainingFolderActionProvider;
    this.reviewState = openTeamDriveAction;
    // Checking resumes with the EmailSharingAction, which is stored in thumbnailCache.
    if (emailSharingAction == null) {
      throw new NullPointerException();
    }
    this.thumbnailCache = emailSharingAction;
  }
}
