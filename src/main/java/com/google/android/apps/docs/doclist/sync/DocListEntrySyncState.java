/*
 * Works out the download, upload and pin status shown for one document-list entry. Callers run
 * updateFromEntry, which reads the entry's task, transfer record, offline file and network type
 * into fields. It then runs computeTransferState once per direction and derives the pin state from
 * the download result. The public state fields hold only what the latest call computed, and
 * nothing refreshes them on its own.
 */
package com.google.android.apps.docs.doclist.sync;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncStatus;
import com.google.android.apps.docs.sync.task.TaskInfo;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.BatchNumberCalculator;
import unnamed.DocumentPreviewChecker;
import unnamed.EntryAttributes;
import unnamed.EntryIdentity;
import unnamed.EntryRepository;
import unnamed.EntrySyncStore;
import unnamed.FlagStore;
import unnamed.LegacyEntry;
import unnamed.MeteredNetworkChecker;
import unnamed.NetworkMonitor;
import unnamed.Preconditions;
import unnamed.ContentSyncRequest;
import unnamed.TaskTracker;

/**
 * Sync related state for an EntrySpec in DocList.
 */
public final class DocListEntrySyncState {

  public final EntryIdentity entryIdentity;
  public LegacyEntry offlineFile;
  /**
   * Both come from the one TaskInfo looked up per entry, so at most one of them is non-null after
   * updateFromEntry.
   */
  public TaskInfo uploadTask, downloadTask;
  /**
   * Mirrors the entry's isPinned flag. The pin-state logic reads pinRequested instead.
   */
  public boolean isPinRequested;

  private NetworkMonitor networkPolicy;
  private Connectivity connectivity;
  private FlagStore retryPolicy;
  private DocumentPreviewChecker documentPreviewChecker;
  private TaskTracker taskInfoRegistry;
  private EntrySyncStore transferStore;
  private EntryRepository<EntrySpec> entryStore;
  private MeteredNetworkChecker wifiSettings;
  public final ContentManager contentManager;

  /**
   * Snapshots taken by updateFromEntry, which computeTransferState reads. connectionType must be
   * set before that method runs, since it is dereferenced without a null check.
   */
  private Connectivity.ConnectionType connectionType;
  private ContentSyncRequest transferRecord;
  private boolean pinRequested;

  public TransferState downloadState;
  public TransferState uploadState;
  public PinState pinState;

  /** All of the possible transfer states for an entry. */
  public static enum TransferState {
    ERROR,
    WAITING_FOR_NETWORK,
    WAITING_FOR_WIFI,
    PAUSED_MANUALLY,
    PENDING,
    IN_PROGRESS,
    NO_TRANSFER;
  }

  /** The possible pin states for an entry. */
  public static enum PinState {
    // -1 means no message resource.
    UP_TO_DATE(-1, true),
    OUT_OF_DATE(R.string.status_out_of_date_pin, true),
    NOT_YET_AVAILABLE(R.string.status_not_yet_available_pin, false),
    NOT_PINNED(-1, false);

    /**
     * Stays -1 for states that show no message.
     */
    public final int messageResId;
    public final boolean showIcon;

    PinState(int messageResId, boolean showIcon) {
      this.messageResId = messageResId;
      this.showIcon = showIcon;
    }
  }

  @Inject
  public DocListEntrySyncState(NetworkMonitor networkPolicy, Connectivity connectivity,
      FlagStore retryPolicy, DocumentPreviewChecker documentPreviewChecker,
      TaskTracker taskInfoRegistry, EntryIdentity entryIdentity,
      EntryRepository<EntrySpec> entryStore,
      EntrySyncStore transferStore, MeteredNetworkChecker wifiSettings,
      ContentManager contentManager) {
    this.networkPolicy = networkPolicy;
    this.connectivity = connectivity;
    this.retryPolicy = retryPolicy;
    this.documentPreviewChecker = documentPreviewChecker;
    this.taskInfoRegistry = taskInfoRegistry;
    this.entryIdentity = entryIdentity;
    this.entryStore = entryStore;
    this.transferStore = transferStore;
    this.wifiSettings = wifiSettings;
    this.contentManager = contentManager;
  }

  /** {@code transferType} is a bit mask: 1 for download, 2 for upload. */
  private TransferState computeTransferState(TaskInfo taskInfo, long transferType) {
    // A finished transfer record, or no offline file, ends the check for either direction.
    if (offlineFile == null || (transferRecord != null && transferRecord.completed)) {
      return TransferState.NO_TRANSFER;
    }
    if (transferRecord != null) {
      // If there's a transfer request, we might be downloading.
      if (transferRecord == null) {
        throw new NullPointerException(
            Preconditions.format("expected a non-null reference", new Object[0]));
      }
      // With transferType 1 and typeFlags 3, 1 & 3 = 1, so the checks go on. With typeFlags 2, 1 &
      // 2 = 0, so this direction reports NO_TRANSFER.
      if ((transferType & transferRecord.typeFlags) == 0) {
        return TransferState.NO_TRANSFER;
      }
      // These ordinal cases run before the retry, pause and network checks, so they win over all
      // of them.
      if (taskInfo != null) {
        // Matched by the ordinal of the task's ContentSyncStatus.
        switch (taskInfo.status.overallStatus.ordinal()) {
          case 3:
            return TransferState.IN_PROGRESS;
          case 4:
            return TransferState.NO_TRANSFER;
          default:
            break;
        }
      }
      // The checks below run in a fixed order, and the first match wins. For example, a paused
      // record with no connection reports PAUSED_MANUALLY, not WAITING_FOR_NETWORK.
      if (transferRecord.attemptCount >= BatchNumberCalculator.getMaxAttempts(retryPolicy)) {
        return TransferState.ERROR;
      }
      if (transferRecord.paused) {
        return TransferState.PAUSED_MANUALLY;
      }
      if (!connectionType.connected) {
        return TransferState.WAITING_FOR_NETWORK;
      }
      // Unless the record allows any network, a metered connection, or a setting that restricts
      // metered use, holds the transfer back.
      if (!transferRecord.connectivityOverridden && (
          !networkPolicy.isUnmetered(connectionType) ||
              wifiSettings.isRestrictedOnMetered())) {
        return TransferState.WAITING_FOR_WIFI;
      }
      // Check task state.
      if (taskInfo != null) {
        // Any task status other than these three counts as a failure once the network checks have
        // passed.
        ContentSyncStatus taskStatus = taskInfo.status.overallStatus;
        if (taskStatus != ContentSyncStatus.PENDING
            && taskStatus != ContentSyncStatus.STARTED
            && taskStatus != ContentSyncStatus.WAITING) {
          return TransferState.ERROR;
        }
      }
      return TransferState.PENDING;
    }

    // There is a file, but no transfer request.
    if (pinRequested
        && !documentPreviewChecker.isDownloaded(offlineFile, ContentKind.DEFAULT)
        && transferType != 2L) {
      // With no transfer record, a pin that is still waiting to download counts as pending for
      // downloads only. Upload (transferType 2) falls through to NO_TRANSFER.
      return TransferState.PENDING;
    }

    return TransferState.NO_TRANSFER;
  }

  public void updateFromEntry(EntryAttributes entryAttributes) {
    if (entryAttributes == null) {
      throw new NullPointerException();
    }
    EntrySpec entrySpec = entryAttributes.getEntrySpec();
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    // One lookup serves both directions, and the task's type decides whether it is kept as the
    // download task or the upload task.
    TaskInfo taskInfo = taskInfoRegistry.getTaskInfo(entrySpec);
    downloadTask = taskInfo;
    if (downloadTask != null && !downloadTask.type.equals(TaskInfo.TaskType.DOWNLOAD)) {
      downloadTask = null;
    }
    uploadTask = taskInfo;
    if (uploadTask != null && !uploadTask.type.equals(TaskInfo.TaskType.UPLOAD)) {
      uploadTask = null;
    }
    // The offline file is loaded here only when a transfer record exists, and otherwise stays null
    // until the pin branch below.
    transferRecord = transferStore.getEntryInfo(entrySpec);
    if (transferRecord != null) {
      offlineFile = entryStore.getDocumentNew(entrySpec);
    } else {
      offlineFile = null;
    }
    // Pending or explicit both count as a pin request, and the non-short-circuit | evaluates both
    // calls.
    pinRequested = entryAttributes.isPending() | entryAttributes.isExplicit();
    isPinRequested = entryAttributes.isPinned();
    connectionType = connectivity.getConnectionType();

    // The download state must be computed before the pin state, which depends on it.
    downloadState = computeTransferState(downloadTask, 1L);
    uploadState = computeTransferState(uploadTask, 2L);

    // A pinned file with no pending download is current, which avoids the store lookup below.
    if (!pinRequested) {
      pinState = PinState.NOT_PINNED;
    } else if (offlineFile != null && downloadState.equals(TransferState.NO_TRANSFER)){
      pinState = PinState.UP_TO_DATE;
    } else {
      if (offlineFile == null) {
        offlineFile = entryStore.getDocumentNew(entryAttributes.getEntrySpec());
      }
      // With the file present and pinned, the state is UP_TO_DATE if its content is downloaded and
      // OUT_OF_DATE if not. A missing or unpinned file gives NOT_YET_AVAILABLE.
      if (offlineFile != null
          && documentPreviewChecker.isPinned(offlineFile, ContentKind.DEFAULT)) {
        if (documentPreviewChecker.isDownloaded(offlineFile, ContentKind.DEFAULT)) {
          pinState = PinState.UP_TO_DATE;
        } else {
          pinState = PinState.OUT_OF_DATE;
        }
      } else {
        pinState = PinState.NOT_YET_AVAILABLE;
      }
    }
  }
}
