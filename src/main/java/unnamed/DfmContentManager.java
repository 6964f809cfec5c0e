/*
 * Serves content requests for document entries, either from the local document file manager and
 * legacy entry store or by handing them to the lazily created shiny content manager. Several
 * methods route to the shiny manager when gcEnabled is on and the entry is syncing.
 * fetchContentWithRequest and updateContent instead route by whether the content id carries a
 * string id while no shutdown is in progress. With gcEnabled on, the editor and opener methods
 * return a DelegatingDocumentWriter built from small Supplier classes that call back into this
 * object's public fields. The three tracked reads record one tracker event each, whose label
 * starts as failed and is replaced once the outcome is known.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor.OnCloseListener;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.Lazy;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Impl of ContentManager that uses a
 * {@link com.google.android.apps.docs.sync.filemanager.DocumentFileManager} for
 * storage.
 */
@Singleton
public final class DfmContentManager implements ContentManager {
    /**
     * Passed unchanged into each DelegatingDocumentWriter and not read anywhere else here.
     */
    private Optional<ShinyMigrator> shinyMigrator;
    /**
     * Resolved through get() only when a call is routed to the shiny path. The Supplier helpers
     * reach it through this public field.
     */
    public final Lazy<ShinyContentManager> shinyContentManager;
    /**
     * Public, like database, tracker and contentKindDetector, so the Supplier helpers in this
     * package can build DfmContentBuilder instances from the same dependencies.
     */
    public final DocumentFileManager fileManager;
    /**
     * Decides whether a found entry may be copied locally, and is also handed to mime resolution
     * in getLocalContentState.
     */
    private DefaultEntryActionPolicy downloadPolicy;
    public final LegacyEntryStore database;
    /**
     * Used to find entries by spec and to remove entries.
     */
    private SearchStateLoader entryLoader;
    public final Tracker tracker;
    /**
     * Service-type session against which every tracker event from this class is recorded.
     */
    private TrackerSession trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);

    /**
     * Its gcEnabled and shutdownInProgress flags choose between the legacy and shiny paths.
     */
    private StorageConfig featureFlags;
    public final ContentKindResolver contentKindDetector;
    /**
     * fileManager, downloadPolicy, entryLoader, tracker and featureFlags must be non-null, or a
     * NullPointerException is thrown. database, the lazy shiny manager, contentKindDetector and
     * shinyMigrator are stored as given.
     */
    @Inject
    public DfmContentManager(DocumentFileManager fileManager,
                             DefaultEntryActionPolicy downloadPolicy,
                             LegacyEntryStore database,
                             SearchStateLoader entryLoader,
                             Tracker tracker,
                             StorageConfig featureFlags,
                             Lazy<ShinyContentManager> shinyContentManager,
                             ContentKindResolver contentKindDetector,
                             Optional<ShinyMigrator> shinyMigrator) {
        if (fileManager == null) { throw new NullPointerException(); }
        this.fileManager = fileManager;
        if (downloadPolicy == null) { throw new NullPointerException(); }
        this.downloadPolicy = downloadPolicy;
        this.database = database;
        if (entryLoader == null) { throw new NullPointerException(); }
        this.entryLoader = entryLoader;
        if (tracker == null) { throw new NullPointerException(); }
        this.tracker = tracker;
        if (featureFlags == null) { throw new NullPointerException(); }
        this.featureFlags = featureFlags;
        this.shinyContentManager = shinyContentManager;
        this.contentKindDetector = contentKindDetector;
        this.shinyMigrator = shinyMigrator;
    }

    /**
     * With gcEnabled off, returns a DfmContentBuilder over the legacy store. Otherwise it wraps
     * two suppliers, one that builds that same legacy builder and one that asks the shiny manager
     * for its editor, and each is only built when the writer calls its get().
     */
    @Override
    public ContentEditor getPendingTasks() {
        if (!featureFlags.gcEnabled) {
            return new DfmContentBuilder(fileManager, contentKindDetector, tracker, database);
        }

        return new DelegatingDocumentWriter(this.featureFlags,
            new OpenContentFactory(this), new ContentManagerProvider(this), shinyMigrator);
    }

    /**
     * Opener with no handler or close listener. ProxyOpenerFactory treats the null handler as a
     * request for the shiny getTaskList.
     */
    @Override
    public ContentEditor getTaskList(int mode) {
        return newOpener(mode, null, null);
    }

    /**
     * Both handler and listener are required here, so a null for either throws
     * NullPointerException before any opener is built.
     */
    @Override
    public ContentEditor openParcelFileDescriptor(int mode, Handler handler, OnCloseListener listener) {
        if (handler == null) { throw new NullPointerException(); }
        Handler handler2 = handler;
        if (listener == null) { throw new NullPointerException(); }
        OnCloseListener onCloseListener = listener;

        return newOpener(mode, handler2, onCloseListener);
    }

    /**
     * Shared by both opener methods. Mode, handler and listener are captured so the legacy builder
     * and the shiny opener receive identical arguments.
     */
    private ContentEditor newOpener(int mode, Handler handler, OnCloseListener closeListener) {
        if (!featureFlags.gcEnabled) {
            return new DfmContentBuilder(fileManager, contentKindDetector, tracker, mode, handler, closeListener);
        }

        return new DelegatingDocumentWriter(this.featureFlags,
            new ContentOpenerFactory(this, mode, handler, closeListener),
            new ProxyOpenerFactory(this, handler, mode, closeListener), shinyMigrator);
    }

    /**
     * Takes the content id from the shiny manager when gcEnabled is on and the entry is syncing.
     * Otherwise it uses the SQL id of the entry's legacy content row, or returns absent when the
     * store has no row.
     */
    @Override
    public Optional<ContentId> loadContentMetadata(LegacyEntry entry, ContentKey key) {
        if (this.featureFlags.gcEnabled && entry.isSyncing()) {
            return shinyContentManager.get().loadContentMetadata(entry, key);
        }
        AbstractJournalOperation content = this.database.getContent(entry);
        if (content == null) {
            return Absent.INSTANCE;
        }
        ContentId id = ContentId.forNumericId(content.sqlId);
        if (id == null) { throw new NullPointerException(); }
        return new PresentOptional(id);
    }

    /**
     * Reads the DEFAULT content kind id from the entry. A negative value such as -1 gives absent,
     * while 0 or more wraps the row fetched by that id in a DfmContent of length 0.
     */
    @Override
    public Optional<ContentRecord> fetchChildren(LegacyEntry entry, ContentKey key) {
        Optional child;
        if (this.featureFlags.gcEnabled && entry.isSyncing()) {
            return shinyContentManager.get().fetchChildren(entry, key);
        }
        long numericId = entry.getKindValue(ContentKind.DEFAULT);
        if (numericId < 0) {
            child = Absent.INSTANCE;
        } else {
            child = new PresentOptional(new DfmContent(0, database.getContentById(numericId)));
        }
        return child;
    }

    /**
     * Opens the latest content with no progress reporting. It is routed exactly like
     * fetchContentWithListener.
     */
    @Override
    public Optional<PipeHandle> fetchContent(EntrySpec spec, ContentKey key) throws IOException,
            InterruptedException {
        return fetchContentWithListener(spec, key, DocumentFileManager.ProgressListeners.EMPTY);
    }

    /**
     * Opens content by its id. A string id goes to the shiny manager unless shutdownInProgress is
     * set; otherwise only a numeric id is resolved against the legacy store.
     */
    @Override
    public Optional<PipeHandle> fetchContentWithRequest(EntrySpec spec, ContentKey key,
            ContentId contentId) throws IOException, InterruptedException {
        Optional openedContent;
        boolean hasStringId = true;
        boolean useShiny;
        // Example: a string id with shutdownInProgress false goes to the shiny manager. A string
        // id during shutdown stays here, leaves docContent null and returns absent.
        if (this.featureFlags.shutdownInProgress || contentId.stringId == null) {
            useShiny = false;
        } else {
            useShiny = true;
        }
        if (useShiny) {
            Object[] logArgs = new Object[1];
            logArgs[0] = contentId;
            return this.shinyContentManager.get().fetchContentWithRequest(spec, key, contentId);
        }
        // The label is only replaced by success or by a missing-entry or missing-content label. A
        // thrown exception is therefore reported as failed by the finally block.
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = "dfmContentManager";
        builder.action = "cmOpenId";
        builder.label = "failed";
        this.tracker.register(builder);
        try {
            Object[] logArgs2 = new Object[1];
            logArgs2[0] = contentId;
            if (contentId.stringId == null) {
                hasStringId = false;
            }
            DocumentContent docContent;
            if (hasStringId) {
                docContent = null;
            } else {
                LegacyEntryStore legacyEntryStore = this.database;
                // An id with neither a string nor a numeric part fails here with
                // NullPointerException, still inside the try, so the failed event is recorded.
                if (contentId.numericId == null) { throw new NullPointerException(String.valueOf("Not backed by documentContent")); }
                docContent = legacyEntryStore.getContentById(contentId.numericId.longValue());
            }
            LegacyEntry entry = (LegacyEntry) this.entryLoader.findEntry(spec);
            // If both the entry and the content are missing, the entry check wins and the label is
            // missingEntry.
            if (entry == null || docContent == null) {
                String label;
                TrackerEventBuilder.Builder builder2 = builder;
                if (entry == null) {
                    label = "missingEntry";
                } else {
                    label = "missingContent";
                }
                builder2.label = label;
                openedContent = Absent.INSTANCE;
            } else {
                try {
                    // get() blocks until the file manager's future completes. Its failure is
                    // rethrown as IOException, while InterruptedException propagates to the
                    // caller.
                    openedContent = new PresentOptional(new OpenedContent(this.fileManager.getFiles(docContent, this.contentKindDetector.contentKindFor(key.key, entry), DocumentFileManager.ProgressListeners.EMPTY, entry).get()));
                    builder.label = "success";
                } catch (ExecutionException exception) {
                    throw new IOException(exception);
                }
            }
            return openedContent;
        } finally {
            // Runs on every exit, including exceptions, so each call records its event with the
            // final label.
            this.tracker.trackEventFor(builder, this.trackerSession, builder.build());
        }
    }

    /**
     * The entry is looked up first, so an unknown spec never reaches the shiny manager even with
     * gcEnabled on, and instead returns absent labelled missingEntry.
     */
    @Override
    public Optional<PipeHandle> fetchContentWithListener(EntrySpec spec, ContentKey key,
            ProgressReporter progressCallback) throws IOException, InterruptedException {
        boolean copyable;
        Optional localOpenedContent;
        LegacyEntry entry = (LegacyEntry) this.entryLoader.findEntry(spec);
        if (entry == null || !this.featureFlags.gcEnabled || !entry.isSyncing()) {
            copyable = false;
        } else {
            copyable = true;
        }
        if (copyable) {
            Object[] logArgs = new Object[1];
            logArgs[0] = spec;
            return this.shinyContentManager.get().fetchContentWithListener(spec, key, progressCallback);
        }
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = "dfmContentManager";
        builder.action = "cmOpenLatest";
        builder.label = "failed";
        this.tracker.register(builder);
        try {
            Object[] logArgs2 = new Object[1];
            logArgs2[0] = spec;
            DefaultEntryActionPolicy defaultEntryActionPolicy = this.downloadPolicy;
            // A found entry that the download policy refuses to copy yields absent with the label
            // notDownloadable, and no file access happens.
            if (entry == null || !defaultEntryActionPolicy.canCopy((AbstractEntry) entry)) {
                TrackerEventBuilder.Builder builder2 = builder;
                builder2.label = entry == null ? "missingEntry" : "notDownloadable";
                localOpenedContent = Absent.INSTANCE;
            } else {
                try {
                    // progressCallback is passed through to the file manager, so the caller sees
                    // progress for this fetch.
                    localOpenedContent = new PresentOptional(new OpenedContent(this.fileManager.getFilesForEntry(entry, this.contentKindDetector.contentKindFor(key.key, entry), progressCallback).get()));
                    builder.label = "success";
                } catch (ExecutionException exception) {
                    throw new IOException(exception);
                }
            }
            return localOpenedContent;
        } finally {
            this.tracker.trackEventFor(builder, this.trackerSession, builder.build());
        }
    }

    /**
     * Entries still pending are left in place; all others are removed through the entry loader.
     */
    @Override
    public void removeContent(LegacyEntry entry) {
        if (!entry.isPending()) {
            this.entryLoader.removeEntry(entry);
        }
    }

    /**
     * Runs in one store transaction: it re-reads the entry by its spec, sets the content id on an
     * editor copy to -1 and saves it. A missing entry just commits the empty transaction. Unlike
     * unpinContent, it never routes to the shiny manager.
     */
    @Override
    public void pinContent(LegacyEntry entry, ContentKey key) {
        this.database.beginTransaction();
        try {
            ReadonlyDocumentEntry documentEntry = (ReadonlyDocumentEntry) this.entryLoader.findEntry(entry.getEntrySpec());
            if (documentEntry != null) {
                DocumentEditor docEditor = (DocumentEditor) documentEntry.copyEditor();
                if (ContentKind.DEFAULT == ContentKind.DEFAULT) {
                    docEditor.contentId = -1L;
                } else {
                    docEditor.pdfContentId = -1L;
                }
                docEditor.save();
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses the shiny path for syncing entries under gcEnabled. Otherwise it deletes the entry's
     * legacy content row if one exists, and does nothing when none does.
     */
    @Override
    public void unpinContent(LegacyEntry entry, ContentKey key) {
        if (this.featureFlags.gcEnabled && entry.isSyncing()) {
            this.shinyContentManager.get().unpinContent(entry, key);
            return;
        }
        DocumentContent content = this.database.getContent(entry);
        if (content != null) {
            this.database.removeContent(content);
        }
    }

    /**
     * Updates the checksum and server modification time of stored content. A string id is
     * forwarded to the shiny manager unless shutdown is in progress, and only an id with no string
     * part updates the legacy chain.
     */
    @Override
    public void updateContent(EntryFields entryFields, ContentId contentId,
            ContentVersion contentVersion) {
        boolean useShiny;
        if (this.featureFlags.shutdownInProgress || contentId.stringId == null) {
            useShiny = false;
        } else {
            useShiny = true;
        }
        if (useShiny) {
            this.shinyContentManager.get().updateContent(entryFields, contentId, contentVersion);
        }
        boolean backedByDocumentContent;
        // An id with a string part has no legacy row, so nothing below runs for it, even when the
        // shiny call was skipped during shutdown.
        if (contentId.stringId == null) {
            backedByDocumentContent = true;
        } else {
            backedByDocumentContent = false;
        }
        if (backedByDocumentContent) {
            if (contentId.numericId == null) { throw new NullPointerException(String.valueOf("Not backed by documentContent")); }
            long idContent = contentId.numericId;
            // Example: numericId 7, whose row links to 9, whose row has no next id. Rows 7 and 9
            // are updated, idContent becomes -1 and the loop ends, all within one transaction.
            this.database.beginTransaction();
            try {
                // Walks the chain of contents linked through nextContentId.
                while (idContent >= 0) {
                    DocumentContent docContent = this.database.getContentById(idContent);
                    if (docContent == null) {
                        // Leaves without marking the transaction successful.
                        return;
                    }
                    Date date;
                    Optional optionalTimestamp;
                    if(contentVersion.serverLastModifiedTimestamp == null)
                        optionalTimestamp = Absent.INSTANCE;
                    else
                        optionalTimestamp = new PresentOptional<Long>(contentVersion.serverLastModifiedTimestamp);

                    // An absent timestamp stores a null serverLastModified; otherwise the
                    // milliseconds become a Date.
                    if (optionalTimestamp.isPresent()) {
                        Optional optionalRecord;
                        if(contentVersion.serverLastModifiedTimestamp == null)
                            optionalRecord = Absent.INSTANCE;
                        else
                            optionalRecord = new PresentOptional<Long>(contentVersion.serverLastModifiedTimestamp);

                        date = new Date(((Long) optionalRecord.get()).longValue());
                    } else {
                        date = null;
                    }
                    Optional optionalChecksum;
                    if(contentVersion.md5Checksum == null)
                        optionalChecksum = Absent.INSTANCE;
                    else
                        optionalChecksum = new PresentOptional<String>(contentVersion.md5Checksum);

                    // A missing checksum stores null and overwrites any previous value.
                    docContent.md5Checksum = (String) optionalChecksum.orNull();
                    docContent.dirty = true;
                    docContent.serverLastModified = date;
                    docContent.dirty = true;
                    docContent.save();
                    if (docContent.nextContentId != null) {
                        idContent = docContent.nextContentId;
                    } else {
                        idContent = -1L;
                    }
                }
                // Reached only after the whole chain is saved. A missing row returns earlier, so
                // endTransaction then runs without this call.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    /**
     * Reports whether local content for the requested mime type is current. It returns UP_TO_DATE
     * if the content is present and available, STALE if present but not available, and UNAVAILABLE
     * if absent.
     */
    @Override
    public LocalContentState getLocalContentState(LegacyEntry entry, ContentKey key) {
        boolean copyable;
        LocalContentState localContentState;
        if (this.featureFlags.gcEnabled && entry.isSyncing()) {
            copyable = true;
        } else {
            copyable = false;
        }
        if (copyable) {
            Object[] logArgs = new Object[1];
            logArgs[0] = entry.getEntrySpec();
            return this.shinyContentManager.get().getLocalContentState(entry, key);
        }
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = "dfmContentManager";
        builder.action = "cmGetLocalState";
        builder.label = "failed";
        this.tracker.register(builder);
        try {
            Object[] logArgs2 = new Object[1];
            logArgs2[0] = entry.getEntrySpec();
            String requestedMimeType = key.key;
            ContentKind kind = this.contentKindDetector.contentKindFor(key.key, entry);
            String actualMimeType = this.contentKindDetector.resolveMime(entry, kind, this.downloadPolicy).orNull();
            // The requested mime type must equal the one resolved for the guessed content kind. On
            // a mismatch, including when nothing resolves and orNull gives null, the state is
            // UNAVAILABLE with the label contentKindGuessingFailed.
            if (requestedMimeType.equals(actualMimeType)) {
                if (this.fileManager.hasContent(entry, kind)) {
                    if (this.fileManager.isContentAvailable(entry, kind)) {
                        localContentState = LocalContentState.UP_TO_DATE;
                    } else {
                        localContentState = LocalContentState.STALE;
                    }
                } else {
                    localContentState = LocalContentState.UNAVAILABLE;
                }
                // The label records the state name, for example STALE.
                builder.label = localContentState.name();
            } else {
                Object[] logArgs3 = new Object[3];
                logArgs3[0] = kind;
                logArgs3[1] = requestedMimeType;
                logArgs3[2] = entry.getMimeType();
                // The warning is written only when LogConfig.level is at most 5, the value of
                // Log.WARN.
                if (5 >= LogConfig.level) {
                    Log.w("DfmContentManager", String.format(Locale.US, "Guessed contentKind disagrees! %s targetMime=%s entryMime=%s", logArgs3));
                }
                builder.label = "contentKindGuessingFailed";
                localContentState = LocalContentState.UNAVAILABLE;
            }
            return localContentState;
        } finally {
            this.tracker.trackEventFor(builder, this.trackerSession, builder.build());
        }
    }
}
