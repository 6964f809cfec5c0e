package unnamed;

import javax.inject.Inject;

/**
 * Holds the selection actions of the multi-select bar, one per command; SelectionActionsController
 * wraps each in an ActionDescriptor with its icon, title and menu id.
 */
public final class AccountSessionProvider {
  /** Share with people. */
  public final ShowSharingInfoAction uploadQueue;
  /** Rename (the one entry, in the rename dialog). */
  public final CopyAction syncMoreState;
  /** Unstar. */
  public final UnstarAction app;
  /** Star. */
  public final AddToStarredAction engineRegistry;
  /** Restore from trash. */
  public final SelectionActionRunner driveCore;
  /** Remove forever. */
  public final DeletePermanentlyAction tracker;
  /** Remove (to trash). */
  public final TrashAction discussionChanged;
  /** Download two or more entries to the device's Downloads. */
  public final MultiSelectionOfflineAction downloadAction;
  /** Download the one entry to the device's Downloads. */
  public final ConditionalOfflineAction downloadOfflineAction;
  /** Unpin: no longer available offline. */
  public final RemoveFromStarredAction analyticsTracker;
  /** Pin: available offline. */
  public final BulkRemoveAction appMetadataProto;
  /** Add to the home screen (a shortcut). */
  public final RemoveFromFolderAction protoBuf;
  /** Move (entries one may edit). */
  public final SelectionCheckAction accountManager;
  /** Move (a selection in the trash one owns and may edit). */
  public final CompositeSelectionAction download;
  /** Send. */
  public final EmailSharingAction sendAction;
  /** Send a copy. */
  public final SendMultipleAction sendCopyAction;
  /** Share a link. */
  public final LinkSharingAction connectivityNotifier;
  /** Print. */
  public final PrintAction broadcastEntryChanged;
  /** Folder color. */
  public final ColorPickerAction folderColorAction;
  /** Clear the selection. */
  public final NoOpSelectionAction noOpSelectionAction;
  /** Rename a team drive. */
  public final OpenContainingFolderAction renameTeamDriveAction;
  /** Delete a team drive. */
  public final OpenTeamDriveAction deleteTeamDriveAction;
  /** Preview (swipe through the list's files). */
  public final PreviewAction previewAction;
  /** Remove the one entry from the folder shown. */
  public final MoveOutOfCollectionAction removeFromFolderAction;

  @Inject
  AccountSessionProvider(ShowSharingInfoAction uploadQueue, CopyAction syncMoreState,
      UnstarAction app, AddToStarredAction engineRegistry, SelectionActionRunner driveCore,
      DeletePermanentlyAction tracker, TrashAction discussionChanged,
      MultiSelectionOfflineAction downloadAction, ConditionalOfflineAction downloadOfflineAction,
      RemoveFromStarredAction analyticsTracker, BulkRemoveAction appMetadataProto,
      RemoveFromFolderAction protoBuf, SelectionCheckAction accountManager,
      CompositeSelectionAction download, EmailSharingAction sendAction, SendMultipleAction sendCopyAction,
      LinkSharingAction connectivityNotifier, PrintAction broadcastEntryChanged,
      ColorPickerAction folderColorAction, NoOpSelectionAction noOpSelectionAction,
      OpenContainingFolderAction renameTeamDriveAction, OpenTeamDriveAction deleteTeamDriveAction,
      PreviewAction previewAction, MoveOutOfCollectionAction removeFromFolderAction) {
    this.uploadQueue = uploadQueue;
    this.syncMoreState = syncMoreState;
    this.app = app;
    this.engineRegistry = engineRegistry;
    this.driveCore = driveCore;
    this.tracker = tracker;
    this.discussionChanged = discussionChanged;
    this.downloadAction = downloadAction;
    this.downloadOfflineAction = downloadOfflineAction;
    this.analyticsTracker = analyticsTracker;
    this.appMetadataProto = appMetadataProto;
    this.protoBuf = protoBuf;
    this.accountManager = accountManager;
    this.download = download;
    this.sendAction = sendAction;
    this.sendCopyAction = sendCopyAction;
    this.connectivityNotifier = connectivityNotifier;
    this.broadcastEntryChanged = broadcastEntryChanged;
    this.folderColorAction = folderColorAction;
    this.noOpSelectionAction = noOpSelectionAction;
    this.renameTeamDriveAction = renameTeamDriveAction;
    this.deleteTeamDriveAction = deleteTeamDriveAction;
    this.previewAction = previewAction;
    this.removeFromFolderAction = removeFromFolderAction;
  }
}
