/*
 * Rewrites entry MIME types with three UPDATE statements on the entry table as of version 151.
 * First, for kinds other than file and pdf, the export MIME type is set to the current MIME type.
 * Next, for kinds other than file, pdf and unknown, the MIME type is set to the
 * application/vnd.google-apps. prefix plus the kind. Last, any non-null legacy external app MIME
 * type overwrites the MIME type. All SQL is built once in the static initializer, which throws
 * NullPointerException if any of the four fields is missing at version 151.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.libraries.docs.time.Clocks;

public final class EntryMimeTypeUpgrade implements UpgradeStep {
    private static String updatePrefix;
    private static String mimeTypeColumn;
    private static String exportMimeTypeColumn;
    private static String kindColumn;
    private static String legacyExternalAppMimeTypeColumn;
    private static String sqlUpdateExportMimeType;
    private static String sqlUpdateGoogleAppsMimeType;
    private static String sqlUpdateMimeTypeFromLegacy;

    public EntryMimeTypeUpgrade() {
    }

    static {
        FieldDefinition mimeTypeDefinition = EntryTable.Field.MIME_TYPE.get().fields.get(Integer.valueOf(151));
        if(mimeTypeDefinition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(151)}));
        } else {
            mimeTypeColumn = mimeTypeDefinition.name;
            FieldDefinition exportMimeTypeDefinition = EntryTable.Field.EXPORT_MIME_TYPE.get().fields.get(Integer.valueOf(151));
            if(exportMimeTypeDefinition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(151)}));
            } else {
                exportMimeTypeColumn = exportMimeTypeDefinition.name;
                FieldDefinition kindDefinition = EntryTable.Field.KIND.get().fields.get(Integer.valueOf(151));
                if(kindDefinition == null) {
                    throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(151)}));
                } else {
                    kindColumn = kindDefinition.name;
                    // The legacy column is reached through versionedField() rather than get(), but
                    // it is still resolved at version 151.
                    FieldDefinition legacyExternalAppMimeTypeDefinition = EntryTable.Field.__LEGACY_EXTERNAL_APP_ENTRY_MIME_TYPE.versionedField().fields.get(Integer.valueOf(151));
                    if(legacyExternalAppMimeTypeDefinition == null) {
                        throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(151)}));
                    } else {
                        legacyExternalAppMimeTypeColumn = legacyExternalAppMimeTypeDefinition.name;
                        String tableName = String.valueOf(EntryTable.INSTANCE.getTableName(151));
                        // With an empty table name the prefix is just UPDATE followed by a space;
                        // otherwise it is e.g. UPDATE t.
                        updatePrefix = tableName.length() != 0?"UPDATE ".concat(tableName):new String("UPDATE ");
                        // Must run before the prefix rewrite, because it copies the MIME type as
                        // it stands. For example, a row of kind document with MIME type x gets
                        // export type x, not the rewritten value.
                        sqlUpdateExportMimeType = new StringBuilder(38 + String.valueOf(updatePrefix).length() + String.valueOf(exportMimeTypeColumn).length() + String.valueOf(mimeTypeColumn).length() + String.valueOf(kindColumn).length()).append(updatePrefix).append(" SET ").append(exportMimeTypeColumn).append(" = ").append(mimeTypeColumn).append(" WHERE ").append(kindColumn).append(" NOT IN (\'file\', \'pdf\')").toString();
                        // || is SQL string concatenation, so kind document becomes
                        // application/vnd.google-apps.document. A NULL kind makes NOT IN yield
                        // NULL, so such rows are not updated by this statement or the one before.
                        sqlUpdateGoogleAppsMimeType = new StringBuilder(83 + String.valueOf(updatePrefix).length() + String.valueOf(mimeTypeColumn).length() + String.valueOf(kindColumn).length() + String.valueOf(kindColumn).length()).append(updatePrefix).append(" SET ").append(mimeTypeColumn).append(" = \'application/vnd.google-apps.\' || ").append(kindColumn).append(" WHERE ").append(kindColumn).append(" NOT IN (\'file\', \'pdf\', \'unknown\')").toString();
                        // Runs last, so for rows with a legacy value it overrides whatever the
                        // prefix rewrite wrote.
                        sqlUpdateMimeTypeFromLegacy = new StringBuilder(27 + String.valueOf(updatePrefix).length() + String.valueOf(mimeTypeColumn).length() + String.valueOf(legacyExternalAppMimeTypeColumn).length() + String.valueOf(legacyExternalAppMimeTypeColumn).length()).append(updatePrefix).append(" SET ").append(mimeTypeColumn).append(" = ").append(legacyExternalAppMimeTypeColumn).append(" WHERE ").append(legacyExternalAppMimeTypeColumn).append(" IS NOT NULL").toString();
                    }
                }
            }
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        ElapsedTimer timer = new ElapsedTimer(Clocks.WALL);
        // The order is required: copy to export type, then rewrite by kind, then apply the legacy
        // override.
        database.execSQL(sqlUpdateExportMimeType);
        Object[] logArgs = new Object[]{timer};
        database.execSQL(sqlUpdateGoogleAppsMimeType);
        logArgs = new Object[]{timer};
        database.execSQL(sqlUpdateMimeTypeFromLegacy);
        logArgs = new Object[]{timer};
    }
}
