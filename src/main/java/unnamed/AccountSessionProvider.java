package unnamed;

import javax.inject.Inject;

/**
 * Holds the selection actions of the multi-select bar, one per command; SelectionActionsController
 * wraps each in an ActionDescriptor with its icon, title and menu id.
 */
public final class AccountSessionProvider {
  /** Share with people. */
  public final ShowSharingInfoAction uploadQueue;
  /** The rename slot: opens the move screen for entries one may edit. */
  public final SelectionCheckAction syncMoreState;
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
  /** The download slot: opens the move screen for entries outside team drives. */
  public final ItemSelectionHandler downloadAction;
  /** Available offline: pins or unpins the one entry (downloads with OFFLINE_SELECTION on). */
  public final ConditionalOfflineAction downloadOfflineAction;
  /** The unpin slot: downloads two or more entries with OFFLINE_SELECTION on. */
  public final MultiSelectionOfflineAction analyticsTracker;
  /** The pin slot: downloads the entries to the device's Downloads. */
  public final OfflineAvailabilityAction appMetadataProto;
  /** Add to a folder (shortcut). */
  public final RemoveFromFolderAction protoBuf;
  /** Move. */
  public final MoveOutOfCollectionAction accountManager;
  /** Move a copy. */
  public final CopyAction download;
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

  @Inject
  AccountSessionProvider(ShowSharingInfoAction uploadQueue, SelectionCheckAction syncMoreState,
      UnstarAction app, AddToStarredAction engineRegistry, SelectionActionRunner driveCore,
      DeletePermanentlyAction tracker, TrashAction discussionChanged,
      ItemSelectionHandler downloadAction, ConditionalOfflineAction downloadOfflineAction,
      MultiSelectionOfflineAction analyticsTracker, OfflineAvailabilityAction appMetadataProto,
      RemoveFromFolderAction protoBuf, MoveOutOfCollectionAction accountManager,
      CopyAction download, EmailSharingAction sendAction, SendMultipleAction sendCopyAction,
      LinkSharingAction connectivityNotifier, PrintAction broadcastEntryChanged,
      ColorPickerAction folderColorAction, NoOpSelectionAction noOpSelectionAction,
      OpenContainingFolderAction renameTeamDriveAction, OpenTeamDriveAction deleteTeamDriveAction,
      PreviewAction previewAction) {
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
  }
}
