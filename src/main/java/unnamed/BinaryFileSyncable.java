/*
 * Runs one scheduled sync task for a single file entry, either downloading its content or
 * uploading local content and recording the server's version data. execute reads the task type:
 * case 0 starts a download through the content downloader with a FailureFlaggingCallback, waits
 * for it and turns a flagged error into a ContentSyncException, and case 1 calls performUpload.
 * performUpload takes an upload session from the supplier, resolves the upload target, closes the
 * session, then re-reads the entry and stores checksum, timestamp and metadata version through the
 * content manager. The task, session supplier and listener come from the superclass, and
 * isFinished is true for every upload task and otherwise defers to SyncRequirements.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.task.TaskInfo;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BinaryFileSyncable extends SyncTaskOperation {
    private EntryRepository entryStore;
    private ContentDownloader contentDownloader;
    private EntryExecutor statusTracker;
    private DocEntryConverter entryConverter;
    private ContentManager contentManager;
    private EntryStoreOperations resourceResolver;
    /**
     * The provider is asked on every isFinished call, so each check uses whatever SyncRequirements
     * instance it supplies at that moment.
     */
    private Provider<SyncRequirements> configProvider;
    /**
     * Resolves the upload target for a session; its result supplies the entry id, checksum, date
     * text and version that performUpload records.
     */
    private SyncTargetResolver uploadHelper;
    /**
     * featureChecker and errorReporter are used only by the editor-only check at the start of
     * execute.
     */
    private FeatureChecker featureChecker;
    private ErrorReporter errorReporter;

    BinaryFileSyncable(ScheduledSyncTask task,
                       Supplier<ItemToUpload> contentSessionProvider,
                       ContentSyncListener callback,
                       EntryRepository entryStore,
                       ContentDownloader contentDownloader,
                       SyncTargetResolver uploadHelper,
                       EntryExecutor statusTracker,
                       DocEntryConverter entryConverter,
                       ContentManager contentManager,
                       EntryStoreOperations resourceResolver,
                       Provider<SyncRequirements> configProvider,
                       FeatureChecker featureChecker,
                       ErrorReporter errorReporter) {
        super(task, contentSessionProvider, callback);
        this.uploadHelper = uploadHelper;
        this.entryStore = entryStore;
        this.contentDownloader = contentDownloader;
        this.statusTracker = statusTracker;
        this.entryConverter = entryConverter;
        this.contentManager = contentManager;
        this.resourceResolver = resourceResolver;
        this.configProvider = configProvider;
        this.featureChecker = featureChecker;
        this.errorReporter = errorReporter;
    }

    /**
     * Fetches the upload session from the supplier; a RuntimeException whose cause is a
     * ChunkUploadException or InterruptedException is unwrapped and that cause is rethrown so
     * callers can handle it by type, while any other RuntimeException propagates unchanged.
     */
    private final ItemToUpload getContentSession() throws ChunkUploadException, InterruptedException {
        try {
            return provider.get();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            if (cause instanceof ChunkUploadException) {
                throw ((ChunkUploadException) cause);
            }
            if (cause instanceof InterruptedException) {
                throw ((InterruptedException) cause);
            }
            throw e;
        }
    }

    /**
     * Empty marker exception handed to the error reporter when the editor feature is on and the
     * entry's kind is editor-only; it carries no message or cause.
     */
    static final class UnreportedSyncException extends Exception {
    }

    /**
     * Returns true only when the session names a target collection that the store no longer has;
     * that path exits before onSyncStart and without onComplete. Every other normal return calls
     * onComplete and returns false. A ChunkUploadException is reported to the listener as IO_ERROR
     * and rethrown, while an InterruptedException propagates with no listener call. The finally
     * block closes the session unless it was already closed after the upload.
     */
    private final boolean performUpload() throws ChunkUploadException, InterruptedException {
        ItemToUpload contentUploadSession;
        EntrySpec entrySpec = task.getEntrySpec();
        // A missing entry ends the task before any session is fetched.
        LegacyEntry doc = (LegacyEntry) entryStore.getEntry(entrySpec);
        if (doc == null) {
            callback.onComplete();
            return false;
        } else {
            contentUploadSession = null;
            try {
                contentUploadSession = getContentSession();
                if (contentUploadSession == null) {
                    callback.onComplete();
                    return false;
                }
                else {
                    String entryId;
                    String md5;
                    String newResourceId;
                    Date date;
                    long version;
                    EntrySpec collectionEntrySpec = contentUploadSession.collectionEntrySpec;
                    // The finally block still closes the session on this early return.
                    if (collectionEntrySpec != null && entryStore.getCollectionNew(collectionEntrySpec) == null) {
                        return true;
                    }
                    else {
                        // Start goes to the real listener; the wrapper passed to resolve drops
                        // onSyncStart and onCancel but forwards progress, errors and completion.
                        callback.onSyncStart();
                        DelegatingSyncCallback delegatingSyncCallback = new DelegatingSyncCallback(callback);
                        // This second reference keeps the session reachable after
                        // contentUploadSession is set to null below, so its content record can
                        // still be read at the commit step.
                        ItemToUpload contentUploadSession2 = contentUploadSession;
                        // The key, label, value and timeoutMillis of the resolved target become
                        // the entry id, the checksum, the date text and the version used below.
                        SyncTargetResolver.SyncTarget ofResources  = uploadHelper.resolve(contentUploadSession2, delegatingSyncCallback);
                        entryId = ofResources.key;
                        md5 = ofResources.label;
                        newResourceId = ofResources.value;
                        date = null;
                        version = ofResources.timeoutMillis;
                        // Closing right after resolve means every database step below runs with
                        // the session already closed.
                        if (contentUploadSession != null) {
                            contentUploadSession.close();
                        }
                        // Already closed here, so the finally block must not close it a second time.
                        contentUploadSession = null;
                        // Re-reads the entry after the upload; if it has disappeared, the task
                        // completes without recording anything.
                        LegacyEntry databaseEntry = (LegacyEntry) entryStore.getEntry(entrySpec);
                        if (databaseEntry == null) {
                            callback.onComplete();
                            return false;
                        } else {
                            // The returned id is mapped to a ResourceSpec for this entry; no
                            // mapping ends the task.
                            ResourceSpec resourceSpec = resourceResolver.getAttachmentSpec(entrySpec, entryId);
                            if (resourceSpec == null) {
                                callback.onComplete();
                                return false;
                            }
                            else {
                                statusTracker.notifyChanged(resourceSpec);
                                // Read again after notifyChanged; a missing entry is logged at
                                // warn level and ends the task.
                                LegacyEntry databaseEntry2 = (LegacyEntry) entryStore.getEntry(entrySpec);
                                if (databaseEntry2 == null) {
                                    if (5 >= LogConfig.level) {
                                        Log.w("BinaryFileSyncable", String.format(Locale.US,
                                                "A document was not found in the database after uploading, entrySpec: %s",
                                                entrySpec));
                                    }
                                    callback.onComplete();
                                    return false;
                                } else {
                                    try {
                                        // Null date text yields null from
                                        // DocEntryConverterImpl.parseDate, and a failed fallback
                                        // parse surfaces as ParseException, which becomes null
                                        // here.
                                        date = entryConverter.parseDate(newResourceId);
                                    } catch (ParseException e) {
                                        date = null;
                                    }
                                    // At least one of checksum or timestamp is needed to build a
                                    // version; with neither, the task only logs a warning and
                                    // completes.
                                    if (md5 != null || date != null) {
                                        ContentVersion.Builder contentVersionBuilder = new ContentVersion.Builder();
                                        long metadataVersion = -1;
                                        if (md5 != null) {
                                            contentVersionBuilder.setMd5Checksum(md5);
                                            // With a checksum present, the metadata version is
                                            // either the resolved version or one less, and the
                                            // date step below keeps this choice.
                                            metadataVersion = md5.equals(databaseEntry2.getTitleText()) ? version : version - 1;
                                        }
                                        if (date != null) {
                                            contentVersionBuilder.setServerLastModifiedTimestamp(date.getTime());
                                            // Only when no checksum is present does the date
                                            // decide: with version 7, a server time equal to the
                                            // entry's modified time gives 7 and any other time
                                            // gives 6. The server timestamp is set on the builder
                                            // in both cases.
                                            metadataVersion = md5 == null ? date.getTime() == databaseEntry2.getModifiedDate().getTime() ? version : version - 1 : metadataVersion;
                                        }
                                        contentVersionBuilder.setMetadataVersion(metadataVersion);
                                        ContentManager contentManager = this.contentManager;
                                        // The content record is read through the second reference,
                                        // because the first is null by now.
                                        ContentRecord contentRecord = contentUploadSession2.content;
                                        if (contentRecord != null) {
                                            contentManager.updateContent(databaseEntry2, (
                                                    contentRecord).getEntry(), contentVersionBuilder.build());
                                            callback.onComplete();
                                            return false;
                                        } else {
                                            // Without a content record the method throws; the
                                            // session is already closed, so the finally block has
                                            // nothing to close, and onComplete is not called on
                                            // this path.
                                            throw new NullPointerException(
                                                    String.valueOf(
                                                            "linkAndCommitAttachedContentBuilder was not called, or did not execute successfully"));
                                        }
                                    } else {
                                        if (5 >= LogConfig.level) {
                                            Log.w("BinaryFileSyncable", String.format(Locale.US,
                                                    "No version information could be obtained after uploading, entrySpec: %s",
                                                    entrySpec));
                                        }
                                        callback.onComplete();
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ChunkUploadException e2) {
                // Reports the upload failure before rethrowing, so the listener learns of it even
                // though the caller also receives the exception.
                callback.onError(ContentSyncDetailStatus.IO_ERROR, e2);
                throw e2;
            } finally {
                // Covers early returns and exceptions that leave the session open; after the
                // normal close the reference is null and this is skipped.
                if (contentUploadSession != null) {
                    contentUploadSession.close();
                }
            }
        }
    }

    /**
     * Dispatches on the task type ordinal; the returned flag comes from performUpload in the
     * upload case and is false on every download path that returns. A null EntrySpec is rejected
     * up front with IllegalStateException.
     */
    @Override
    public final boolean execute(boolean highPriority) throws ContentSyncException {
        boolean z;
        EntrySpec entrySpec = task.getEntrySpec();
        if (entrySpec == null) {
            throw new IllegalStateException();
        }
        TaskInfo.TaskType taskType = task.getTaskType();
        LegacyEntry databaseEntry = (LegacyEntry) entryStore.getEntry(entrySpec);
        // Only reports an editor-only entry; the task still runs afterwards.
        if (this.featureChecker.isEnabled(FeatureConditions.EDITOR_APP) && databaseEntry != null) {
            if (databaseEntry.getKind().editorOnly) {
                this.errorReporter.report(new UnreportedSyncException(), null);
            }
        }
        switch (taskType.ordinal()) {
            // Download case: starts the listener, then reads the entry again; a missing entry
            // returns false without a completion call.
            case 0:
                callback.onSyncStart();
                EntrySpec entrySpec2 = task.getEntrySpec();
                LegacyEntry databaseEntry2 = (LegacyEntry) entryStore.getEntry(entrySpec2);
                if (databaseEntry2 == null) {
                    z = false;
                    break;
                } else {
                    ResourceSpec resourceSpec = databaseEntry2.getResourceSpec();
                    if (resourceSpec == null) {
                        // An entry with no ResourceSpec fails here with a NullPointerException
                        // rather than a ContentSyncException.
                        throw new NullPointerException();
                    }
                    String mimeType = databaseEntry2.getMimeType();
                    if (mimeType != null) {
                        // The flag is set by FailureFlaggingCallback when the downloader reports
                        // an error, and it is read after the download finishes.
                        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                        FailureFlaggingCallback failureFlaggingCallback = new FailureFlaggingCallback(callback, atomicBoolean);
                        ContentDownloader contentDownloader = this.contentDownloader;
                        Kind kind = databaseEntry2.getKind();
                        ContentKind contentKind = ContentKind.DEFAULT;
                        // Only locked and depth vary: highPriority gives locked true and depth 1,
                        // otherwise false and 2; the other settings are fixed.
                        Messages.Settings settings = new Messages.Settings();
                        settings.type = 0;
                        settings.num = 2;
                        settings.enabled = false;
                        settings.width = 2;
                        settings.visible = false;
                        settings.height = 2;
                        boolean pinned = highPriority;
                        settings.locked = pinned;
                        settings.depth = pinned ? 1 : 2;
                        DownloadController.DownloadHandle handle = contentDownloader.download(resourceSpec, kind, mimeType,
                                contentKind, failureFlaggingCallback, settings, false);
                        // A null handle leaves nothing to wait for; a non-null one is waited on
                        // and released, and only then is the flag read.
                        if (handle != null) {
                            handle.waitForFinish();
                            handle.release();
                        }
                        // An error reported during the download becomes ContentSyncException 0x2c
                        // with IO_ERROR.
                        if (atomicBoolean.get()) {
                            throw new ContentSyncException("Content download sync failed.",  0x2c,
                                    ContentSyncDetailStatus.IO_ERROR);
                        }
                        // A successful download ends with onCancel on the listener and returns
                        // false.
                        callback.onCancel();
                        z = false;
                        break;
                    } else {
                        // A missing MIME type fails with code 0x2d.
                        throw new ContentSyncException("No mime type.", 0x2d, ContentSyncDetailStatus.IO_ERROR);
                    }
                }
            case 1:
                try {
                    z = performUpload();
                } catch (ChunkUploadException | InterruptedException e) {
                    // Passes the checked upload and interrupt exceptions through a method that
                    // declares only ContentSyncException.
                    throw BinaryFileSyncable.<RuntimeException>sneakyThrow(e);
                }
                break;
            default:
                // The builder capacity is the type name's length plus 19, the length of the prefix
                // "Invalid task type: ".
                String valueOf = String.valueOf(taskType);
                throw new RuntimeException(new StringBuilder(valueOf.length() + 19).append("Invalid task type: ").append(valueOf).toString());
        }
        return z;
    }

    /**
     * Upload tasks always count as finished. For other types, the current SyncRequirements reads
     * the entry from its own store; a missing entry gives false, and otherwise its needsSync
     * result is returned. A null EntrySpec throws NullPointerException.
     */
    @Override
    public final boolean isFinished() {
        boolean z;
        SyncRequirements syncRequirements;
        if (TaskInfo.TaskType.UPLOAD.equals(task.getTaskType())) {
            return true;
        }
        syncRequirements = configProvider.get();
        EntrySpec entrySpec = task.getEntrySpec();
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        LegacyEntry databaseEntry = (LegacyEntry) syncRequirements.entryStore.getEntry(entrySpec);
        if (databaseEntry == null) {
            z = false;
        } else {
            z = syncRequirements.needsSync(databaseEntry);
        }
        if (z) {
            return true;
        }
        return false;
    }

    /**
     * Produces text of the form BinaryFileSyncable[spec], where spec is the EntrySpec's own string
     * form.
     */
    @Override
    public final String toString() {
        return String.format("BinaryFileSyncable[%s]", new Object[]{task.getEntrySpec()});
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
