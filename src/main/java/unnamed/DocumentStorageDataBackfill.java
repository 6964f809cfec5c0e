/*
 * Marks every document whose content row is separately managed with an entry property named
 * hasDocumentStorageData whose value is true. The static initializer builds a join of the document
 * table with the document content table on content id, filtered on the separately managed flag.
 * upgrade first collects all matching entry ids into a list and closes the cursor, then inserts
 * one property row per id. Table names are pinned to version 210, while field names come from each
 * field's current-version definition. A missing definition throws NullPointerException naming the
 * field's version.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.table.DocumentContentTable;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryPropertiesTable;
import com.google.android.libraries.docs.time.Clocks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DocumentStorageDataBackfill implements UpgradeStep {
    private static String documentTableName;
    private static String documentContentTableName;
    private static String entryIdColumn;
    private static String selectDocumentStorageSql;

    public DocumentStorageDataBackfill() {
    }

    static {
        documentTableName = DocumentTable.INSTANCE.getTableName(210);
        documentContentTableName = DocumentContentTable.INSTANCE.getTableName(210);
        // get() gives the field as of the current version; a null definition means the field is
        // not present there.
        VersionedField entryIdField = DocumentTable.Field.ENTRY_ID.get();
        if(entryIdField.definition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(entryIdField.version)}));
        }
        entryIdColumn = entryIdField.definition.name;
        String entryTableId = documentTableName;
        String documentContentTableName = DocumentStorageDataBackfill.documentContentTableName;
        String documentTableName = DocumentStorageDataBackfill.documentTableName;
        VersionedField contentIdField = DocumentTable.Field.CONTENT_ID.get();
        if(contentIdField.definition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(contentIdField.version)}));
        }
        String documentContentCidColumn = contentIdField.definition.name;
        String docContentTableId = DocumentStorageDataBackfill.documentContentTableName;
        String docContentTableNameId = DocumentContentTable.INSTANCE.getIdColumnName();
        String separatelyManagedTableName = DocumentStorageDataBackfill.documentContentTableName;
        VersionedField isSeparatelyManagedField = DocumentContentTable.Field.IS_SEPARATELY_MANAGED.get();
        if(isSeparatelyManagedField.definition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(isSeparatelyManagedField.version)}));
        }
        String isSeparatelyManagedColumn = isSeparatelyManagedField.definition.name;
        // The query reads e.g. SELECT e FROM d INNER JOIN c ON (d.cid = c.id)  WHERE c.managed =
        // 1, and 49 covers its fixed text. The entry id column is selected without a table prefix,
        // so the query only compiles if exactly one of the two tables has a column of that name.
        selectDocumentStorageSql = new StringBuilder(49 + String.valueOf(DocumentStorageDataBackfill.entryIdColumn).length() + String.valueOf(entryTableId).length() + String.valueOf(documentContentTableName).length() + String.valueOf(documentTableName).length() + String.valueOf(documentContentCidColumn).length() + String.valueOf(docContentTableId).length() + String.valueOf(docContentTableNameId).length() + String.valueOf(separatelyManagedTableName).length() + String.valueOf(isSeparatelyManagedColumn).length()).append("SELECT ").append(DocumentStorageDataBackfill.entryIdColumn).append(" FROM ").append(entryTableId).append(" INNER JOIN ").append(documentContentTableName).append(" ON (").append(documentTableName).append(".").append(documentContentCidColumn).append(" = ").append(docContentTableId).append(".").append(docContentTableNameId).append(")  WHERE ").append(separatelyManagedTableName).append(".").append(isSeparatelyManagedColumn).append(" = 1").toString();
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        Object[] logArgs = new Object[]{new ElapsedTimer(Clocks.WALL)};
        // All ids are gathered first, and the cursor is closed before any insert runs.
        List<Long> entryIds = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(selectDocumentStorageSql, (String[])null);
            // The index is looked up once by name; the result has only this one column.
            int entryIdColumnIdx = cursor.getColumnIndex(entryIdColumn);

            while(cursor.moveToNext()) {
                entryIds.add(Long.valueOf(cursor.getLong(entryIdColumnIdx)));
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        // One property row is inserted per collected id. insertOrThrow raises SQLException on a
        // failed insert, such as a constraint violation, which ends the step with only the earlier
        // rows inserted.
        Iterator<Long> iterator = entryIds.iterator();

        while(iterator.hasNext()) {
            long entryId = iterator.next().longValue();
            ContentValues values = new ContentValues();
            // The field names are resolved again on every iteration, with the same null check as
            // in the static initializer.
            VersionedField field = EntryPropertiesTable.Field.ENTRY_ID.get();
            if(field.definition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(field.version)}));
            }
            values.put(field.definition.name, Long.valueOf(entryId));
            field = EntryPropertiesTable.Field.PROPERTY_NAME.get();
            if(field.definition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(field.version)}));
            }
            values.put(field.definition.name, "hasDocumentStorageData");
            field = EntryPropertiesTable.Field.PROPERTY_VALUE.get();
            if(field.definition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in current version %s", new Object[]{Integer.valueOf(field.version)}));
            }
            values.put(field.definition.name, "true");
            // The target table is pinned to version 210, like the two tables in the query.
            database.insertOrThrow(EntryPropertiesTable.INSTANCE.getTableName(210), null, values);
        }
    }
}
