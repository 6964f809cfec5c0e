/*
 * Recounts the action items stored as JSON on each document row and writes the count back wherever
 * the stored count column disagrees. A static initializer resolves the table and column names as
 * they were in schema version 199, and class loading fails with a NullPointerException if either
 * field is absent at that version. upgrade then queries the rows with non-null JSON, parses each
 * one with ActionItemRef.parseJson and updates the count by document id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.DocumentTable;

final class ActionItemCountBackfill implements UpgradeStep {
    /**
     * Resolved once when the class loads and shared by every instance; upgrade only reads them.
     */
    private static String documentTableName;
    private static String documentIdColumn;
    private static String actionItemCountColumn;
    private static String actionItemsJsonColumn;

    ActionItemCountBackfill() {
    }

    static {
        documentTableName = DocumentTable.INSTANCE.getTableName(199);
        documentIdColumn = DocumentTable.INSTANCE.getIdColumnName();
        // The definition is looked up for version 199 specifically, so the column names match the
        // schema being upgraded at that step.
        FieldDefinition actionItemCountDefinition = DocumentTable.Field.ACTION_ITEM_COUNT.get().fields.get(Integer.valueOf(199));
        if(actionItemCountDefinition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(199)}));
        } else {
            actionItemCountColumn = actionItemCountDefinition.name;
            FieldDefinition actionItemsJsonDefinition = DocumentTable.Field.ACTION_ITEMS_JSON.get().fields.get(Integer.valueOf(199));
            if(actionItemsJsonDefinition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(199)}));
            } else {
                actionItemsJsonColumn = actionItemsJsonDefinition.name;
            }
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String tableExpression = documentTableName;
        String[] columnsToReturn = new String[]{documentIdColumn, actionItemCountColumn, actionItemsJsonColumn};
        // Rows whose JSON is NULL are never read, so their count column keeps whatever value it
        // holds.
        String whereClause = String.valueOf(actionItemsJsonColumn).concat(" IS NOT NULL");
        Cursor cursor = database.query(tableExpression, columnsToReturn, whereClause, null, null, null, null);

        try {
            // Indices are looked up once by name before the loop; getColumnIndex gives -1 for a
            // name absent from the result.
            int documentIdColumnIdx = cursor.getColumnIndex(documentIdColumn);
            int actionItemCountColumnIdx = cursor.getColumnIndex(actionItemCountColumn);
            int actionItemsJsonColumnIdx = cursor.getColumnIndex(actionItemsJsonColumn);

            while(cursor.moveToNext()) {
                long documentId = cursor.getLong(documentIdColumnIdx);
                String actionItemsJson = cursor.getString(actionItemsJsonColumnIdx);
                int actionItemsSize = ActionItemRef.parseJson(actionItemsJson).size();
                long dbActionItemCount = cursor.getLong(actionItemCountColumnIdx);
                // Only rewrite rows whose stored count disagrees with the parsed items.
                if(actionItemsSize != dbActionItemCount) {
                    ContentValues cv = new ContentValues();
                    cv.put(actionItemCountColumn, Integer.valueOf(actionItemsSize));
                    String table = documentTableName;
                    String whereClause2 = String.valueOf(documentIdColumn).concat("=?");
                    String[] whereArgs = new String[]{Long.toString(documentId)};
                    // The update runs while the query cursor on the same table is still open; only
                    // the count column changes, and the query's filter does not use it.
                    database.update(table, cv, whereClause2, whereArgs);
                }
            }

        } finally {
            // Closed in finally so the cursor is released even when parsing or an update throws.
            cursor.close();
        }
    }
}
