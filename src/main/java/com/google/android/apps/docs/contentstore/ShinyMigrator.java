/*
 * Moves documents from a legacy content store onto the shiny content manager, and runs as a
 * cleanup task. execute first checks the config switches and a stored preference flag. It may log
 * once-a-day statistics from a SQL count query, then bumps a stored attempt counter and walks
 * every non-shiny document of each account. Entries whose isPending is false go through
 * switchEntry, which only re-flags the row. Pending (pinned) entries are kept for a second loop
 * through migratePinnedEntry, which may copy or re-point the content file and then commits through
 * commitSwitch in a transaction. Callers reading legacy content hold a UsageHandle from
 * acquireUsage, and the shared usageCounts map makes both checks report IN_USE while any handle is
 * open.
 */
package com.google.android.apps.docs.contentstore;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.DocumentContentTable;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.time.Clocks;

import dagger.Lazy;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.EncryptionException;
import unnamed.AccountRef;
import unnamed.RegularImmutableList;
import unnamed.CleanupTask;
import unnamed.Clock;
import unnamed.CloseableStack;
import unnamed.ContentEditor;
import unnamed.ContentKey;
import unnamed.ContentKindResolver;
import unnamed.ContentVersion;
import unnamed.DatabaseInstance;
import unnamed.DocumentContent;
import unnamed.DocumentEditor;
import unnamed.ElapsedTimer;
import unnamed.EntryDatabase;
import unnamed.EntryException;
import unnamed.EntryIdentity;
import unnamed.FieldModeModifier;
import unnamed.FileListing;
import unnamed.FileUtils;
import unnamed.LegacyEntry;
import unnamed.LegacyEntryStore;
import unnamed.LogConfig;
import unnamed.Preconditions;
import unnamed.ModifierGroups;
import unnamed.NetworkMonitor;
import unnamed.Optional;
import unnamed.ProviderHolder;
import unnamed.RateLimiter;
import unnamed.ImmutableList;
import unnamed.ReadonlyDocumentEntry;
import unnamed.ShinyContentManager;
import unnamed.StorageConfig;
import unnamed.TableDefinition;
import unnamed.Strings;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;
import unnamed.VersionedField;
import unnamed.ViewportOptionsModifier;

/**
 * Created by injection. execute is the task entry point; switchEntry and acquireUsage are also
 * public so other callers can switch one entry or guard one while they read it.
 */
public final class ShinyMigrator implements CleanupTask {
    /**
     * 24 hours in milliseconds, 86,400,000. execute runs its statistics query only when the stored
     * lastShinySwitchingTime is older than this.
     */
    private static long statsLogIntervalMs = TimeUnit.MILLISECONDS.convert(24L, TimeUnit.HOURS);
    /**
     * Maps each entry to its number of open UsageHandles. A key is present only while its count is
     * at least 1, and every read or write synchronizes on the map itself.
     */
    public Map<EntrySpec, Integer> usageCounts = new HashMap<>();
    private StorageConfig config;
    private DatabaseInstance database;
    private SearchStateLoader searchStateLoader;
    private LegacyEntryStore legacyEntryStore;
    private EntryDatabase entryDatabase;
    private Lazy<DocumentFileManager> documentFileManager;
    private Lazy<ShinyContentManager> shinyContentManager;
    private ContentKindResolver contentKindResolver;
    private EntryIdentity entryIdentity;
    private Tracker tracker;
    /**
     * Every tracker event sent by this class is reported under this one SERVICE-type session.
     */
    private TrackerSession session = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);
    /**
     * Supplies the Android context used for default shared preferences and the storage directory
     * measured by FreeSpaceChecker.
     */
    private NetworkMonitor appContext;
    /**
     * Consulted by migratePinnedEntry before it copies a file; the private constructor lets a
     * different checker be passed in.
     */
    private FreeSpaceChecker freeSpaceChecker;
    /**
     * Read for the once-a-day statistics timing and for the time stored after the statistics step.
     */
    private Clock clock;

    static final class FreeSpaceChecker {
        private NetworkMonitor context;

        FreeSpaceChecker(NetworkMonitor appContext) {
            this.context = appContext;
        }

        /**
         * Returns -1 when StatFs cannot be built for the storage directory. Because -1 is below
         * any non-negative requirement, migratePinnedEntry treats unknown free space as not
         * enough.
         */
        public final long getFreeBytes() {
            StatFs fs;
            try {
                fs = new StatFs(this.context.getStorageDir().getAbsolutePath());
            } catch (RuntimeException e) {
                if (6 >= LogConfig.level) {
                    Log.e("ShinyMigrator", "Unable to get file system info", e);
                }
                return -1L;
            }
            // Before API 18 there is no getAvailableBytes, so the value is block count times block
            // size. The count is widened to long first: 1,000,000 blocks of 4096 bytes gives
            // 4,096,000,000, which would overflow an int.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? fs.getAvailableBytes() : ((long) fs.getAvailableBlocks()) * fs.getBlockSize();
        }
    }

    /**
     * Result codes of checkCachedSwitch and checkPinnedSwitch. Only READY lets a switch proceed;
     * every other value is the reason it was skipped, and 0 is never a valid result.
     */
    static final class SwitchCheckResult {
        public static final int ALREADY_SWITCHED = 3;
        public static final int IN_USE = 4;
        public static final int LOCAL_PINNED = 6;
        public static final int NEEDS_CONTENT = 2;
        public static final int NOT_PINNED = 7;
        public static final int READY = 1;
        public static final int SWITCH_DISABLED = 5;

        static int toMigrationStatus(int val) {
            // Zero is rejected with a NullPointerException, as the callers do when a check returns
            // 0. Codes 1 to 7 pass through unchanged, so tracked statuses 1 to 7 equal the check
            // codes, and any other value maps to 0.
            if (val == 0) {
                throw null;
            }
            switch (val) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 7:
                    return 7;
                default:
                    return 0;
            }
        }
    }

    /**
     * Returned by acquireUsage. Closing it gives back the count taken, so the entry can be
     * switched again once all handles are closed.
     */
    public static final class UsageHandle implements Closeable {
        /**
         * The entry reloaded inside acquireUsage's transaction when a count was taken; otherwise
         * the entry the caller passed in.
         */
        public final LegacyEntry entry;
        private ShinyMigrator owner;
        private boolean released;

        /**
         * A true third argument means no count was taken, so the handle starts released and close
         * changes nothing.
         */
        UsageHandle(ShinyMigrator owner, LegacyEntry entry, boolean empty) {
            this.owner = owner;
            this.entry = entry;
            this.released = empty;
        }

        @Override
        public final void close() throws IOException {
            // Makes close idempotent, so one handle decrements the count at most once however
            // often it is closed.
            if (this.released) {
                return;
            }
            this.released = true;
            ShinyMigrator migrator = this.owner;
            EntrySpec spec = this.entry.getEntrySpec();
            // Uses the same lock as acquireUsage and isInUse, so increments, decrements and checks
            // never interleave.
            synchronized (migrator.usageCounts) {
                Integer count = migrator.usageCounts.get(spec);
                if (count != null) {
                    // A count of 1 removes the key instead of storing 0, which keeps containsKey
                    // in isInUse meaning at least one open handle. With two handles the count goes
                    // 2, then 1, then the key is removed.
                    if (count.intValue() <= 1) {
                        migrator.usageCounts.remove(spec);
                        Object[] logArgs = {spec};
                    } else {
                        migrator.usageCounts.put(spec, Integer.valueOf(count.intValue() - 1));
                        Object[] logArgs = {spec, Integer.valueOf(count.intValue() - 1)};
                    }
                }
            }
        }
    }

    /**
     * Takes the FreeSpaceChecker directly; the injected constructor below builds one from
     * appContext.
     */
    private ShinyMigrator(StorageConfig config, SearchStateLoader searchStateLoader, DatabaseInstance database, LegacyEntryStore legacyEntryStore, EntryDatabase entryDatabase, Lazy<DocumentFileManager> documentFileManager, Lazy<ShinyContentManager> shinyContentManager, ContentKindResolver contentKindResolver, EntryIdentity entryIdentity, Tracker tracker, NetworkMonitor appContext, FreeSpaceChecker freeSpaceChecker, Clock clock) {
        this.config = config;
        this.searchStateLoader = searchStateLoader;
        this.database = database;
        this.legacyEntryStore = legacyEntryStore;
        this.entryDatabase = entryDatabase;
        this.documentFileManager = documentFileManager;
        this.shinyContentManager = shinyContentManager;
        this.contentKindResolver = contentKindResolver;
        this.entryIdentity = entryIdentity;
        this.tracker = tracker;
        this.appContext = appContext;
        this.freeSpaceChecker = freeSpaceChecker;
        this.clock = clock;
    }

    @Inject
    public ShinyMigrator(StorageConfig config, SearchStateLoader searchStateLoader, DatabaseInstance database, LegacyEntryStore legacyEntryStore, EntryDatabase entryDatabase, Lazy<DocumentFileManager> documentFileManager, Lazy<ShinyContentManager> shinyContentManager, ContentKindResolver contentKindResolver, FileUtils fileUtils, EntryIdentity entryIdentity, Tracker tracker, NetworkMonitor appContext, Clock clock) {
        this(config, searchStateLoader, database, legacyEntryStore, entryDatabase, documentFileManager, shinyContentManager, contentKindResolver, entryIdentity, tracker, appContext, new FreeSpaceChecker(appContext), clock);
    }

    /** Copies the entry's local content file into a new shiny content editor. */
    private final ContentEditor copyContent(LegacyEntry entry, ContentKey key) throws IOException, EncryptionException, ExecutionException, InterruptedException {
        // editorToClose holds the new editor until the copy succeeds, so an exception during the
        // copy closes it in finally. It is cleared just before return, so on success the caller
        // receives an open editor and must close it. The closeable stack closes the content handle
        // and input stream on every exit, in reverse order of addition.
        ContentEditor editorToClose = null;
        CloseableStack closeableStack = new CloseableStack(CloseableStack.SUPPRESSOR);
        try {
            DocumentFileManager.ContentHandle contentHandle;
            try {
                // Blocks on the future returned by the file manager, so an InterruptedException
                // from get propagates to migratePinnedEntry.
                contentHandle = this.documentFileManager.get().getFilesForEntry(entry, ContentKind.DEFAULT, DocumentFileManager.ProgressListeners.EMPTY).get();
                if (contentHandle != null) {
                    closeableStack.stack.addFirst(contentHandle);
                }
            } catch (ExecutionException e) {
                // Only a FileNotFoundException cause means there is nothing to copy and yields
                // null. Other causes are rethrown, and migratePinnedEntry records status 11 for
                // them.
                if (!(e.getCause() instanceof FileNotFoundException)) {
                    Object[] logArgs = {entry.getEntrySpec()};
                    throw e;
                }
                return null;
            }
            FileListing byteSource = contentHandle.getByteSource();
            // A missing byte source or file also yields null rather than an exception.
            // migratePinnedEntry then commits with no editor, and does not count this as a copy
            // failure.
            if (byteSource == null || !byteSource.file.exists()) {
                Object[] logArgs = {entry.getEntrySpec()};
                if (5 >= LogConfig.level) {
                    Log.w("ShinyMigrator", String.format(Locale.US, "Document %s file is non existant", logArgs));
                }
                return null;
            }
            InputStream inputStream;
            try {
                // The constructor throws if the file disappeared after the exists check; that case
                // is caught below and also yields null.
                FileInputStream fileInputStream = new FileInputStream(byteSource.file);
                closeableStack.stack.addFirst(fileInputStream);
                inputStream = fileInputStream;
            } catch (IOException e) {
                Object[] entryArgs = {entry.getEntrySpec()};
                Object[] logArgs = {e.getMessage()};
                if (5 >= LogConfig.level) {
                    Log.w("ShinyMigrator", String.format(Locale.US, "Unable to open input stream %s", logArgs));
                }
                return null;
            }
            // 512 MB
            ContentEditor contentEditor = this.shinyContentManager.get().getTaskList(536870912);
            editorToClose = contentEditor;
            // The key carries the resolved MIME type from migratePinnedEntry, and the spec ties
            // the new content to the entry before any bytes are written.
            contentEditor.setContentSpec(entry).setKey(key);
            FileUtils.copyStream(inputStream, contentEditor.openOutputStream(), false);
            editorToClose = null;
            return contentEditor;
        } finally {
            closeableStack.close();
            if (editorToClose != null) {
                editorToClose.close();
            }
        }
    }

    /**
     * Builds a version from the content row's resourceId (used as etag), md5 checksum and server
     * modified date, or returns null when all three are absent. The metadata version is the given
     * version minus one, floored at 0: 5 gives 4 and 0 gives 0. migratePinnedEntry and
     * commitSwitch both build their versions here, so equal rows give equal versions.
     */
    private static ContentVersion toContentVersion(long version, DocumentContent fileInfo) {
        String etag = fileInfo.resourceId;
        String md5Checksum = fileInfo.md5Checksum;
        Date modifiedDate = fileInfo.serverLastModified;
        if (etag != null || md5Checksum != null || modifiedDate != null) {
            ContentVersion.Builder builder = new ContentVersion.Builder().setMetadataVersion(Math.max(version - 1, 0L));
            if (etag != null) {
                builder.setEtag(etag);
            }
            if (md5Checksum != null) {
                builder.setMd5Checksum(md5Checksum);
            }
            if (modifiedDate != null) {
                builder.setServerLastModifiedTimestamp(modifiedDate.getTime());
            }
            return builder.build();
        }
        Object[] logArgs = {fileInfo};
        return null;
    }

    /**
     * ANDs all conditions into one SQL counter. For example, countWhere("a", "b") returns
     * "SUM(CASE WHEN (a AND b) THEN 1 ELSE 0 END)". Conditions are raw SQL fragments, so any
     * fragment containing OR must carry its own parentheses.
     */
    private static String countWhere(String condition, String... conditions) {
        StringBuilder sb = new StringBuilder("SUM(CASE WHEN (").append(condition);
        for (String extraCondition : conditions) {
            sb.append(" AND ").append(extraCondition);
        }
        return sb.append(") THEN 1 ELSE 0 END)").toString();
    }

    /** Re-checks the entry inside a transaction and marks it as using the shiny content manager. */
    private final ImmutableList<Long> commitSwitch(EntrySpec entrySpec, String mimeType, ContentVersion contentVersion, ContentEditor contentEditor, ModifierGroups.CoreSettingsModifier coreSettingsModifier) {
        // Every re-read below happens inside this transaction, together with the save. Each
        // rejection returns null before setTransactionSuccessful, so endTransaction in finally
        // ends the transaction without marking it successful.
        this.searchStateLoader.prepare();
        this.searchStateLoader.beginTransaction();
        try {
            LegacyEntry entry = this.searchStateLoader.getDocument(entrySpec);
            // The entry was removed after the caller loaded it; status 14.
            if (entry == null) {
                coreSettingsModifier.orientation = 14;
                return null;
            }
            // Repeats migratePinnedEntry's check because the entry may have changed during the
            // copy, for example a UsageHandle opened meanwhile gives IN_USE. collate is set to
            // true to mark a failure found on this second check.
            int check = checkPinnedSwitch(entry);
            if (check == 0) {
                throw null;
            }
            if (check != 1) {
                coreSettingsModifier.collate = true;
                coreSettingsModifier.orientation = SwitchCheckResult.toMigrationStatus(check);
                return null;
            }
            Optional<String> resolvedMime = this.contentKindResolver.resolveMime(entry, ContentKind.DEFAULT, null);
            // The MIME type must still equal the one used as the content key; otherwise status 9.
            if (!resolvedMime.isPresent() || !mimeType.equals(resolvedMime.get())) {
                coreSettingsModifier.orientation = 9;
                return null;
            }
            DocumentContent documentContent = this.legacyEntryStore.getContentById(entry.getKindValue(ContentKind.DEFAULT));
            // Rebuilds the version from the current content row; it must equal the version
            // captured before the copy, or the status is 13. The reference test first lets two
            // nulls pass. Captured non-null and current null fails through equals(null), and
            // captured null with current non-null fails on the null test.
            ContentVersion currentVersion = documentContent == null ? null : toContentVersion(entry.getSyncVersion(), documentContent);
            if (contentVersion != currentVersion && (contentVersion == null || !contentVersion.equals(currentVersion))) {
                Object[] logArgs = {contentVersion, currentVersion};
                coreSettingsModifier.orientation = 13;
                return null;
            }
            // Skipped when no editor was prepared: Google-apps MIME types, a missing file, or a
            // forced switch. An EntryException from reading the metadata serial gives status 14;
            // an IOException gives 15.
            if (contentEditor != null) {
                try {
                    coreSettingsModifier.paperWidth = contentEditor.getMetadata().getSerial();
                } catch (EntryException | IOException e) {
                    Object[] logArgs = {e.getMessage()};
                    if (5 >= LogConfig.level) {
                        Log.w("ShinyMigrator", String.format(Locale.US, "Failed to commit migration content: %s", logArgs));
                    }
                    if (e instanceof EntryException) {
                        coreSettingsModifier.orientation = 14;
                    } else {
                        coreSettingsModifier.orientation = 15;
                    }
                    return null;
                }
            }
            // Collected from the entry's current content ids, because the editor below sets both
            // references to -1 on the saved row.
            ImmutableList<Long> fileIds = getFileIds(entry);
            DocumentEditor documentEditor = (DocumentEditor) ((ReadonlyDocumentEntry) entry).copyEditor();
            // With this flag set, the row no longer matches USES_SHINY_CONTENT_MANAGER false,
            // which is the filter execute uses to find entries still to migrate.
            documentEditor.usesShinyContentManager = true;
            // Clears the default and the PDF content references.
            if (ContentKind.DEFAULT == ContentKind.DEFAULT) {
                documentEditor.contentId = -1L;
            } else {
                documentEditor.pdfContentId = -1L;
            }
            if (ContentKind.PDF == ContentKind.DEFAULT) {
                documentEditor.contentId = -1L;
            } else {
                documentEditor.pdfContentId = -1L;
            }
            // Saved inside the transaction; only after this is the transaction marked successful.
            documentEditor.save();
            this.searchStateLoader.setTransactionSuccessful();
            return fileIds;
        } finally {
            this.searchStateLoader.endTransaction();
        }
    }

    /** Adds the ids of the content chain starting at {@code contentId} that still have a file. */
    private final void collectFileIds(ImmutableList.Builder<Long> builder, Long contentId) {
        // Follows nextContentId links and stops at null, a negative id (-1 means none) or a
        // missing row. A row with a file adds its id; a separately managed row throws
        // IllegalStateException, which aborts the caller's transaction. For the chain 10 (with
        // file), 11 (no file), -1, only 10 is added.
        while (contentId != null && contentId.longValue() >= 0) {
            DocumentContent documentContent = this.legacyEntryStore.getContentById(contentId.longValue());
            if (documentContent == null) {
                return;
            }
            File file = documentContent.separatelyManaged ? null : documentContent.file;
            if (file != null) {
                builder.add(contentId);
            }
            if (documentContent.separatelyManaged) {
                throw new IllegalStateException();
            }
            contentId = documentContent.nextContentId;
        }
    }

    /**
     * True while any UsageHandle for the entry is open; both checks turn that into IN_USE.
     */
    private final boolean isInUse(EntrySpec entrySpec) {
        synchronized (this.usageCounts) {
            return this.usageCounts.containsKey(entrySpec);
        }
    }

    /**
     * Entries whose isSyncing is true, which the checks treat as ALREADY_SWITCHED, are counted as
     * not switched and send no event. Non-pending entries go through switchEntry, and success
     * means the returned entry reports isSyncing. Pending entries go through migratePinnedEntry.
     */
    private final boolean migrateEntry(LegacyEntry entry, int attempt, boolean force) throws InterruptedException {
        EntrySpec entrySpec = entry.getEntrySpec();
        boolean switched;
        if (entry.isSyncing()) {
            switched = false;
        } else if (!entry.isPending()) {
            switched = switchEntry(entry, Integer.valueOf(attempt)).isSyncing();
        } else {
            switched = migratePinnedEntry(entry, force, Integer.valueOf(attempt));
        }
        Object[] logArgs = {entrySpec, Boolean.valueOf(switched), Boolean.valueOf(entry.isPending())};
        return switched;
    }

    /**
     * Returns true only when commitSwitch saved the switch. force lets the switch go ahead without
     * content when free space is short or the copy fails. The content editor comes from one of
     * three paths: in-place for native types, none for Google-apps MIME types, or a copy when
     * space allows.
     */
    private final boolean migratePinnedEntry(LegacyEntry entry, boolean force, Integer attempt) throws InterruptedException {
        ModifierGroups.CoreSettingsModifier coreSettingsModifier = new ModifierGroups.CoreSettingsModifier();
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        // execute always passes an attempt; a null attempt selects the other impression code, as
        // in switchEntry.
        builder.impressionCode = attempt == null ? 2744 : 2745;
        TrackerEventBuilder.Builder event = builder.addModifier(coreSettingsModifier);
        // Status starts at 0 and each exit path overwrites it. An exception that escapes still
        // reports whatever status was last set.
        coreSettingsModifier.orientation = 0;
        if (attempt != null) {
            coreSettingsModifier.sheetsPerPage = attempt;
        }
        // Registered before any work and reported in the outer finally, so the event is sent on
        // every exit, including exceptions.
        this.tracker.register(event);
        try {
            int check = checkPinnedSwitch(entry);
            if (check == 0) {
                throw null;
            }
            if (check != 1) {
                Object[] logArgs = {entry.getEntrySpec()};
                // collate false marks a failure on the first check; commitSwitch sets it true when
                // the second check fails.
                coreSettingsModifier.collate = false;
                coreSettingsModifier.orientation = SwitchCheckResult.toMigrationStatus(check);
                return false;
            }
            Optional<String> resolvedMime = this.contentKindResolver.resolveMime(entry, ContentKind.DEFAULT, null);
            // Without a MIME type there is no content key to copy under; status 8.
            if (!resolvedMime.isPresent()) {
                Object[] logArgs = {entry.getEntrySpec()};
                coreSettingsModifier.orientation = 8;
                return false;
            }
            // Captures the version before any copying, so commitSwitch can reject the switch if
            // the content row changed meanwhile.
            DocumentContent documentContent = this.legacyEntryStore.getContentById(entry.getKindValue(ContentKind.DEFAULT));
            ContentVersion contentVersion = null;
            if (documentContent != null) {
                contentVersion = toContentVersion(entry.getSyncVersion(), documentContent);
            }
            ContentEditor contentEditor = null;
            try {
                EntryIdentity identity = this.entryIdentity;
                if (entry == null) {
                    throw new NullPointerException();
                }
                ProviderHolder providers = identity.providerHolder;
                // For types whose app config has statesyncing set, openBinaryWriter points an
                // editor at the existing file's path instead of copying, so no free-space check is
                // made; color records this path. A null editor from it still commits without
                // content.
                boolean isNative = providers.docInfo.getAppConfig(entry.getMimeType()).statesyncing;
                if (isNative) {
                    coreSettingsModifier.color = true;
                    contentEditor = openBinaryWriter(entry);
                } else {
                    String mimeType = resolvedMime.get();
                    // MIME types under application/vnd.google-apps skip both the space check and
                    // the copy, so the editor stays null and commitSwitch switches the entry
                    // without content.
                    boolean isGoogleDocument = Strings.isNullOrEmpty(mimeType) ? false : mimeType.startsWith("application/vnd.google-apps");
                    if (!isGoogleDocument) {
                        ElapsedTimer elapsedTimer = new ElapsedTimer(Clocks.UPTIME);
                        boolean hasSpace = true;
                        if (documentContent != null) {
                            File file = documentContent.separatelyManaged ? null : documentContent.file;
                            Long requiredBytes;
                            // With no file, requiredBytes stays null and the space check is
                            // skipped. A 10 MB file needs 10 MB free, or 20 MB if it is encrypted.
                            if (file != null) {
                                File contentFile = documentContent.separatelyManaged ? null : documentContent.file;
                                // An encrypted file needs room for a second copy.
                                requiredBytes = contentFile.length() * (documentContent.encryptionSpec == null ? 1 : 2);
                            } else {
                                requiredBytes = null;
                            }
                            if (requiredBytes != null) {
                                // duplex records whether the content being checked is encrypted.
                                coreSettingsModifier.duplex = documentContent.encryptionSpec != null;
                                long freeBytes = this.freeSpaceChecker.getFreeBytes();
                                if (freeBytes < requiredBytes) {
                                    Object[] logArgs = {documentContent, requiredBytes, freeBytes};
                                    // A free-bytes value of -1 (unknown) gives status 17, and a
                                    // known but too small value gives 16. Both leave hasSpace
                                    // false.
                                    coreSettingsModifier.orientation = freeBytes < 0 ? 17 : 16;
                                    hasSpace = false;
                                }
                            }
                        }
                        // Without space, a normal pass returns false with status 16 or 17. A
                        // forced pass sets grayscale and commits with a null editor, so the entry
                        // is switched without its content.
                        if (!hasSpace) {
                            if (!force) {
                                return false;
                            }
                            coreSettingsModifier.grayscale = true;
                        } else {
                            try {
                                // copyContent returns null when the file is missing; that commits
                                // without content rather than failing.
                                contentEditor = copyContent(entry, new ContentKey(resolvedMime.get()));
                            } catch (IOException | EncryptionException | ExecutionException e) {
                                Object[] entryArgs = {entry.getEntrySpec()};
                                Object[] logArgs = {e.getMessage()};
                                if (5 >= LogConfig.level) {
                                    Log.w("ShinyMigrator", String.format(Locale.US, "Cannot migrate binary content: %s", logArgs));
                                }
                                if (!force) {
                                    // An IOException gives status 10, and an EncryptionException
                                    // or ExecutionException gives 11; this is only recorded when
                                    // not forcing. A forced pass sets grayscale instead and
                                    // continues with a null editor.
                                    coreSettingsModifier.orientation = e instanceof IOException ? 10 : 11;
                                    return false;
                                }
                                coreSettingsModifier.grayscale = true;
                            } catch (InterruptedException e) {
                                Object[] logArgs = {entry.getEntrySpec()};
                                // Status 18 is recorded and the interruption is rethrown to
                                // execute. contentEditor is still null here because copyContent
                                // threw.
                                coreSettingsModifier.orientation = 18;
                                throw e;
                            } finally {
                                // Records the nanoseconds spent on the copy attempt on every
                                // outcome, exceptions included.
                                coreSettingsModifier.paperHeight = elapsedTimer.ticker.read() - elapsedTimer.startNanos;
                            }
                        }
                        if (contentEditor != null) {
                            // Only the copy path checks this: copied content without a captured
                            // version is refused with status 12, and the editor is closed in the
                            // finally below.
                            if (contentVersion == null) {
                                Object[] logArgs = {entry.getEntrySpec()};
                                coreSettingsModifier.orientation = 12;
                                return false;
                            }
                            contentEditor.setVersion(contentVersion);
                        }
                    }
                }
                // resolvedMime is present here because an absent value returned earlier. On
                // rejection, commitSwitch has already set its own status.
                ImmutableList<Long> fileIds = commitSwitch(entry.getEntrySpec(), resolvedMime.get(), contentVersion, contentEditor, coreSettingsModifier);
                if (fileIds == null) {
                    Object[] logArgs = {entry.getEntrySpec()};
                    return false;
                }
                Object[] logArgs = {Integer.valueOf(fileIds.size())};
                // The list is empty unless deleteMigratedImmediately is set, so the size lookup is
                // skipped in that case.
                if (!fileIds.isEmpty()) {
                    coreSettingsModifier.paperLength = this.documentFileManager.get().getTotalSize(fileIds);
                }
                coreSettingsModifier.orientation = 1;
                return true;
            } finally {
                // The editor is closed on every exit, success included, so this method owns it
                // from creation until return.
                if (contentEditor != null) {
                    contentEditor.close();
                }
            }
        } finally {
            this.tracker.trackEventFor(event, this.session, event.build());
        }
    }

    /**
     * The order of the tests decides which reason is reported when several apply.
     * switchCachedEntries allows any entry; gcEnabled alone allows only entries with neither
     * content id. For example, with only gcEnabled set, an entry with PDF content id 7 returns
     * SWITCH_DISABLED.
     */
    private final int checkCachedSwitch(LegacyEntry legacyEntry) {
        boolean hasDefaultContent = legacyEntry.getKindValue(ContentKind.DEFAULT) >= 0;
        boolean hasContent = hasDefaultContent || legacyEntry.getKindValue(ContentKind.PDF) >= 0;
        boolean enabled = (this.config.gcEnabled && !hasContent) || this.config.switchCachedEntries;
        if (!enabled) {
            return 5;
        }
        if (legacyEntry.isSyncing()) {
            return 3;
        }
        // Only pending entries with DEFAULT content get LOCAL_PINNED; a pending entry with only
        // PDF content goes on to the later tests.
        if (hasDefaultContent && legacyEntry.isPending()) {
            return 6;
        }
        if (isInUse(legacyEntry.getEntrySpec())) {
            return 4;
        }
        // Local changes are checked only when some content exists; an entry with neither id is
        // READY regardless.
        if (hasContent) {
            boolean hasLocalChanges = legacyEntry.hasLocalChanges() || this.legacyEntryStore.getDirtyContent(legacyEntry) != null;
            if (hasLocalChanges) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Returns an editor whose blob key is the existing file's absolute path, so no bytes are
     * copied. It returns null when there is no MIME type, no content row or no file. A version is
     * set only when the server modified date is present, and it uses the entry's metadata version
     * unchanged.
     */
    private final ContentEditor openBinaryWriter(LegacyEntry entry) {
        if (entry.getMimeType() == null) {
            return null;
        }
        DocumentContent documentContent = this.legacyEntryStore.getContentById(entry.getKindValue(ContentKind.DEFAULT));
        if (documentContent != null) {
            String absolutePath = documentContent.file == null ? null : documentContent.file.getAbsolutePath();
            if (absolutePath != null) {
                ContentEditor contentEditor = this.shinyContentManager.get().getPendingTasks();
                try {
                    ContentEditor specEditor = contentEditor.setKey(new ContentKey(entry.getMimeType())).setContentSpec(entry);
                    specEditor.setBlobKey(documentContent.file == null ? null : documentContent.file.getAbsolutePath());
                    Date modifiedTime = documentContent.serverLastModified;
                    if (modifiedTime != null) {
                        contentEditor.setVersion(new ContentVersion.Builder().setMetadataVersion(entry.getMetadataVersion()).setServerLastModifiedTimestamp(modifiedTime.getTime()).build());
                    }
                    return contentEditor;
                } catch (Throwable t) {
                    if (contentEditor != null) {
                        contentEditor.close();
                    }
                    throw t;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty list unless deleteMigratedImmediately is set. Otherwise it walks the
     * DEFAULT chain and then the PDF chain, and zero collected ids give the shared empty list.
     */
    private final ImmutableList<Long> getFileIds(LegacyEntry entry) {
        ImmutableList<Long> fileIds;
        if (!this.config.deleteMigratedImmediately) {
            fileIds = RegularImmutableList.EMPTY;
        } else {
            ImmutableList.Builder<Long> builder = new ImmutableList.Builder<>();
            collectFileIds(builder, Long.valueOf(entry.getKindValue(ContentKind.DEFAULT)));
            collectFileIds(builder, Long.valueOf(entry.getKindValue(ContentKind.PDF)));
            builder.forceCopy = true;
            Object[] contents = builder.contents;
            int size = builder.size;
            if (size == 0) {
                fileIds = RegularImmutableList.EMPTY;
            } else {
                fileIds = new RegularImmutableList<>(contents, size);
            }
        }
        return fileIds;
    }

    /**
     * A count is taken only when isSyncing is false, switching is enabled and the entry can still
     * be found. Both the lookup and the increment run inside the loader's transaction, the same
     * kind of transaction in which switchEntry and commitSwitch re-check isInUse. Two calls for
     * one entry leave a count of 2.
     */
    public final UsageHandle acquireUsage(LegacyEntry entry) {
        boolean released = true;
        if (!entry.isSyncing() && isShinyEnabled()) {
            EntrySpec entrySpec = entry.getEntrySpec();
            this.searchStateLoader.beginTransaction();
            try {
                LegacyEntry current = this.searchStateLoader.findDocument(entrySpec);
                if (current != null) {
                    synchronized (this.usageCounts) {
                        Integer count = this.usageCounts.get(entrySpec);
                        int newCount = 1;
                        if (count != null) {
                            newCount = 1 + count.intValue();
                        }
                        Integer newCountValue = newCount;
                        this.usageCounts.put(entrySpec, newCountValue);
                        Object[] logArgs = {entrySpec, newCountValue};
                    }
                    released = false;
                    // The handle carries the reloaded entry, so the caller reads its current
                    // state.
                    entry = current;
                }
                this.searchStateLoader.setTransactionSuccessful();
            } finally {
                this.searchStateLoader.endTransaction();
            }
        }
        // When no count was taken, the handle starts released and carries the entry as passed in.
        return new UsageHandle(this, entry, released);
    }

    /**
     * Switches a cached entry by clearing its content references and setting the shiny flag, with
     * no copying. It returns the switched entry on success, the reloaded entry when the second
     * check fails, and the input entry when the first check fails or the entry has vanished.
     */
    public final LegacyEntry switchEntry(LegacyEntry entry, Integer attempt) {
        ModifierGroups.CoreSettingsModifier coreSettingsModifier = new ModifierGroups.CoreSettingsModifier();
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = attempt == null ? 2744 : 2745;
        TrackerEventBuilder.Builder event = builder.addModifier(coreSettingsModifier);
        coreSettingsModifier.orientation = 0;
        if (attempt != null) {
            coreSettingsModifier.sheetsPerPage = attempt;
        }
        this.tracker.register(event);
        try {
            // This first check runs outside a transaction and filters out most entries cheaply;
            // the same check is repeated on the reloaded entry inside the transaction.
            int check = checkCachedSwitch(entry);
            if (check == 0) {
                throw null;
            }
            if (check != 1) {
                coreSettingsModifier.orientation = SwitchCheckResult.toMigrationStatus(check);
                coreSettingsModifier.collate = false;
                return entry;
            }
            Object[] logArgs = {entry.getEntrySpec()};
            this.searchStateLoader.beginTransaction();
            int status;
            List<Long> fileIds;
            try {
                LegacyEntry current = this.searchStateLoader.getDocument(entry.getEntrySpec());
                if (current != null) {
                    int recheck = checkCachedSwitch(current);
                    if (recheck == 0) {
                        throw null;
                    }
                    if (recheck == 1) {
                        List<Long> currentFileIds = getFileIds(current);
                        DocumentEditor documentEditor = (DocumentEditor) ((ReadonlyDocumentEntry) current).copyEditor();
                        documentEditor.usesShinyContentManager = true;
                        // Clears the default and the PDF content references.
                        if (ContentKind.DEFAULT == ContentKind.DEFAULT) {
                            documentEditor.contentId = -1L;
                        } else {
                            documentEditor.pdfContentId = -1L;
                        }
                        if (ContentKind.PDF == ContentKind.DEFAULT) {
                            documentEditor.contentId = -1L;
                        } else {
                            documentEditor.pdfContentId = -1L;
                        }
                        LegacyEntry switched = (LegacyEntry) documentEditor.createEditor();
                        Object[] switchedArgs = {switched.getEntrySpec()};
                        entry = switched;
                        status = 1;
                        fileIds = currentFileIds;
                    } else {
                        int recheckStatus = SwitchCheckResult.toMigrationStatus(recheck);
                        // collate true marks that the entry failed only on the second check.
                        coreSettingsModifier.collate = true;
                        entry = current;
                        status = recheckStatus;
                        fileIds = null;
                    }
                } else {
                    // The entry vanished between the checks: status 14, with nothing written.
                    status = 14;
                    fileIds = null;
                }
                // Reached on all three paths; only the READY path has changed anything.
                this.searchStateLoader.setTransactionSuccessful();
            } finally {
                this.searchStateLoader.endTransaction();
            }
            // The status and the size of the legacy files are recorded after the transaction has
            // ended.
            coreSettingsModifier.orientation = status;
            if (fileIds != null && !fileIds.isEmpty()) {
                coreSettingsModifier.paperLength = this.documentFileManager.get().getTotalSize(fileIds);
            }
            return entry;
        } finally {
            this.tracker.trackEventFor(event, this.session, event.build());
        }
    }

    @Override
    public final void execute() {
        // The whole pass is skipped unless at least one config switch is on, or once the
        // allContentInShiny preference has been set.
        if (isShinyEnabled() && !PreferenceManager.getDefaultSharedPreferences(this.appContext.context)
                .getBoolean("shared_preferences.allContentInShiny", false)) {
            boolean logStats;
            if (this.config.sendProgress) {
                long lastSwitchingTime = PreferenceManager.getDefaultSharedPreferences(this.appContext.context)
                        .getLong("shared_preferences.lastShinySwitchingTime", -1L);
                // A stored -1 means never logged. If the last run was at T, a clock reading of
                // T+25h logs again and T+23h does not.
                logStats = lastSwitchingTime < 0L || lastSwitchingTime < this.clock.read() - statsLogIntervalMs;
            } else {
                logStats = false;
            }
            if (logStats) {
                // Read before the increment below, so the statistics report the previous attempt
                // count.
                int attemptCount = PreferenceManager.getDefaultSharedPreferences(this.appContext.context)
                        .getInt("shared_preferences.pinnedContentsMigrationAttemptCount", 0);
                this.database.runWithRetry(RateLimiter.NO_OP);
                TrackerEventBuilder.Builder statsEvent = new TrackerEventBuilder.Builder();
                statsEvent.impressionCode = 2722;
                // Registered before the query and set to null once reported, so the finally
                // unregisters it only when it was not sent: no row, a SQL error, or another
                // exception.
                this.tracker.register(statsEvent);
                try {
                    ElapsedTimer elapsedTimer = new ElapsedTimer(Clocks.UPTIME);
                    VersionedField usesShinyField = EntryTable.Field.USES_SHINY_CONTENT_MANAGER.get();
                    VersionedField pinnedField = EntryTable.Field.PINNED.get();
                    VersionedField isDirtyField = DocumentContentTable.Field.IS_DIRTY.get();
                    VersionedField contentIdField = DocumentTable.Field.CONTENT_ID.get();
                    FieldDefinition contentIdDefinition = contentIdField.definition;
                    int contentIdVersion = contentIdField.version;
                    // Each field lookup throws a NullPointerException naming the version when the
                    // field is missing from the current schema.
                    if (contentIdDefinition == null) {
                        throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(contentIdVersion)}));
                    }
                    String contentIdName = contentIdField.definition.name;
                    String primaryKeyA = DocumentContentTable.INSTANCE.getIdColumnName();
                    // The fixed 4 covers " = " (3 characters) plus "." (1 character).
                    StringBuilder sb = new StringBuilder(4 + String.valueOf(contentIdName).length() + String.valueOf("dctA").length() + String.valueOf(primaryKeyA).length());
                    sb.append(contentIdName).append(" = ").append("dctA").append(".").append(primaryKeyA);
                    // Joins each document's content id to the primary key of the content-table
                    // alias dctA.
                    String joinA = sb.toString();
                    VersionedField referencedIdField = DocumentContentTable.Field.REFERENCED_CONTENT_ID.get();
                    FieldDefinition referencedIdDefinition = referencedIdField.definition;
                    int referencedIdVersion = referencedIdField.version;
                    if (referencedIdDefinition == null) {
                        throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(referencedIdVersion)}));
                    }
                    String referencedIdName = referencedIdField.definition.name;
                    String primaryKeyB = DocumentContentTable.INSTANCE.getIdColumnName();
                    // The fixed 5 covers two "." plus " = ". The joined string links dctA's
                    // referenced content id to the primary key of the second alias dctB.
                    StringBuilder sb2 = new StringBuilder(5 + String.valueOf("dctA").length() + String.valueOf(referencedIdName).length() + String.valueOf("dctB").length() + String.valueOf(primaryKeyB).length());
                    sb2.append("dctA").append(".").append(referencedIdName).append(" = ").append("dctB").append(".").append(primaryKeyB);
                    String joinB = sb2.toString();
                    FieldDefinition isDirtyDefinitionA = isDirtyField.definition;
                    int isDirtyVersionA = isDirtyField.version;
                    if (isDirtyDefinitionA == null) {
                        throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(isDirtyVersionA)}));
                    }
                    String isDirtyNameA = isDirtyField.definition.name;
                    FieldDefinition isDirtyDefinitionB = isDirtyField.definition;
                    int isDirtyVersionB = isDirtyField.version;
                    if (isDirtyDefinitionB == null) {
                        throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(isDirtyVersionB)}));
                    }
                    // Both dirty column names come from the same field and are qualified by
                    // different aliases below.
                    String isDirtyNameB = isDirtyField.definition.name;
                    String isLocalOnly = EntryTable.Field.IS_LOCAL_ONLY.get().whereBoolean(true).expression;
                    // The fixed 12 covers "(" and ")", two "." and two " OR " of 4 characters
                    // each.
                    StringBuilder sb3 = new StringBuilder(12 + String.valueOf("dctA").length() + String.valueOf(isDirtyNameA).length() + String.valueOf("dctB").length() + String.valueOf(isDirtyNameB).length() + String.valueOf(isLocalOnly).length());
                    // Counts a document as dirty if its content row, the row that content
                    // references, or the entry's local-only flag is set. The outer parentheses
                    // matter once countWhere ANDs this fragment: without them, "notShiny AND a OR
                    // b" would parse as "(notShiny AND a) OR b".
                    sb3.append("(").append("dctA").append(".").append(isDirtyNameA).append(" OR ").append("dctB").append(".").append(isDirtyNameB).append(" OR ").append(isLocalOnly).append(")");
                    String isDirty = sb3.toString();
                    String isPinned = pinnedField.whereBoolean(true).expression;
                    String isShiny = usesShinyField.whereBoolean(true).expression;
                    String isNotShiny = usesShinyField.whereBoolean(false).expression;
                    try {
                        DatabaseInstance databaseInstance = this.database;
                        // Six counters in one row, read back as columns 0 to 5 in this order:
                        // shiny, shiny pinned, legacy, legacy pinned, legacy dirty, and legacy
                        // pinned dirty.
                        String shinyCount = countWhere(isShiny);
                        String shinyPinnedCount = countWhere(isShiny, isPinned);
                        String legacyCount = countWhere(isNotShiny);
                        String legacyPinnedCount = countWhere(isNotShiny, isPinned);
                        String legacyDirtyCount = countWhere(isNotShiny, isDirty);
                        String legacyPinnedDirtyCount = countWhere(isNotShiny, isPinned, isDirty);
                        TableDefinition tableA = DocumentContentTable.INSTANCE;
                        // Both aliases join the same table, so the two presence checks test the
                        // same thing.
                        if (!tableA.isPresent(tableA.getCurrentVersion())) {
                            throw new IllegalStateException("Table not present in the current version.");
                        }
                        String tableNameA = tableA.getTableName(tableA.getCurrentVersion());
                        TableDefinition tableB = DocumentContentTable.INSTANCE;
                        if (!tableB.isPresent(tableB.getCurrentVersion())) {
                            throw new IllegalStateException("Table not present in the current version.");
                        }
                        String tableNameB = tableB.getTableName(tableB.getCurrentVersion());
                        StringBuilder sb4 = new StringBuilder();
                        // LEFT OUTER JOINs keep documents without content rows in the totals;
                        // their dirty columns are NULL, which CASE WHEN treats as not true. Each
                        // join is on a primary key, so each document yields at most one joined
                        // row.
                        sb4.append("SELECT ").append(shinyCount).append(",").append(shinyPinnedCount).append(",").append(legacyCount).append(",").append(legacyPinnedCount).append(",").append(legacyDirtyCount).append(",").append(legacyPinnedDirtyCount).append(" FROM ").append("DocumentView").append(" LEFT OUTER JOIN ").append(tableNameA).append(" AS ").append("dctA").append(" ON ").append(joinA).append(" LEFT OUTER JOIN ").append(tableNameB).append(" AS ").append("dctB").append(" ON ").append(joinB);
                        Cursor cursor = databaseInstance.rawQuery(sb4.toString());
                        try {
                            // An aggregate SELECT without GROUP BY yields exactly one row in SQL.
                            if (cursor.moveToNext()) {
                                Object[] timeArgs = {Long.valueOf(elapsedTimer.ticker.read() - elapsedTimer.startNanos)};
                                Object[] countArgs = {Long.valueOf(cursor.getLong(0)), Long.valueOf(cursor.getLong(1)), Long.valueOf(cursor.getLong(2)), Long.valueOf(cursor.getLong(3)), Long.valueOf(cursor.getLong(4)), Long.valueOf(cursor.getLong(5))};
                                // The attempt count read before the increment is sent as a seventh
                                // value next to the six counts.
                                statsEvent.addModifier(new ViewportOptionsModifier(Long.valueOf(cursor.getLong(0)), Long.valueOf(cursor.getLong(1)), Long.valueOf(cursor.getLong(2)), Long.valueOf(cursor.getLong(3)), Long.valueOf(cursor.getLong(4)), Long.valueOf(cursor.getLong(5)), Integer.valueOf(attemptCount)));
                                this.tracker.trackEventFor(statsEvent, this.session, statsEvent.build());
                                statsEvent = null;
                            } else {
                                if (6 >= LogConfig.level) {
                                    Log.e("ShinyMigrator", "Query unexpectedly returns no rows");
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    } catch (SQLException e) {
                        // The counts are only statistics; a failed query is ignored.
                    }
                } finally {
                    if (statsEvent != null) {
                        this.tracker.unregister(statsEvent);
                    }
                    NetworkMonitor networkMonitor = this.appContext;
                    long now = this.clock.read();
                    // The time is stored even when the query failed or threw, so the statistics
                    // are not retried until the interval passes again.
                    PreferenceManager.getDefaultSharedPreferences(networkMonitor.context).edit()
                            .putLong("shared_preferences.lastShinySwitchingTime", now).commit();
                }
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.appContext.context);
            int previousAttempts = defaultSharedPreferences.getInt("shared_preferences.pinnedContentsMigrationAttemptCount", 0);
            int attempt;
            // The attempt counter is raised and saved before any migration. If the commit fails,
            // the previous value is used; a stored 3 normally becomes attempt 4.
            if (defaultSharedPreferences.edit().putInt("shared_preferences.pinnedContentsMigrationAttemptCount", previousAttempts + 1).commit()) {
                attempt = previousAttempts + 1;
            } else {
                attempt = previousAttempts;
            }
            int maxAttempts = this.config.maxPinnedMigrationAttempts;
            Tracker attemptTracker = this.tracker;
            TrackerSession attemptSession = this.session;
            TrackerEventBuilder.Builder attemptEvent = new TrackerEventBuilder.Builder();
            attemptEvent.impressionCode = 2754;
            // A separate event carrying only the attempt number, sent at once.
            attemptTracker.trackEventWithParams(attemptSession, attemptEvent.addModifier(new FieldModeModifier(attempt)).build());
            ModifierGroups.ExtraSettingsModifier migrationModifier = new ModifierGroups.ExtraSettingsModifier();
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 2755;
            TrackerEventBuilder.Builder migrationEvent = builder.addModifier(migrationModifier);
            this.tracker.register(migrationEvent);
            migrationModifier.fitWidth = attempt;
            // copiesPerPage stays 0 unless the pass completes (1) or is interrupted (18). Any
            // other exception reaches the finally and is reported with 0.
            migrationModifier.copiesPerPage = 0;
            // After too many attempts, entries are switched even if their content cannot be copied.
            boolean force = maxAttempts > 0 && attempt > maxAttempts;
            try {
                Object[] logArgs = {Integer.valueOf(attempt), Boolean.valueOf(force)};
                try {
                    SqlWhereClause notShiny = EntryTable.Field.USES_SHINY_CONTENT_MANAGER.get().whereBoolean(false);
                    migrationModifier.fitHeight = 0;
                    migrationModifier.offset = 0;
                    // Pending entries are held back and migrated after every account's non-pending
                    // entries.
                    Set<LegacyEntry> pinnedEntries = new HashSet<>();
                    boolean foundLegacyEntries = false;
                    for (AccountId accountId : this.entryDatabase.getResourceSpecs()) {
                        AccountRef account = this.entryDatabase.getEntryByResource(accountId);
                        // The query returns only documents whose USES_SHINY_CONTENT_MANAGER is
                        // false. fitHeight and offset count non-pending successes and failures;
                        // rotation and zoomLevel count the pending ones.
                        for (LegacyEntry legacyEntry : this.searchStateLoader.queryDocuments(account, notShiny)) {
                            if (legacyEntry.isPending()) {
                                pinnedEntries.add(legacyEntry);
                                continue;
                            }
                            // Set for every non-shiny entry whatever the outcome, so
                            // allContentInShiny is stored only by a pass that finds none at all.
                            // The pass after the last entries switch is the one that sets it.
                            foundLegacyEntries = true;
                            if (migrateEntry(legacyEntry, attempt, force)) {
                                migrationModifier.fitHeight = 1 + migrationModifier.fitHeight.intValue();
                                continue;
                            }
                            migrationModifier.offset = 1 + migrationModifier.offset.intValue();
                        }
                    }
                    migrationModifier.rotation = 0;
                    migrationModifier.zoomLevel = 0;
                    Iterator<LegacyEntry> iterator = pinnedEntries.iterator();
                    while (iterator.hasNext()) {
                        if (migrateEntry(iterator.next(), attempt, force)) {
                            migrationModifier.rotation = 1 + migrationModifier.rotation.intValue();
                        } else {
                            migrationModifier.zoomLevel = 1 + migrationModifier.zoomLevel.intValue();
                        }
                        foundLegacyEntries = true;
                    }
                    Object[] countArgs = {migrationModifier.fitHeight, migrationModifier.rotation, migrationModifier.offset, migrationModifier.zoomLevel};
                    if (!foundLegacyEntries) {
                        // Once stored, this flag makes later runs of execute return immediately.
                        PreferenceManager.getDefaultSharedPreferences(this.appContext.context).edit()
                                .putBoolean("shared_preferences.allContentInShiny", true).commit();
                    }
                    migrationModifier.copiesPerPage = 1;
                } catch (InterruptedException e) {
                    // An interruption from a pinned copy ends the remaining loops and does not set
                    // allContentInShiny. The interrupt flag is restored for the calling thread.
                    migrationModifier.copiesPerPage = 18;
                    Thread.currentThread().interrupt();
                }
            } finally {
                this.tracker.trackEventFor(migrationEvent, this.session, migrationEvent.build());
            }
        }
    }

    /**
     * True when any of the three switches is on; gates both execute and acquireUsage.
     */
    private final boolean isShinyEnabled() {
        return this.config.gcEnabled || this.config.switchCachedEntries || this.config.migratePinnedEntries;
    }

    /**
     * Unlike checkCachedSwitch, this needs only migratePinnedEntries and requires isPending,
     * returning NOT_PINNED otherwise. Local changes or dirty content give NEEDS_CONTENT even when
     * no content id is set.
     */
    private final int checkPinnedSwitch(LegacyEntry legacyEntry) {
        if (!this.config.migratePinnedEntries) {
            return 5;
        }
        if (legacyEntry.isSyncing()) {
            return 3;
        }
        if (!legacyEntry.isPending()) {
            return 7;
        }
        if (isInUse(legacyEntry.getEntrySpec())) {
            return 4;
        }
        return (legacyEntry.hasLocalChanges() || this.legacyEntryStore.getDirtyContent(legacyEntry) != null) ? 2 : 1;
    }
}
