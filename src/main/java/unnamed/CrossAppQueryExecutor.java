/*
 * Builds cross-app state rows for local entries as a MatrixCursor with CrossAppStateRow's columns.
 * buildWhereClause selects entries that are pinned or have a nonzero last pinned-state change time
 * and are neither trashed nor deleted forever, optionally narrowed by the caller's clause.
 * buildQuery runs that selection over EntryView joined to the account table, and query copies each
 * row that is not local-only into the result. If the query with the caller's clause fails, it is
 * retried without that clause; if the retry also fails, query logs the error and returns null.
 */
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.AccountTable;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateRow;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Locale;

import javax.inject.Inject;

public final class CrossAppQueryExecutor {
    private DatabaseInstance database;
    private LegacyEntryStore metadataProvider;

    @Inject
    public CrossAppQueryExecutor(DatabaseInstance sqlDb, LegacyEntryStore entryProvider) {
        this.database = sqlDb;
        this.metadataProvider = entryProvider;
        // Starts opening the database at construction.
        sqlDb.openInBackground();
    }

    private Cursor buildQuery(SqlWhereClause clause) {
        // Ten columns that query and PinnedEntryRow later read from the cursor; each field's
        // checkPresent runs before its name is used.
        String[] projection = new String[10];
        VersionedField field = EntryTable.Field.RESOURCE_ID.get();
        field.checkPresent();
        projection[0] = field.definition.name;
        field = EntryTable.Field.IS_LOCAL_ONLY.get();
        field.checkPresent();
        projection[1] = field.definition.name;
        field = AccountTable.Field.ACCOUNT_HOLDER_NAME.get();
        field.checkPresent();
        projection[2] = field.definition.name;
        field = EntryTable.Field.KIND.get();
        field.checkPresent();
        projection[3] = field.definition.name;
        field = EntryTable.Field.MIME_TYPE.get();
        field.checkPresent();
        projection[4] = field.definition.name;
        field = DocumentTable.Field.HTML_URI.get();
        field.checkPresent();
        projection[5] = field.definition.name;
        field = EntryTable.Field.PINNED.get();
        field.checkPresent();
        projection[6] = field.definition.name;
        field = EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME.get();
        field.checkPresent();
        projection[7] = field.definition.name;
        field = EntryTable.Field.LAST_OFFLINE_CONTENT_UPDATE_TIME.get();
        field.checkPresent();
        projection[8] = field.definition.name;
        field = DocumentTable.Field.CONTENT_ID.get();
        field.checkPresent();
        projection[9] = field.definition.name;
        String entryView = String.valueOf("EntryView");
        String accountTableName = String.valueOf(AccountTable.INSTANCE.getTableName());
        String accountIdColumn = String.valueOf(AccountTable.INSTANCE.getIdColumnName());
        VersionedField accountIdField = EntryTable.Field.ACCOUNT_ID.get();
        accountIdField.checkPresent();
        String entryAccountIdColumn = accountIdField.definition.name;
        // Capacity 19 covers the fixed text: 12 for " INNER JOIN ", 5 for " ON (", 1 for "=" and 1
        // for ")".
        StringBuilder sbInsertTables = new StringBuilder(accountTableName.length() + 19 + accountIdColumn.length() + String.valueOf(entryAccountIdColumn).length());
        sbInsertTables.append(" INNER JOIN ").append(accountTableName).append(" ON (").append(accountIdColumn).append("=").append(entryAccountIdColumn).append(")");
        // The result, "EntryView INNER JOIN <account table> ON (<account id>=<entry account id>)",
        // is passed where a table name goes, so the join becomes the query's source.
        String viewName = entryView.concat(String.valueOf(sbInsertTables.toString()));
        SqlWhereClause whereClause = buildWhereClause(clause);
        try {
            return this.database.query(viewName, projection, whereClause.expression, whereClause.parameters.toArray(new String[0]), null);
        } catch (SQLiteException e) {
            // Retry without the caller's extra condition.
            SqlWhereClause fallbackClause = buildWhereClause(null);
            // A second SQLiteException is not caught here and reaches query, which logs it and
            // returns null.
            return this.database.query(viewName, projection, fallbackClause.expression, fallbackClause.parameters.toArray(new String[0]), null);
        }
    }

    private static SqlWhereClause buildWhereClause(SqlWhereClause where) {
        VersionedField pinnedTimeField = EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME.get();
        pinnedTimeField.checkPresent();
        // Yields (last pinned-state change time != 0 OR pinned) AND (not deleted forever AND not
        // trashed), so an entry with a recorded change time matches even when not pinned now.
        SqlWhereClause result = SqlWhereClause.Join.AND.join(SqlWhereClause.Join.OR.join(new SqlWhereClause(String.valueOf(pinnedTimeField.definition.name).concat(" != 0"), (String) null), EntryTable.pinnedClause()), SqlWhereClause.Join.AND.join(EntryTable.Field.DELETED_FOREVER.get().whereBoolean(false), EntryTable.Field.TRASHED.get().whereBoolean(false)));
        // A null where leaves the base clause alone; otherwise the caller's clause is ANDed onto
        // it.
        return where != null ? SqlWhereClause.Join.AND.join(result, where) : result;
    }

    public final Cursor query(SqlWhereClause where) {
        // Rows are copied into this in-memory cursor so the database cursor can be closed before
        // returning.
        MatrixCursor resultCursor = new MatrixCursor(CrossAppStateRow.columnNames);
        Cursor dbCursor;
        try {
            dbCursor = buildQuery(where);
        } catch (SQLiteException e) {
            // 6 is Log.ERROR's level.
            if (6 >= LogConfig.level) {
                Object[] objArr = new Object[0];
                Log.e("DocumentContentCrossAppQueryExecutor", String.format(Locale.US, "Database query exception", objArr), e);
            }
            return null;
        }
        // A null database cursor yields the empty result rather than null.
        if (dbCursor != null) {
            try {
                // position becomes the row ID; it is incremented after the local-only skip but
                // before the resource-id check, so for rows local, normal,
                // normal-without-resource-id, normal the emitted IDs are 1 and 3.
                long position = 0;
                while (dbCursor.moveToNext()) {
                    Long l = EntryTable.Field.IS_LOCAL_ONLY.get().readLong(dbCursor);
                    // A null IS_LOCAL_ONLY value counts as not local.
                    if (l != null ? l.longValue() != 0 : false) {
                        continue;
                    }
                    position++;
                    String resourceString = EntryTable.getResourceId(dbCursor);
                    if (resourceString == null) {
                        if (5 >= LogConfig.level) {
                            Object[] objArr2 = new Object[0];
                            Log.w("DocumentContentCrossAppQueryExecutor", String.format(Locale.US, "localOnly entry in cursor", objArr2));
                        }
                    } else {
                        String holderName = AccountTable.Field.ACCOUNT_HOLDER_NAME.get().readString(dbCursor);
                        ResourceSpec resourceSpec = new ResourceSpec(holderName == null ? null : new AccountId(holderName), resourceString);
                        if (resourceSpec != null) {
                            // Reads the remaining values from the cursor's current row before the
                            // loop moves on.
                            PinnedEntryRow entryRow = new PinnedEntryRow(this.metadataProvider, dbCursor);
                            // PINNED is stored as a Boolean from a nonzero long, and the two times
                            // as Longs.
                            resultCursor.addRow(new CrossAppStateRow.Builder().put(CrossAppStateRow.RowEntryData.ID, Long.valueOf(position)).put(CrossAppStateRow.RowEntryData.RESOURCE_ID, resourceSpec.resourceId).put(CrossAppStateRow.RowEntryData.ACCOUNT_HOLDER_NAME, resourceSpec.accountId.name).put(CrossAppStateRow.RowEntryData.MIME_TYPE, entryRow.getMimeType()).put(CrossAppStateRow.RowEntryData.HTML_URI, entryRow.getHtmlUri()).put(CrossAppStateRow.RowEntryData.PINNED, Boolean.valueOf(entryRow.getPinned() != 0L)).put(CrossAppStateRow.RowEntryData.LAST_PINNED_STATE_CHANGE_TIME, Long.valueOf(entryRow.getLastPinnedStateChangeTime())).put(CrossAppStateRow.RowEntryData.LAST_OFFLINE_CONTENT_UPDATE_TIME, Long.valueOf(entryRow.getLastOfflineContentUpdateTime())).put(CrossAppStateRow.RowEntryData.CONTENT_TYPE, entryRow.getTitle()).put(CrossAppStateRow.RowEntryData.OWNED_FILE_PATH, entryRow.getAbsolutePath()).put(CrossAppStateRow.RowEntryData.SERVER_SIDE_LAST_MODIFIED_TIME, entryRow.getModifiedTime()).put(CrossAppStateRow.RowEntryData.DEPRECATED_KIND, entryRow.getMimeTypeKind()).values);
                        }
                    }
                }
            } finally {
                // Closed in finally so the database cursor is released even if building a row
                // throws.
                dbCursor.close();
            }
            // Rewinds to before the first row so the caller's first moveToNext lands on row 0.
            resultCursor.moveToPosition(-1);
        }
        return resultCursor;
    }
}
