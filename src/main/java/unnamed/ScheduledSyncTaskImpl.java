/*
 * Tracks one entry's content sync request, a download or an upload, held in a saved
 * ContentSyncRequest record, and drives it through scheduling, a run on an interruptible thread,
 * progress, completion, errors and cancellation. Scheduling methods change the record, save it and
 * call changeNotifier.start(). execute() may first fetch metadata, then builds a SyncTaskOperation
 * through the factory chosen by selectNotifier and runs it. Callbacks such as onSyncStart,
 * onProgress, onComplete and onError merge new status into the volatile taskInfo and notify
 * syncTaskManager listeners. The task type is derived from the record: a null content id means
 * DOWNLOAD, otherwise UPLOAD. Most methods lock on this and call transactionRunner.checkThread()
 * before touching the record.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.database.data.SyncTaskResult;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.result.SyncResult;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncStatus;
import com.google.android.apps.docs.sync.task.TaskInfo;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Receives content sync callbacks as a listener and exposes the task's state to the manager.
 * Per-entry flags such as "sync_task_result" and the scheduled and incomplete keys are written
 * through eventLogger.operationHelper.applyChanges.
 */
public final class ScheduledSyncTaskImpl extends NoOpContentSyncListener implements ScheduledSyncTask {
    /**
     * Equals 1000 ms. onProgress forwards at most one progress update per interval, except for the
     * final chunk where loaded equals expected.
     */
    private static long progressIntervalMillis = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS);
    /**
     * Gates nullifyInvalidDfmContentId; when the flag is off, that method changes nothing.
     */
    private static SimpleFeature nullifyInvalidDfmContentIdFlag = FeatureConditions.flagOrExperimental("sync.nullify_dfm_content_id_if_invalid");
    /**
     * Set by interruptSync and cleared by notifyChanged. isQueued reports it, and execute uses it
     * to skip or stop running the operation.
     */
    private boolean canceled;
    /**
     * Every mutation below edits fields in memory and becomes durable only when save() is called.
     */
    private ContentSyncRequest syncRecord;
    private ContentSyncLauncher changeNotifier;
    private Clock clock;
    private EntryDatabase accountManager;
    private LegacyEntryStore documentContentStore;
    public final EntryRepository<EntrySpec> entryStore;
    private EntryResourceNotifier metadataFetcher;
    public final EntrySyncStore transactionRunner;
    private EntryStoreOperations syncTaskFactory;
    private SyncOperationComponents syncTaskNotifierFactory;
    public final SyncTaskManager syncTaskManager;
    private Connectivity connectivity;
    private NetworkMonitor networkHelper;
    private FeatureChecker featureFlags;
    private Tracker tracker;
    private PermissionGranter pinningHelper;
    public final ContentManager contentManager;
    private ContentResolverHelper eventLogger;
    public final EntrySpec entrySpec;
    private EntryImpressions syncRequestInfo;
    private InterruptibleThread syncThread;
    private MeteredNetworkChecker networkPolicy;
    /**
     * Volatile because getTaskInfo reads it without taking the lock. updateTaskInfo replaces it
     * whole instead of mutating it.
     */
    private volatile TaskInfo taskInfo;
    /**
     * Starts true. scheduleDownload2 clears it when the entry changed after the last sync start,
     * and needsRetry then always returns false.
     */
    private boolean downloadEnabled;
    /**
     * Memoized by selectNotifier on first use and never reset, so later entry changes do not
     * switch the factory.
     */
    private SyncTaskOperationFactory cachedNotifier;
    /**
     * True after the operation's execute returned true and the task was queued for removal. While
     * it is true, isSyncing and needsRetry both return false.
     */
    private boolean scheduled;
    private SyncTaskOperation syncOperation;
    /**
     * Starts at 0, so the first progress callback passes the throttle whenever the clock reads
     * above 1000.
     */
    private long lastProgressUpdateTime = 0;
    /**
     * One service-type session is shared by every tracker event this task sends.
     */
    private TrackerSession trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);

    public ScheduledSyncTaskImpl(
            ContentSyncLauncher changeNotifier,
            Clock clock,
            EntryDatabase accountManager,
            LegacyEntryStore documentContentStore,
            EntryRepository<EntrySpec> entryStore,
            EntryResourceNotifier metadataFetcher,
            EntrySyncStore transactionRunner,
            EntryStoreOperations syncTaskFactory,
            SyncOperationComponents syncTaskNotifierFactory,
            Connectivity connectivity,
            NetworkMonitor networkHelper,
            FeatureChecker featureFlags,
            Tracker tracker,
            PermissionGranter pinningHelper,
            ContentManager contentManager,
            ContentResolverHelper eventLogger,
            MeteredNetworkChecker networkPolicy,
            EntryImpressions syncRequestInfo,
            EntrySpec entrySpec,
            ContentSyncRequest syncRecord,
            SyncTaskManager syncTaskManager) {
        this.downloadEnabled = true;
        // Required collaborators fail fast with NullPointerException. accountManager,
        // documentContentStore, entryStore, featureFlags and networkPolicy are stored without a
        // check.
        if (entrySpec == null) throw new NullPointerException();
        this.entrySpec = entrySpec;
        if (syncRecord == null) throw new NullPointerException();
        this.syncRecord = syncRecord;
        if (changeNotifier == null) throw new NullPointerException();
        this.changeNotifier = changeNotifier;
        if (clock == null) throw new NullPointerException();
        this.clock = clock;
        if (transactionRunner == null) throw new NullPointerException();
        this.transactionRunner = transactionRunner;
        this.accountManager = accountManager;
        this.documentContentStore = documentContentStore;
        this.entryStore = entryStore;
        if (metadataFetcher == null) throw new NullPointerException();
        this.metadataFetcher = metadataFetcher;
        if (syncTaskFactory == null) throw new NullPointerException();
        this.syncTaskFactory = syncTaskFactory;
        if (syncTaskNotifierFactory == null) throw new NullPointerException();
        this.syncTaskNotifierFactory = syncTaskNotifierFactory;
        if (syncTaskManager == null) throw new NullPointerException();
        this.syncTaskManager = syncTaskManager;
        if (connectivity == null) throw new NullPointerException();
        this.connectivity = connectivity;
        if (networkHelper == null) throw new NullPointerException();
        this.networkHelper = networkHelper;
        if (tracker == null) throw new NullPointerException();
        this.tracker = tracker;
        this.featureFlags = featureFlags;
        if (pinningHelper == null) throw new NullPointerException();
        this.pinningHelper = pinningHelper;
        if (contentManager == null) throw new NullPointerException();
        this.contentManager = contentManager;
        if (eventLogger == null) throw new NullPointerException();
        this.eventLogger = eventLogger;
        // getTaskType reads syncRecord and calls transactionRunner.checkThread(), so both fields
        // must be assigned before this line, as they are above.
        this.taskInfo = new TaskInfo(this.getTaskType(), ContentSyncDetailStatus.PENDING, 0, 0);
        this.networkPolicy = networkPolicy;
        if (syncRequestInfo == null) throw new NullPointerException();
        this.syncRequestInfo = syncRequestInfo;
    }

    /**
     * Chooses the operation factory: components.accountSource when offline state syncing applies
     * to the entry, otherwise components.factory. A missing entry also yields components.factory,
     * and that choice is cached too.
     */
    private final SyncTaskOperationFactory selectNotifier() {
        if (this.cachedNotifier == null) {
            SyncOperationComponents components = this.syncTaskNotifierFactory;
            TaskInfo.TaskType type = this.getTaskType();
            LegacyEntry entry = this.entryStore.getDocumentNew(this.entrySpec);
            if (entry == null) {
                this.cachedNotifier = components.factory;
                return this.cachedNotifier;
            }

            boolean offlineSupported;
            // An upload of a kind that is not a Google Docs type never takes the offline path. Any
            // other case asks the app config for the entry's MIME type.
            if (type == TaskInfo.TaskType.UPLOAD && !entry.getKind().isGoogleDocsType) {
                offlineSupported = false;
            } else {
                offlineSupported = components.scheduler.providerHolder.docInfo.getAppConfig(entry.getMimeType()).statesyncing;
            }

            if (offlineSupported) {
                this.cachedNotifier = components.accountSource;
                return this.cachedNotifier;
            }

            this.cachedNotifier = components.factory;
        }

        return this.cachedNotifier;
    }

    /**
     * Runs after completeSync has marked the record completed. If stored content metadata exists
     * for the entry, the record is restarted around that content id and made persistent.
     * completeSync checks completed again afterwards to decide whether to clear the incomplete
     * flag.
     */
    private final void reloadFromStore() {
        synchronized (this) {
            // Precondition: callers must mark the record completed before reloading.
            if (!this.syncRecord.completed) {
                throw new IllegalStateException();
            }

            this.transactionRunner.beginTransaction();
            try {
                LegacyEntry entry = this.entryStore.getDocument(this.entrySpec);
                if (entry != null) {
                    Optional content = this.contentManager.loadContentMetadata(entry, new ContentKey(entry.getMimeType()));
                    if (content.isPresent()) {
                        this.syncRecord.restart();
                        this.syncRecord.setContentId((ContentId) content.get());
                        this.syncRecord.persistent = true;
                        this.syncRecord.save();
                    }
                }
                this.transactionRunner.setTransactionSuccessful();
            } finally {
                this.transactionRunner.endTransaction();
            }
        }
    }

    /**
     * True only when the record is not completed, not paused, has a stored row and still has
     * attempts left. For example, with a limit of 3 from BatchNumberCalculator, an attemptCount of
     * 3 gives false.
     */
    private final boolean isReadyToSchedule() {
        synchronized (this) {
            boolean notCompleted = !this.syncRecord.completed;
            boolean notPaused = !this.syncRecord.paused;
            // A negative sqlId is treated as a record without a stored row; cancel uses the same
            // test before deleting.
            boolean stored = this.syncRecord.sqlId >= 0;
            boolean attemptsLeft = !(this.getAttemptCount() >= BatchNumberCalculator.calculate(this.syncTaskManager.clock));
            return notCompleted && notPaused && stored && attemptsLeft;
        }
    }

    /**
     * Compares the entry's shared date with syncStartTime, which startSyncThread stamps when a
     * thread attaches. It expects the entry to exist.
     */
    private final boolean isEntryModifiedSinceSyncStart() {
        synchronized (this) {
            return this.entryStore.getEntry(this.entrySpec).getSharedDate().after(this.syncRecord.syncStartTime);
        }
    }

    /**
     * Must run on the transaction thread. It starts the manager's rate limiting and resets the
     * record if the stored content changed. Then it builds the operation with this task as both
     * listener arguments and a ProviderTaskStateAdapter around it. It returns null when the entry
     * is gone.
     */
    private final SyncTaskOperation startSyncOperation() {
        this.transactionRunner.checkThread();
        SyncTaskManager manager = this.syncTaskManager;
        manager.searchStateLoader.startRateLimiting(manager.taskListener);
        synchronized (this) {
            this.resetIfContentChanged();
            LegacyEntry entry = this.entryStore.getDocumentNew(this.entrySpec);
            return entry == null ? null : this.selectNotifier().create(this, new ProviderTaskStateAdapter(this), this);
        }
    }

    /**
     * Resets the record when the stored content id differs from the record's. It restamps
     * requestTime, clears completion, byte count and upload state, adopts the new id and saves the
     * record as persistent. Without stored metadata it returns without changes.
     */
    private final void resetIfContentChanged() {
        synchronized (this) {
            LegacyEntry entry = this.entryStore.getDocument(this.entrySpec);
            if (entry != null) {
                Optional content = this.contentManager.loadContentMetadata(entry, new ContentKey(entry.getMimeType()));
                if (!content.isPresent()) {
                    return;
                }

                ContentId current = this.syncRecord.getContentId();
                Object stored = content.get();
                // A null-safe equality test: two nulls, or two equal ids, count as unchanged.
                if (!(current == stored || current != null && current.equals(stored))) {
                    this.syncRecord.requestTime = new Date();
                    this.syncRecord.completed = false;
                    this.syncRecord.bytesTransferred = 0;
                    this.syncRecord.uploadUri = null;
                    this.syncRecord.uploadData = null;
                    this.syncRecord.setContentId((ContentId) content.get());
                    this.syncRecord.persistent = true;
                    this.syncRecord.save();
                }
            }
        }
    }

    private final boolean isPaused() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            return this.syncRecord.paused;
        }
    }

    /**
     * Sets or clears the per-type incomplete key in the builder. true puts the string "true".
     * false drops any pending put for the key and queues its removal, so applying the changes
     * deletes the key.
     */
    private static EntryChanges.Builder withIncompleteFlag(EntryChanges.Builder builder, TaskInfo.TaskType type, boolean incomplete) {
        String key = type == TaskInfo.TaskType.DOWNLOAD ? "sync_task_is_download_incomplete" : "sync_task_is_upload_incomplete";
        Object[] logArgs = new Object[]{Boolean.valueOf(incomplete), type};
        if (incomplete) {
            return builder.put(key, Boolean.TRUE.toString());
        }

        builder.changes.remove(key);
        builder.removes.add(key);
        return builder;
    }

    /**
     * Rejects negative counts with IllegalArgumentException. It does not save the record, so the
     * value persists only with the next save().
     */
    private final void setTransferredBytes(long bytes) {
        synchronized (this) {
            this.transactionRunner.checkThread();
            ContentSyncRequest record = this.syncRecord;
            if (!(bytes >= 0)) {
                throw new IllegalArgumentException();
            }

            record.bytesTransferred = bytes;
        }
    }

    /**
     * Writes the result name to "sync_task_result" and clears the scheduled flag for each transfer
     * type set in typeFlags. All of this runs in its own transaction.
     */
    private final void recordSyncResult(SyncTaskResult result) {
        this.transactionRunner.beginTransaction();
        try {
            if (this.entryStore.getEntryNew(this.entrySpec) == null) {
                // The transaction is still marked successful on this early exit, so a missing
                // entry ends the transaction committed rather than failed.
                this.transactionRunner.setTransactionSuccessful();
                return;
            }

            EntryChanges.Builder builder = new EntryChanges.Builder().put("sync_task_result", result.name());
            this.eventLogger.operationHelper.applyChanges(this.entrySpec, new EntryChanges(builder.changes, builder.removes));
            // Bit 1 marks a scheduled download, bit 2 a scheduled upload.
            if ((this.syncRecord.typeFlags & 1) != 0) {
                this.recordScheduleState(TaskInfo.TaskType.DOWNLOAD, false);
            }

            if ((this.syncRecord.typeFlags & 2) != 0) {
                this.recordScheduleState(TaskInfo.TaskType.UPLOAD, false);
            }

            this.transactionRunner.setTransactionSuccessful();
        } finally {
            this.transactionRunner.endTransaction();
        }
    }

    /**
     * Stores the result on the record and saves it immediately.
     */
    private final void setSyncResult(SyncResult result) {
        synchronized (this) {
            this.transactionRunner.checkThread();
            this.syncRecord.syncResult = result;
            this.syncRecord.save();
        }
    }

    /**
     * Marks the entry scheduled and incomplete for the given type inside a transaction. It does
     * nothing when the entry no longer exists.
     */
    private final void scheduleTransfer(TaskInfo.TaskType type) {
        this.transactionRunner.beginTransaction();
        try {
            if (this.entryStore.getEntryNew(this.entrySpec) == null) {
                this.transactionRunner.setTransactionSuccessful();
                return;
            }

            this.recordScheduleState(type, true);
            this.transactionRunner.setTransactionSuccessful();
        } finally {
            this.transactionRunner.endTransaction();
        }
    }

    /**
     * Writes "true" or "false" to the per-type scheduled key. Scheduling also sets the incomplete
     * key. Unscheduling leaves the incomplete key alone; only completeSync clears it.
     */
    private final void recordScheduleState(TaskInfo.TaskType type, boolean scheduled) {
        EntryChanges.Builder builder = new EntryChanges.Builder().put(type == TaskInfo.TaskType.DOWNLOAD ? "sync_task_is_download_scheduled" : "sync_task_is_upload_scheduled", Boolean.toString(scheduled));
        if (scheduled) {
            withIncompleteFlag(builder, type, true);
        }

        ContentResolverHelper logger = this.eventLogger;
        EntrySpec spec = this.entrySpec;
        logger.operationHelper.applyChanges(spec, new EntryChanges(builder.changes, builder.removes));
    }

    /**
     * Merges an update into taskInfo and notifies listeners. The type always comes from the
     * current info, which is why callers pass null. The previous status is carried along as the
     * last argument.
     */
    private final void updateTaskInfo(TaskInfo update) {
        TaskInfo current = this.taskInfo;
        ContentSyncStatus status = update.status.overallStatus;
        // COMPLETED, WAITING, CANCELED and ERROR keep the current byte counts; any other status
        // takes the update's counts. For example, after PROCESSING at 500/1000, a COMPLETED update
        // with 0/0 still reports 500/1000.
        TaskInfo merged = status == ContentSyncStatus.COMPLETED || status == ContentSyncStatus.WAITING || status == ContentSyncStatus.CANCELED || status == ContentSyncStatus.ERROR
                ? new TaskInfo(current.type, update.status, current.bytesLoaded, current.totalBytes, current.status)
                : new TaskInfo(current.type, update.status, update.bytesLoaded, update.totalBytes, current.status);
        this.taskInfo = merged;
        this.syncTaskManager.notifyListeners(this.entrySpec, this.taskInfo);
    }

    /**
     * Only one thread may be attached at a time; a second attach throws IllegalStateException.
     * Each attach restamps syncStartTime and resets taskInfo to PENDING with zero bytes.
     */
    private final void startSyncThread(InterruptibleThread thread, boolean readyToSchedule) {
        synchronized (this) {
            if (this.syncThread != null) {
                throw new IllegalStateException();
            }

            this.syncRecord.syncStartTime = new Date();
            this.taskInfo = new TaskInfo(this.getTaskType(), ContentSyncDetailStatus.PENDING, 0, 0);
            if (thread == null) {
                throw new NullPointerException();
            }

            this.syncThread = thread;
            // The thread is stored first so that interruptSync can find and cancel it at once when
            // the task is not ready or was already canceled.
            if (!readyToSchedule || this.isQueued()) {
                this.interruptSync();
            }
        }
    }

    /**
     * Finishes a sync inside a transaction. For a numeric-backed content id it clears the content
     * row's dirty flag, then drops the content id. It records SUCCEEDED only when not called from
     * a cancel. It also sends a tracker event, marks the record completed with zero attempts and
     * reloads it from stored content.
     */
    private final void completeSync(boolean fromCancel) {
        synchronized (this) {
            this.transactionRunner.checkThread();
            this.transactionRunner.beginTransaction();
            // Declared outside the try so that the id read before it is cleared on the record can
            // still choose the type at the end.
            ContentId contentId;
            try {
                contentId = this.syncRecord.getContentId();
                if (contentId != null) {
                    if (contentId.stringId == null) {
                        Long documentContentId = contentId.numericId;
                        if (documentContentId == null) {
                            // A content id without a string id must carry a numeric
                            // documentContent id, and that row must exist. Otherwise a
                            // NullPointerException with a diagnostic message aborts the
                            // transaction.
                            throw new NullPointerException(String.valueOf("Not backed by documentContent"));
                        }

                        DocumentContent documentContent = this.documentContentStore.getContentById(documentContentId.longValue());
                        if (documentContent == null) {
                            throw new NullPointerException(Preconditions.format("EntrySpec: %s\nSyncRequest: %s",
                                    new Object[]{this.entrySpec, this.syncRecord}));
                        }

                        documentContent.setDirty(false);
                        documentContent.save();
                    }

                    // Once the id is cleared, getTaskType reports DOWNLOAD for this record.
                    this.syncRecord.setContentId(null);
                }

                if (!fromCancel) {
                    this.recordSyncResult(SyncTaskResult.SUCCEEDED);
                }

                Tracker tracker = this.tracker;
                TrackerSession session = this.trackerSession;
                TrackerEventBuilder.Builder event = new TrackerEventBuilder.Builder();
                event.impressionCode = 2662;
                Clock clock = this.clock;
                ContentSyncRequest record = this.syncRecord;
                int outcome = fromCancel ? 1 : 3;
                // Elapsed time is measured from requestTime. For example, a requestTime of 10000
                // and a clock of 12500 give 2500 ms.
                long elapsedMillis = clock.read() - new Date(record.requestTime.getTime()).getTime();
                int attempts = (int) record.attemptCount;
                boolean download = (record.typeFlags & 1) != 0;
                boolean upload = (record.typeFlags & 2) != 0;
                // Maps the type bits to a code: download only gives 1, upload only 2, both 3,
                // neither 0. typeFlags 3 therefore yields 3.
                int transferKind = download ? (upload ? 3 : 1) : (upload ? 2 : 0);
                tracker.trackEventWithParams(session, event.addModifier(new SyncTaskDetails(elapsedMillis, attempts, transferKind, outcome)).build());
                this.syncRecord.completed = true;
                this.syncRecord.attemptCount = 0;
                this.syncRecord.save();
                // Runs after completed is set and saved, because reloadFromStore throws unless the
                // record is completed.
                this.reloadFromStore();
                if (this.syncRecord.completed) {
                    // Uses the id captured before it was cleared, so an upload clears the upload
                    // incomplete key rather than the download one.
                    TaskInfo.TaskType type = contentId != null ? TaskInfo.TaskType.UPLOAD : TaskInfo.TaskType.DOWNLOAD;
                    ContentResolverHelper logger = this.eventLogger;
                    EntrySpec spec = this.entrySpec;
                    EntryChanges.Builder builder = withIncompleteFlag(new EntryChanges.Builder(), type, false);
                    logger.operationHelper.applyChanges(spec, new EntryChanges(builder.changes, builder.removes));
                }

                this.transactionRunner.setTransactionSuccessful();
            } finally {
                this.transactionRunner.endTransaction();
            }

            String state = fromCancel ? "onSyncSucceeded(fromCancel)" : "onSyncSucceeded";
            this.logState(state);
        }
    }

    /**
     * Always restamps requestTime from the clock. The implicit flag is written only for an
     * explicit request or a completed record, so an implicit request cannot turn a pending
     * explicit sync into an implicit one.
     */
    private final void recordScheduleStart(boolean implicit) {
        synchronized (this) {
            this.syncRecord.requestTime = new Date(new Date(this.clock.read()).getTime());
            if (implicit && !this.syncRecord.completed) {
                return;
            }
            this.syncRecord.implicit = implicit;
        }
    }

    @Override
    public final boolean isSyncing() {
        // Decides whether an upload counts as syncing for notifications, only when the feature
        // flag is on. The task must not be paused or scheduled, must have the upload bit set, and
        // must have no operation yet or a ready one.
        synchronized (this) {
            this.transactionRunner.checkThread();
            boolean showUpload = false;
            if (this.featureFlags.isEnabled(CommonFeature.OFFLINE_SYNC_SHOW_UPLOAD_NOTIFICATIONS)) {
                if (!this.isPaused() && !this.scheduled && (this.syncRecord.typeFlags & 2) != 0) {
                    showUpload = this.syncOperation == null || this.syncOperation.isReady();
                }
            }
            return showUpload;
        }
    }

    /**
     * Delegates to the selected factory, which may compute and cache that choice on this call.
     */
    @Override
    public final boolean isDownloading() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            return this.selectNotifier().isEnabled();
        }
    }

    @Override
    public final boolean isFinished() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            return this.syncRecord.completed;
        }
    }

    @Override
    public final long getBytesTransferred() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            return this.syncRecord.bytesTransferred;
        }
    }

    /**
     * Returns -1 when no task info exists, otherwise the byte total last merged by updateTaskInfo.
     */
    @Override
    public final long getTotalBytes() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            TaskInfo info = this.taskInfo;
            return info == null ? -1 : info.totalBytes;
        }
    }

    /**
     * When the flag is on and the record's numeric-backed content id points at a missing
     * documentContent row, drops the id so getTaskType reports DOWNLOAD. It does not save the
     * record.
     */
    final void nullifyInvalidDfmContentId() {
        if (this.featureFlags.isEnabled(ScheduledSyncTaskImpl.nullifyInvalidDfmContentIdFlag) && this.syncRecord.getContentId() != null) {
            if (this.syncRecord.getContentId().stringId == null) {
                Long documentContentId = this.syncRecord.getContentId().numericId;
                if (documentContentId == null) {
                    throw new NullPointerException(String.valueOf("Not backed by documentContent"));
                }
                if (this.documentContentStore.getContentById(documentContentId.longValue()) == null) {
                    this.syncRecord.setContentId(null);
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // Interrupts any running thread first. An entry with local changes is removed from pinning
        // and deleted. Otherwise an upload has its content unpinned and its stored record deleted
        // in one transaction. A download without local changes is only interrupted.
        synchronized (this) {
            this.transactionRunner.checkThread();
            this.interruptSync();
            LegacyEntry entry = this.entryStore.getDocument(this.entrySpec);
            if (entry != null) {
                if (entry.hasLocalChanges()) {
                    EntrySpec linkedSpec = entry.getEntrySpec();
                    this.pinningHelper.onEntryRemoved(this.accountManager.getEntryByResource(linkedSpec.accountId), linkedSpec);
                    this.syncTaskFactory.deleteEntry(linkedSpec);
                } else if (TaskInfo.TaskType.UPLOAD.equals(this.getTaskType())) {
                    this.transactionRunner.beginTransaction();
                    try {
                        this.contentManager.unpinContent(entry, new ContentKey(entry.getMimeType()));
                        if (this.syncRecord.sqlId >= 0) {
                            this.syncRecord.delete();
                        }
                        this.transactionRunner.setTransactionSuccessful();
                    } finally {
                        this.transactionRunner.endTransaction();
                    }
                }
            }

            this.logState("deleteUpload");
        }
    }

    @Override
    public final TaskInfo getTaskInfo() {
        return this.taskInfo;
    }

    @Override
    public final void reset() {
        // Only logs a completed-sync event with the current connection type; the record is not
        // changed.
        SyncEventLogger.logSyncCompleted(this.tracker, this.syncRecord, this.connectivity.getConnectionType());
    }

    /**
     * Builds the upload item from the entry and record and links it back to this task. It returns
     * null when the entry is gone, and a ChunkUploadException is rethrown unchecked.
     */
    final ItemToUpload createSyncTask() {
        try {
            SyncTaskManager manager = this.syncTaskManager;
            manager.searchStateLoader.startRateLimiting(manager.taskListener);
            LegacyEntry entry = this.entryStore.getDocument(this.entrySpec);
            ItemToUpload item;
            if (entry == null) {
                item = null;
            } else {
                item = this.syncTaskFactory.newEntryBuilder(entry, this.syncRecord);
                if (this == null) {
                    throw new NullPointerException();
                }
                item.syncTask = this;
            }
            return item;
        } catch (ChunkUploadException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onSyncStart() {
        this.updateTaskInfo(new TaskInfo(null, ContentSyncDetailStatus.STARTED, 0, 0));
    }

    @Override
    public final void onProgress(long loaded, long expected) {
        // For example, with the last update at 5000, a callback at 5600 for 200 of 1000 bytes is
        // skipped, while one at 6200 passes.
        long now = this.clock.read();
        if (loaded == expected || now - this.lastProgressUpdateTime > ScheduledSyncTaskImpl.progressIntervalMillis) {
            this.lastProgressUpdateTime = now;
            this.setTransferredBytes(loaded);
            TaskInfo progress = new TaskInfo(null, ContentSyncDetailStatus.PROCESSING, loaded, expected);
            this.updateTaskInfo(progress);
        }

        // isCompleted returns false when the current network may not be used, so losing an allowed
        // network during a transfer interrupts the thread.
        if (!this.isCompleted()) {
            this.interruptSync();
        }
    }

    @Override
    public final void onError(ContentSyncDetailStatus status, Throwable error) {
        this.recordSyncResult(SyncTaskResult.FAILED);
        if (status == null) {
            throw new NullPointerException();
        }
        if (!ContentSyncStatus.ERROR.equals(status.overallStatus)) {
            throw new IllegalArgumentException();
        }
        TaskInfo failed = new TaskInfo(null, status, 0, 0);
        this.updateTaskInfo(failed);
        String statusText = String.valueOf(status);
        // The capacity of 13 covers "onSyncError(" at 12 characters plus the closing ")".
        this.logState(new StringBuilder(13 + String.valueOf(statusText).length()).append("onSyncError(").append(statusText).append(")").toString());
    }

    @Override
    public final void onError(ContentSyncException error) {
        Object[] logArgs = new Object[]{this.entrySpec};
        ContentSyncDetailStatus status = error.status;
        this.recordSyncResult(SyncTaskResult.FAILED);
        if (error instanceof DefaultDocListSyncer) {
            throw new NoSuchMethodError();
        }
        SyncEventLogger.logSyncWithListener(this.tracker, this.syncRequestInfo, this.syncRecord, this.connectivity.getConnectionType(), error);
        if (status == null) {
            throw new NullPointerException();
        }
        if (!ContentSyncStatus.ERROR.equals(status.overallStatus)) {
            throw new IllegalArgumentException();
        }
        this.updateTaskInfo(new TaskInfo(null, status, 0, 0));
        // An ERROR update keeps the previous byte counts, so this is the last progress count
        // reached before the failure.
        long loadedSize = this.taskInfo.bytesLoaded;
        Tracker tracker = this.tracker;
        TrackerSession session = this.trackerSession;
        TrackerEventBuilder.Builder event = new TrackerEventBuilder.Builder();
        event.category = "pinning";
        event.action = "content_sync_error";
        Long value = loadedSize;
        event.label = null;
        event.value = value;
        tracker.trackEventWithParams(session, event.build());
        String name = error.getClass().getName();
        this.logState(new StringBuilder(13 + String.valueOf(name).length()).append("onSyncError(").append(name).append(")").toString());
    }

    final void logState(String state) {
        // The arguments pair the state label with "U" for typeFlags bit 2, "D" for bit 1, the
        // entry and the attempt count.
        Object[] logArgs = new Object[]{state, (this.syncRecord.typeFlags & 2) != 0 ? "U" : "", (this.syncRecord.typeFlags & 1) != 0 ? "D" : "", this.entrySpec, this.getAttemptCount()};
    }

    @Override
    public final void setStatus(String uploadUri, boolean uploadUriFlag) {
        synchronized (this) {
            this.transactionRunner.checkThread();
            ContentSyncRequest record = this.syncRecord;
            record.uploadUri = uploadUri;
            record.uploadUriFlag = uploadUriFlag;
            this.syncRecord.save();
            this.logState("setUploadUriStr");
        }
    }

    /**
     * Reads readiness under the same lock as the attach, so the record cannot change between the
     * check and the thread start.
     */
    public final void attachSyncThread(InterruptibleThread thread) {
        synchronized (this) {
            this.startSyncThread(thread, this.isReadyToSchedule());
        }
    }

    /**
     * Stamps the request and marks the entry scheduled and incomplete for download. If the record
     * is not ready, it restarts the record when the entry changed since the last sync start, and
     * then also blocks the download via downloadEnabled. Otherwise it resets the record in place
     * and clears the connectivity override. It always saves and starts the launcher.
     */
    final void scheduleDownload2(boolean implicit) {
        synchronized (this) {
            this.recordScheduleStart(implicit);
            this.scheduleTransfer(TaskInfo.TaskType.DOWNLOAD);
            if (!this.isReadyToSchedule()) {
                if (this.isEntryModifiedSinceSyncStart()) {
                    this.downloadEnabled = false;
                    this.syncRecord.restart();
                } else {
                    this.syncRecord.requestTime = new Date();
                    this.syncRecord.completed = false;
                    this.syncRecord.bytesTransferred = 0;
                    this.syncRecord.uploadUri = null;
                    this.syncRecord.uploadData = null;
                    this.syncRecord.connectivityOverridden = false;
                }
            }

            this.syncRecord.save();
            this.changeNotifier.start();
            String state = implicit ? "scheduleDownload(implicit)" : "scheduleDownload";
            this.logState(state);
        }
    }

    /**
     * Unlike scheduleDownload2, this marks the entry before stamping the request, and it runs both
     * steps inside an outer transaction that nests scheduleTransfer's. The passed content id is
     * applied only when the record was not ready; a ready record keeps its id.
     */
    final void scheduleUpload(boolean implicit, ContentId contentId) {
        synchronized (this) {
            this.transactionRunner.beginTransaction();
            try {
                this.scheduleTransfer(TaskInfo.TaskType.UPLOAD);
                this.recordScheduleStart(implicit);

                if (!this.isReadyToSchedule()) {
                    this.syncRecord.requestTime = new Date();
                    this.syncRecord.completed = false;
                    this.syncRecord.bytesTransferred = 0;
                    this.syncRecord.uploadUri = null;
                    this.syncRecord.uploadData = null;
                    this.syncRecord.setContentId(contentId);
                }

                this.syncRecord.persistent = true;
                this.syncRecord.save();
                this.transactionRunner.setTransactionSuccessful();
            } finally {
                this.transactionRunner.endTransaction();
            }

            // The launcher starts only after the transaction has ended, so it sees the saved
            // record.
            this.changeNotifier.start();
        }
    }

    @Override
    public final void start() {
        // Logs a sync event and reports the task as CANCELED, keeping the previous byte counts.
        SyncEventLogger.logSync(this.tracker, this.syncRecord, this.connectivity.getConnectionType());
        this.updateTaskInfo(new TaskInfo(null, ContentSyncDetailStatus.CANCELED, 0, 0));
        this.logState("onSyncCanceled");
    }

    @Override
    public final void onComplete() {
        // Finishes the record before reporting COMPLETED. Because COMPLETED keeps the earlier byte
        // counts, the loaded and expected values below are the last progress figures.
        this.completeSync(false);
        this.updateTaskInfo(new TaskInfo(null, ContentSyncDetailStatus.COMPLETED, 0, 0));
        this.setSyncResult(SyncResult.SUCCESS);
        TaskInfo info = this.taskInfo;
        long expectedSize = info.totalBytes;
        long loadedSize = info.bytesLoaded;
        if (loadedSize != expectedSize) {
            Object[] logArgs = new Object[]{Long.valueOf(loadedSize), Long.valueOf(expectedSize)};
            // 6 matches Android's Log.ERROR priority, so the mismatch is logged only when the
            // configured level admits errors.
            if (6 >= LogConfig.level) {
                Log.e("ScheduledSyncTaskImpl", String.format(Locale.US, "onSyncComplete: loadedSize(%d) != expectedSize(%d)", logArgs));
            }
        }

        if (loadedSize >= 0) {
            Tracker tracker = this.tracker;
            TrackerSession session = this.trackerSession;
            TrackerEventBuilder.Builder event = new TrackerEventBuilder.Builder();
            event.category = "pinning";
            event.action = "content_sync_succeed";
            Long value = loadedSize;
            event.label = null;
            event.value = value;
            tracker.trackEventWithParams(session, event.build());
        }
    }

    @Override
    public final void pause() {
        // Counts one more failed attempt. Once the count reaches the limit, isStarted becomes true
        // and isReadyToSchedule false.
        synchronized (this) {
            this.transactionRunner.checkThread();
            ++this.syncRecord.attemptCount;
            this.syncRecord.save();
            this.logState("increaseAttemptCount");
        }
    }

    @Override
    public final void resume() {
        // Sets the attempt count straight to the limit, which exhausts retries at once; a negative
        // limit is rejected.
        synchronized (this) {
            this.transactionRunner.checkThread();
            ContentSyncRequest record = this.syncRecord;
            long maxAttempts = BatchNumberCalculator.calculate(this.syncTaskManager.clock);
            if (!(maxAttempts >= 0)) {
                throw new IllegalArgumentException();
            }

            record.attemptCount = maxAttempts;
            this.syncRecord.save();
            this.logState("setAttemptCountToMaximum");
        }
    }

    /**
     * Returns true when the sync may use the current network: connected, and either the policy is
     * overridden or the network is allowed and not restricted as metered. Otherwise it registers
     * this task as waiting, reports a WAITING status and returns false.
     */
    @Override
    public final boolean isCompleted() {
        Connectivity.ConnectionType connectionType = this.connectivity.getConnectionType();
        boolean policyApplies = !this.syncRecord.connectivityOverridden;
        boolean connected = connectionType.connected;
        boolean allowed = this.networkHelper.canSyncOver(connectionType);
        boolean mustWait;
        if (connected) {
            if (policyApplies) {
                if (!allowed) {
                    SyncEventLogger.logSyncWithFlag(this.tracker, this.syncRecord, connectionType, false);
                    mustWait = true;
                } else if (this.networkPolicy.isRestrictedOnMetered()) {
                    SyncEventLogger.logSyncWithFlags(this.tracker, this.syncRecord, connectionType, true, Boolean.valueOf(true));
                    mustWait = true;
                } else {
                    mustWait = false;
                }
            } else {
                mustWait = false;
            }
        } else {
            SyncEventLogger.logSyncWithFlag(this.tracker, this.syncRecord, connectionType, allowed);
            mustWait = true;
        }

        if (mustWait) {
            this.syncTaskManager.registerActiveTask(this);
            ContentSyncDetailStatus status;
            if (policyApplies) {
                // When the preference is unset it defaults to true, which means waiting for Wi-Fi.
                status = PreferenceManager.getDefaultSharedPreferences(this.networkHelper.context).getBoolean("shared_preferences.sync_over_wifi_only", true) ? ContentSyncDetailStatus.WAITING_FOR_WIFI_NETWORK : ContentSyncDetailStatus.WAITING_FOR_DATA_NETWORK;
            } else {
                // Reached only while disconnected, because a connected task with an overridden
                // policy never waits, so this always picks WAITING_FOR_DATA_NETWORK.
                status = connectionType.connected ? ContentSyncDetailStatus.WAITING_FOR_WIFI_NETWORK : ContentSyncDetailStatus.WAITING_FOR_DATA_NETWORK;
            }

            if (!ContentSyncStatus.WAITING.equals(status.overallStatus)) {
                throw new IllegalArgumentException();
            }

            TaskInfo waiting = new TaskInfo(null, status, 0, 0);
            this.updateTaskInfo(waiting);
            this.logState("checkConnectivityAndUpdateTask");
            return false;
        }

        return true;
    }

    @Override
    public final boolean isFailed() {
        // Reports the connectivity override flag set by clearState.
        return this.syncRecord.connectivityOverridden;
    }

    final long getAttemptCount() {
        synchronized (this) {
            return this.syncRecord.attemptCount;
        }
    }

    @Override
    public final boolean isStarted() {
        // True once the attempt count has reached the limit from BatchNumberCalculator.
        return this.getAttemptCount() >= BatchNumberCalculator.calculate(this.syncTaskManager.clock);
    }

    @Override
    public final EntrySpec getEntrySpec() {
        return this.entrySpec;
    }

    @Override
    public final TaskInfo.TaskType getTaskType() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            return this.syncRecord.getContentId() == null ? TaskInfo.TaskType.DOWNLOAD : TaskInfo.TaskType.UPLOAD;
        }
    }

    @Override
    public final void stop() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            this.syncRecord.paused = true;
            this.syncRecord.save();
            this.interruptSync();
            this.logState("pause");
        }
    }

    @Override
    public final void retry() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            this.syncRecord.paused = false;
            this.syncRecord.save();
            this.logState("unpause");
        }
    }

    @Override
    public final void clearState() {
        synchronized (this) {
            this.syncRecord.connectivityOverridden = true;
            this.syncRecord.save();
            this.logState("overrideConnectivityPolicy");
        }
    }

    @Override
    public final void markDone() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            this.syncRecord.paused = false;
            if (this.syncRecord.completed) {
                this.syncRecord.restart();
            } else {
                this.syncRecord.attemptCount = 0;
            }

            this.syncRecord.implicit = false;
            this.syncRecord.save();
            this.changeNotifier.start();
            this.logState("resumeOrScheduleNewSync");
        }
    }

    @Override
    public final void onStart() {
        this.transactionRunner.checkThread();
        this.scheduleDownload2(false);
    }

    @Override
    public final void onFinish() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            if (!this.syncRecord.completed && TaskInfo.TaskType.DOWNLOAD.equals(this.getTaskType())) {
                try {
                    this.completeSync(true);
                    if (!this.syncRecord.persistent) {
                        this.syncRecord.delete();
                    }
                } finally {
                    this.interruptSync();
                }
            }

            this.logState("cancelDownload");
        }
    }

    final void scheduleImplicitDownload() {
        // Implicit downloads are marked persistent before scheduling, so onFinish keeps their
        // record instead of deleting it.
        synchronized (this) {
            this.syncRecord.persistent = true;
            this.scheduleDownload2(true);
        }
    }

    @Override
    public final void execute() throws ContentSyncException, InterruptedException {
        try {
            EntryResourceNotifier fetcher = this.metadataFetcher;
            EntrySpec spec = this.entrySpec;
            TaskInfo.TaskType type = this.getTaskType();
            boolean downloadMetadata;
            if (TaskInfo.TaskType.DOWNLOAD.equals(type)) {
                SyncRequirements requirements = fetcher.resourceProvider.get();
                if (spec == null) {
                    throw new NullPointerException();
                }
                EntryFields fields = requirements.entryStore.getEntry(spec);
                if (fields == null) {
                    downloadMetadata = false;
                } else {
                    downloadMetadata = fields.matchesFilter(new RequirementFilter(requirements, fields));
                }
            } else {
                downloadMetadata = false;
            }

            if (downloadMetadata) {
                try {
                    this.metadataFetcher.fetchMetadata(this.entrySpec);
                } catch (IOException e) {
                    // IO, parse and authentication failures are each wrapped in a
                    // ContentSyncException with its own code and detail status.
                    throw new ContentSyncException("Failed to get sync item metadata.", 3, ContentSyncDetailStatus.IO_ERROR, e);
                } catch (ParseException e) {
                    throw new ContentSyncException("Failed to parse item metadata.", 4, ContentSyncDetailStatus.IO_ERROR, e);
                } catch (AuthenticatorException e) {
                    throw new ContentSyncException("Missing local user.", 5, ContentSyncDetailStatus.AUTHENTICATION_FAILURE, e);
                }
            }

            boolean runOperation;
            if (this.isQueued()) {
                runOperation = false;
            } else {
                this.syncOperation = this.startSyncOperation();
                if (this.syncOperation == null) {
                    runOperation = false;
                } else if (!this.syncOperation.isFinished()) {
                    this.scheduled = false;
                    this.onComplete();
                    runOperation = false;
                } else {
                    // Cancellation is checked again because interruptSync may have run while the
                    // operation was being built.
                    runOperation = !this.isQueued();
                }
            }

            if (runOperation) {
                // Any earlier attempt makes this run a retry.
                boolean isRetry = this.getAttemptCount() > 0;
                if (this.syncOperation.execute(isRetry)) {
                    this.syncTaskManager.scheduleRemoval(this);
                    this.scheduled = true;
                } else {
                    this.scheduled = false;
                }
            }
        } finally {
            // Runs whether execute finished, threw or was interrupted, re-inserting the account's
            // entry each time.
            AccountRef account = this.accountManager.getEntryByResource(this.entrySpec.accountId);
            this.accountManager.insertEntry(account);
        }
    }

    @Override
    public final boolean isBlocked() {
        return this.syncTaskManager.isActiveTask(this.entrySpec);
    }

    @Override
    public final String toString() {
        // Labels are checked in order: paused, canceled, completed, waiting, other. For example, a
        // paused task that was also canceled prints "paused".
        String state = this.isPaused() ? "paused" : this.isQueued() ? "canceled" : this.isFinished() ? "completed" : this.syncTaskManager.isActiveTask(this.entrySpec) ? "waiting" : "other status";
        return String.format(Locale.US, "ScheduledSyncTaskImpl[%s, %d attempts, %s/%s transferred, %s]", this.entrySpec, this.getAttemptCount(), QuotaFormatter.format(this.getBytesTransferred()), QuotaFormatter.format(this.getTotalBytes()), state);
    }

    @Override
    public final void notifyChanged() {
        synchronized (this) {
            if (!(this.syncThread != null || this.canceled)) {
                throw new IllegalStateException();
            }

            this.syncThread = null;
            this.canceled = false;
        }

        this.syncTaskManager.unregisterTask(this);
    }

    /**
     * Returns whether a thread was attached. If so, it marks the task canceled, detaches the
     * thread, sets the thread's canceled flag, interrupts it and records CANCELLED.
     */
    public final boolean interruptSync() {
        boolean wasRunning = true;
        synchronized (this) {
            this.transactionRunner.checkThread();
            InterruptibleThread thread = this.syncThread;
            if (thread == null) {
                wasRunning = false;
            }
            if (wasRunning) {
                Object[] logArgs = new Object[]{this.entrySpec, this.syncThread};
                this.canceled = true;
                // Clearing syncThread first means a second call returns false and records no
                // second CANCELLED result.
                this.syncThread = null;
                thread.canceled.set(true);
                thread.interrupt();
                this.recordSyncResult(SyncTaskResult.CANCELLED);
            } else {
                Object[] logArgs = new Object[]{this.entrySpec};
            }

            this.logState("cancel");
        }

        return wasRunning;
    }

    @Override
    public final boolean isQueued() {
        synchronized (this) {
            // Stays true after a cancel until notifyChanged clears it.
            return this.canceled;
        }
    }

    @Override
    public final void resetRetries() {
        synchronized (this) {
            // Marks the request explicit and saves it.
            this.transactionRunner.checkThread();
            this.syncRecord.implicit = false;
            this.syncRecord.save();
            this.logState("setImplicit");
        }
    }

    @Override
    public final boolean isInterrupted() {
        synchronized (this) {
            this.transactionRunner.checkThread();
            // Reports the record's implicit flag, which recordScheduleStart and resetRetries
            // maintain.
            return this.syncRecord.implicit;
        }
    }

    @Override
    public final boolean needsRetry() {
        synchronized (this) {
            boolean result = true;
            this.transactionRunner.checkThread();
            boolean showImplicit = this.featureFlags.isEnabled(CommonFeature.OFFLINE_SYNC_SHOW_IMPLICIT_DOWNLOAD_NOTIFICATIONS);
            if (!this.isPaused() && !this.scheduled) {
                boolean download = (this.syncRecord.typeFlags & 1) != 0;
                if (!download || this.syncRecord.implicit && !showImplicit || this.syncOperation != null && !this.syncOperation.isCancellable() || !this.downloadEnabled) {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        }
    }

}
