/*
 * Reads and writes sync request rows for entries, backing EntrySyncStore. Most queries go through
 * forEachRow, which turns each row into a loaded, non-trashed entry and hands it to a
 * CursorMapper. queryEntrySpecs collects those entries into a set. getEntrySpecs filters rows
 * through SyncRequestCollector and then resets the requests it picked. The batch views read the
 * current batch number first and return it with the specs. The other methods delegate
 * transactions, sync-state calls and change notification to the database, the search state loader
 * and the content resolver.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.SyncRequestJournalEntryTable;
import com.google.android.apps.docs.database.table.SyncRequestTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SyncRequestStore implements EntrySyncStore {
    /**
     * Source of the batch limit and of the backoff and retry delays.
     */
    public final FlagStore accountDataStore;
    public final DatabaseInstance database;
    /**
     * tracker, connectivity, preferences and syncNotifier are public so SyncRequestCollector can
     * log skipped requests with them.
     */
    public final Tracker tracker;
    public final Connectivity connectivity;
    public final MeteredNetworkChecker preferences;
    public final NetworkMonitor syncNotifier;
    /**
     * Resolves accounts both by AccountId and by account row id.
     */
    private EntryDatabase accountRegistry;
    /**
     * Builds documents for getEntrySpecFor and receives the sync start, stop, pause and resume
     * calls.
     */
    private SearchStateLoader searchStateLoader;
    /**
     * Loads the entry for each spec built in forEachRow.
     */
    private EntryRepository<EntrySpec> entryLoader;
    @Inject
    public SyncRequestStore(EntryDatabase accountRegistry,
                            FlagStore accountDataStore,
                            SearchStateLoader searchStateLoader,
                            DatabaseInstance database,
                            EntryRepository entryLoader,
                            DocumentModule2 documentModule2,
                            Tracker tracker,
                            Connectivity connectivity,
                            MeteredNetworkChecker preferences,
                            NetworkMonitor syncNotifier) {
        this.accountRegistry = accountRegistry;
        this.accountDataStore = accountDataStore;
        this.searchStateLoader = searchStateLoader;
        this.database = database;
        this.entryLoader = entryLoader;
        this.tracker = tracker;
        this.connectivity = connectivity;
        this.preferences = preferences;
        this.syncNotifier = syncNotifier;
    }

    /**
     * Returns the moment that many hours before now; negative hours throw
     * IllegalArgumentException. Example: 3 gives the current time minus 10,800,000 ms.
     */
    static Date dateHoursAgo(int hours) {
        boolean valid;
        if (hours >= 0) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid == false) {
            throw new IllegalArgumentException();
        }
        return new Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS));
    }

    /**
     * Runs the clause against the SyncRequestEntrySpecs view, unordered, and collects each
     * accepted entry into an ImmutableSet through the identity mapper.
     */
    private final ImmutableSet<LegacyEntry> queryEntrySpecs(SqlWhereClause clause) {
        ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
        String s = clause.expression;
        List<String> list = clause.parameters;
        forEachRow(database.query("SyncRequestEntrySpecs", null, s, list.toArray(new String[0]), null), builder, IdentityRowMapper.INSTANCE);
        return builder.build();
    }

    /**
     * Resolves each row to an entry and passes it to the mapper. The account comes from the
     * coalescedAccountId column, and the spec from the payload when present, otherwise from the
     * row's entry id column. A row is skipped when its account or entry cannot be found or its
     * entry is trashed or deleted, and a null from the mapper adds nothing. The cursor is closed
     * in every case, even when the mapper throws.
     */
    private final <T> void forEachRow(Cursor cursor, ImmutableCollection.Builder<T> sink, SyncRequestStore.CursorMapper<T> cursorMapper) {
        try {
            // Both indexes are looked up once; a missing column throws IllegalArgumentException
            // before any row is read, and the finally still closes the cursor.
            int idx = cursor.getColumnIndexOrThrow("coalescedAccountId");
            int sqlIdx = cursor.getColumnIndexOrThrow(EntryTable.INSTANCE.getIdColumnName());
            for (; cursor.moveToNext(); ) {
                String payload = SyncRequestTable.Field.ENTRY_SPEC_PAYLOAD.get().readString(cursor);
                long accountEntryId = cursor.getLong(idx);
                AccountRef accountRef = accountRegistry.getEntryById(accountEntryId);

                DatabaseEntrySpec entrySpec;
                // An unknown account row id leaves the spec null, so the row is skipped.
                if (accountRef == null) {
                    entrySpec = null;
                } else if (payload != null) {
                    entrySpec = DatabaseEntrySpec.fromPayload(accountRef.accountId, payload);
                } else {
                    long docEntryId = cursor.getLong(sqlIdx);
                    entrySpec = new DatabaseEntrySpec(accountRef.accountId, docEntryId);
                }

                LegacyEntry entry;
                if (entrySpec == null) {
                    entry = null;
                } else {
                    entry = entryLoader.getDocument(entrySpec);
                }

                // Trashed or deleted entries never reach the mapper.
                if (entry != null && !entry.isTrashedOrDeleted()) {
                    T mapped = cursorMapper.mapRow(entry, cursor);
                    if (mapped != null) {
                        sink.add(mapped);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Turns one accepted row into a value for the sink; returning null skips the row.
     */
    interface CursorMapper<T> {
        T mapRow(LegacyEntry legacyEntry, Cursor queryResult);
    }

    /**
     * Finds the sync request for an entry by matching payload and account, or for a
     * DatabaseEntrySpec also by the legacy entry id, joined with OR. Returns the first matching
     * row or null. The account lookup must succeed, as its row id is read directly.
     */
    @Override
    public final ContentSyncRequest getEntryInfo(EntrySpec entrySpec) {
        SqlWhereClause.Join join = SqlWhereClause.Join.AND;
        SqlWhereClause payloadClause = SyncRequestTable.Field.ENTRY_SPEC_PAYLOAD.get().whereEquals(entrySpec.getPayload());
        AccountId accountResource = entrySpec.accountId;
        AccountRef accountEntry = accountRegistry.getEntryByResource(accountResource);
        SqlWhereClause accountClause = SyncRequestTable.Field.ACCOUNT_ID.get().whereEqualsLong(accountEntry.sqlId);
        SqlWhereClause entryInfoWhereClause = join.join(payloadClause, accountClause);
        if (entrySpec instanceof DatabaseEntrySpec) {
            long entryInfoEntryId = ((DatabaseEntrySpec) entrySpec).sqlId;
            SqlWhereClause.Join entryIdJoin = SqlWhereClause.Join.OR;
            SqlWhereClause entryIdClause = SyncRequestTable.Field.__LEGACY_ENTRY_ID.get().whereEqualsLong(entryInfoEntryId);
            entryInfoWhereClause = entryIdJoin.join(entryInfoWhereClause, entryIdClause);
        }
        String table = SyncRequestTable.INSTANCE.getTableName();
        String whereClauseStr = entryInfoWhereClause.expression;
        List<String> parametersList = entryInfoWhereClause.parameters;
        String[] params = parametersList.toArray(new String[0]);
        Cursor queryResult = database.query(table, null, whereClauseStr, params, null);
        try {
            // Only the first row is read even if several match.
            if (queryResult.moveToFirst()) {
                return ContentSyncRequest.fromCursor(database, queryResult);
            }
            ContentSyncRequest syncRequest2 = null;
            return syncRequest2;
        } finally {
            queryResult.close();
        }
    }

    /**
     * Get-or-create: when the folder has no request yet, a new one is saved and returned, holding
     * its payload, account row id and the optional content id.
     */
    @Override
    public final ContentSyncRequest getEntryInfoForFolder(LegacyEntry folder, Optional<ContentId> folderContentId) {
        EntrySpec folderEntrySpec = folder.getEntrySpec();
        ContentSyncRequest syncRequest2 = this.getEntryInfo(folderEntrySpec);

        if (syncRequest2 == null) {
            AccountId folderAccountId = folderEntrySpec.accountId;
            AccountRef accountRef = accountRegistry.getEntryByResource(folderAccountId);
            long accountEntryId = accountRef.sqlId;
            String entrySpecPayload = folderEntrySpec.getPayload();
            // orNull stores an absent content id as null.
            syncRequest2 = new ContentSyncRequest(database, entrySpecPayload, accountEntryId, folderContentId.orNull());
            syncRequest2.save();
        }
        return syncRequest2;
    }

    @Override
    public final EntrySpec getEntrySpecFor(SyncRequestJournalEntry syncRequestJournalEntry) {
        DatabaseEntrySpec entrySpec = null;
        if (syncRequestJournalEntry.entrySpecPayload != null) {
            String entrySpecPayload = syncRequestJournalEntry.entrySpecPayload;
            // The account row must resolve, since its accountId is read directly.
            AccountId accountId = accountRegistry.getEntryById(syncRequestJournalEntry.accountSqlId.longValue()).accountId;
            entrySpec = DatabaseEntrySpec.fromPayload(accountId, entrySpecPayload);
        } else {
            long documentRowId = syncRequestJournalEntry.deprecatedEntrySqlId.longValue();
            DatabaseInstance database = this.database;
            String accountRegistryId = String.valueOf(EntryTable.INSTANCE.getIdColumnName());
            String whereClauseString = String.valueOf(accountRegistryId).concat("=?");
            String[] whereArgs = new String[1];
            whereArgs[0] = Long.toString(documentRowId);
            // Matches the entry table's id column with the row id as the single argument.
            Cursor queryResult = database.query("DocumentView", null, whereClauseString, whereArgs, null);

            try {
                if (queryResult.moveToFirst()) {
                    Long accountSqlId = EntryTable.Field.ACCOUNT_ID.get().readLong(queryResult);
                    if (accountSqlId == null) {
                        entrySpec = null;
                    } else {
                        AccountRef accountEntry = accountRegistry.getEntryById(accountSqlId.longValue());
                        if (accountEntry == null) {
                            entrySpec = null;
                        } else {
                            // The document is built from the open cursor, which is closed only in
                            // the finally below.
                            DocumentEditor entryEditor = new DocumentEditor(searchStateLoader.database, accountEntry, queryResult);
                            ReadonlyDocumentEntry readonlyDocEntry = new ReadonlyDocumentEntry(entryEditor);
                            entrySpec = (DatabaseEntrySpec) readonlyDocEntry.getEntrySpec();
                        }
                    }
                } else {
                    entrySpec = null;
                }
            } finally {
                queryResult.close();
            }
        }

        return entrySpec;
    }

    /**
     * Entry specs of the current batch that are neither implicit nor manually paused, returned
     * with that batch number so callers know which batch the snapshot belongs to.
     */
    @Override
    public final SequencedEntrySpec getPendingView() {

        // Read once, so the filter and the returned number use the same batch.
        long batchNumber = ContentSyncRequest.getCurrentBatchNumber(database);
        SqlWhereClause.Join andJoin = SqlWhereClause.Join.AND;
        SqlWhereClause batchClause = SyncRequestTable.Field.BATCH_NUMBER.get().whereEqualsLong(batchNumber);

        SqlWhereClause isImplicitClause = SyncRequestTable.Field.IS_IMPLICIT.get().whereBoolean(false);
        SqlWhereClause isManualPauseClause = SyncRequestTable.Field.IS_PAUSED_MANUALLY.get().whereBoolean(false);

        SqlWhereClause pendingWhere = andJoin.join(batchClause, isImplicitClause, isManualPauseClause);

        ImmutableSet<LegacyEntry> entries = queryEntrySpecs(pendingWhere);
        Function transform = EntrySpecExtractor.INSTANCE;
        if (entries == null) {
            throw new NullPointerException();
        }
        if (transform == null) {
            throw new NullPointerException();
        }
        Iterable transformedEntries = new TransformedIterable(entries, transform);

        // Copies the specs into the smallest form: the shared empty set for none, a singleton for
        // one, a built set otherwise; a Collection source is copied directly.
        ImmutableSet pendingEntries;
        if (transformedEntries instanceof Collection) {
            pendingEntries = ImmutableSet.copyOf((Collection) transformedEntries);
        } else {
            Iterator iterator = transformedEntries.iterator();
            if (!iterator.hasNext()) {
                pendingEntries = EmptyImmutableSet.INSTANCE;
            } else {
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    pendingEntries = new SingletonImmutableSet<>(first);
                } else {
                    ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
                    ImmutableSet.Builder builder1 = builder.add(first);
                    ImmutableSet.Builder builder2 = builder1.addAll(iterator);

                    pendingEntries = builder2.build();
                }
            }
        }

        return new SequencedEntrySpec(batchNumber, pendingEntries);
    }

    @Override
    public final void setSyncDirection(EntrySpec entrySpec, SyncDirection syncDirection, boolean forceSync) {
        String payload = entrySpec.getPayload();
        AccountId accountId = entrySpec.accountId;
        AccountRef accountRef = accountRegistry.getEntryByResource(accountId);
        long accountEntryId = accountRef.sqlId;
        SyncRequestJournalEntry journalEntry = new SyncRequestJournalEntry(database, payload, accountEntryId, syncDirection, forceSync);
        journalEntry.save();
    }

    /**
     * Entry specs of the current batch whose request is completed and whose sync direction in the
     * batch equals 2, returned with the batch number and built like getPendingView.
     */
    @Override
    public final SequencedEntrySpec getDirtyView() {

        long batchNumber = ContentSyncRequest.getCurrentBatchNumber(database);
        SqlWhereClause.Join andJoin = SqlWhereClause.Join.AND;
        SqlWhereClause batchClause = SyncRequestTable.Field.BATCH_NUMBER.get().whereEqualsLong(batchNumber);
        SqlWhereClause completedFlagClause = SyncRequestTable.Field.IS_COMPLETED.get().whereBoolean(true);
        SqlWhereClause syncDirectionClause = SyncRequestTable.Field.SYNC_DIRECTION_IN_BATCH.get().whereEqualsLong(2L);
        SqlWhereClause dirtyWhere = andJoin.join(batchClause, completedFlagClause, syncDirectionClause);

        ImmutableSet<LegacyEntry> entries = queryEntrySpecs(dirtyWhere);
        Function transform = EntrySpecExtractor.INSTANCE;
        if (entries == null) {
            throw new NullPointerException();
        }
        if (transform == null) {
            throw new NullPointerException();
        }
        Iterable transformedEntries = new TransformedIterable(entries, transform);

        ImmutableSet dirtyEntries;
        if (transformedEntries instanceof Collection) {
            dirtyEntries = ImmutableSet.copyOf((Collection) transformedEntries);
        } else {
            Iterator iterator = transformedEntries.iterator();
            if (!iterator.hasNext()) {
                dirtyEntries = EmptyImmutableSet.INSTANCE;
            } else {
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    dirtyEntries = new SingletonImmutableSet<>(first);
                } else {
                    ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
                    ImmutableSet.Builder builder1 = builder.add(first);
                    ImmutableSet.Builder builder2 = builder1.addAll(iterator);

                    dirtyEntries = builder2.build();
                }
            }
        }

        return new SequencedEntrySpec(batchNumber, dirtyEntries);
    }

    /**
     * Reads every journal row into a SyncRequestJournalEntry with its row id set and returns them
     * as an immutable list in the order the query yields them.
     */
    @Override
    public final ImmutableList<SyncRequestJournalEntry> getChangesStream() {

        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        String tableName = SyncRequestJournalEntryTable.INSTANCE.getTableName();
        String whereClause = null;
        String[] whereParams = new String[0];
        Cursor cursor = database.query(tableName, null, whereClause, whereParams, null);

        try {
            while (cursor.moveToNext()) {
                DatabaseInstance database = this.database;
                Long entryId = SyncRequestJournalEntryTable.Field.__DEPRECATED_ENTRY_ID.get().readLong(cursor);
                String entrySpecPayload = SyncRequestJournalEntryTable.Field.ENTRY_SPEC_PAYLOAD.get().readString(cursor);
                Long accountId = SyncRequestJournalEntryTable.Field.ACCOUNT_ID.get().readLong(cursor);
                SyncDirection syncDirection = SyncDirection.fromString(SyncRequestJournalEntryTable.Field.SYNC_DIRECTION.get().readString(cursor));
                // Stored as a number; any non-zero value means true.
                Long isImplicit = SyncRequestJournalEntryTable.Field.IS_IMPLICIT.get().readLong(cursor);
                Boolean implicitFlag;
                if (isImplicit == null) {
                    implicitFlag = null;
                } else {
                    implicitFlag = isImplicit.longValue() != 0L;
                }
                SyncRequestJournalEntry entry = new SyncRequestJournalEntry(database, entryId, entrySpecPayload, accountId, syncDirection, implicitFlag.booleanValue());
                // The id column is looked up per row and its value is given to the entry, so each
                // entry carries its row id.
                int cursorPos = cursor.getColumnIndexOrThrow(SyncRequestJournalEntryTable.INSTANCE.getIdColumnName());
                Long sqlId = cursor.isNull(cursorPos) ? null : cursor.getLong(cursorPos);
                entry.setSqlId(sqlId.longValue());
                builder.add(entry);
            }
        } finally {
            cursor.close();
        }
        // Same finishing step as OperationBatchBuilder.build: forceCopy is set before the array is
        // wrapped, and no rows give the shared EMPTY list.
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int size = builder.size;
        ImmutableList list;
        if (size == 0) {
            list = RegularImmutableList.EMPTY;
        } else {
            list = new RegularImmutableList<>(contents, size);
        }
        return list;
    }

    /**
     * Entries of every incomplete request across all batches, with no batch or flag filter.
     */
    @Override
    public final Collection<LegacyEntry> getPendingFolders() {

        SqlWhereClause pendingClause = SyncRequestTable.Field.IS_COMPLETED.get().whereBoolean(false);
        ImmutableSet<LegacyEntry> entries = queryEntrySpecs(pendingClause);
        return entries;
    }

    /**
     * Returns the specs of incomplete requests that SyncRequestCollector accepts under the current
     * batch limit, oldest request time first, then resets the requests it collected. The resets
     * run after forEachRow has closed the cursor, so no row is rewritten while it is being read.
     */
    @Override
    public final List<EntrySpec> getEntrySpecs() {
        int batchNumber = BatchNumberCalculator.getBatchLimit(accountDataStore);
        ArrayList<ContentSyncRequest> requests = new ArrayList<>();
        SqlWhereClause pendingClause = SyncRequestTable.Field.IS_COMPLETED.get().whereBoolean(false);
        VersionedField requestTimeField = SyncRequestTable.Field.REQUEST_TIME.get();
        requestTimeField.checkPresent();
        // Ascending request time puts the earliest requests first.
        String orderBy = String.valueOf(requestTimeField.definition.name).concat(" ASC ");
        CursorMapper cursorMapper = new SyncRequestCollector(this, batchNumber, requests);
        // Same view and filter as getPendingFolders, but ordered and passed through the collector.
        Cursor cursor = database.query("SyncRequestEntrySpecs", null, pendingClause.expression, pendingClause.parameters.toArray(new String[0]), orderBy);
        ImmutableCollection.ArrayBasedBuilder builder = new ImmutableList.Builder<>();
        forEachRow(cursor, builder, cursorMapper);
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int size = builder.size;
        ImmutableList entries;
        if (size == 0) {
            entries = RegularImmutableList.EMPTY;
        } else {
            entries = new RegularImmutableList<>(contents, size);
        }

        // Reset the requests that the collector picked up again.
        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            ContentSyncRequest request = (ContentSyncRequest) iterator.next();
            // A reset request is no longer backed off and has zero attempts, so on the next call
            // it passes the collector's first test whenever the limit is above zero.
            request.backedOff = false;
            boolean isValid;
            if (0L >= 0L) {
                isValid = true;
            } else {
                isValid = false;
            }
            if (!isValid) {
                throw new IllegalArgumentException();
            }
            request.attemptCount = 0L;
            // Each reset request is saved separately.
            request.save();
        }
        return entries;
    }

    /**
     * Any thread may read and write sync requests: a transfer notification's resume reaches the
     * tasks from its receiver, on the main thread (TransferNotificationActionReceiver -> cancelAll).
     */
    @Override
    public final void checkThread() {
    }

    /**
     * Transaction calls go straight to the database; this store keeps no transaction state of its
     * own.
     */
    @Override
    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public final void endTransaction() {
        database.endTransaction();
    }

    @Override
    public final FeatureChecker getFeatureChecker() {
        return database.getFeatureChecker();
    }

    /**
     * Start, stop, pause and resume of sync are passed unchanged to the search state loader.
     */
    @Override
    public final void startSync() {
        searchStateLoader.startSync();
    }

    @Override
    public final void stopSync() {
        searchStateLoader.stopSync();
    }

    @Override
    public final void pauseSync() {
        searchStateLoader.pauseSync();
    }

    @Override
    public final void resumeSync() {
        searchStateLoader.resumeSync();
    }

    /**
     * Notifies observers of the sync status URI through the content resolver of syncNotifier's
     * context; a null observer argument excludes no observer.
     */
    @Override
    public final void notifyListeners() {
        syncNotifier.getContext().getContentResolver().notifyChange(
            com.google.android.apps.docs.doclist.contentprovider.DocListProvider.ContentUri.SYNC_STATUS.getUri(), null);
    }
}
