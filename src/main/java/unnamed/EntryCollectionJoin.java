/*
 * Builds the SQL FROM fragment that inner-joins the entry table with the collection table,
 * matching the entry table's qualified id column against the collection table's entry-id column.
 */
package unnamed;

import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.database.table.EntryTable;

public final class EntryCollectionJoin {
    public static String buildJoinClause() {
        String entryTable = EntryTable.INSTANCE.getTableName();
        String collectionTable = CollectionTable.INSTANCE.getTableName();
        String entryIdColumn = EntryTable.INSTANCE.getQualifiedIdColumnName();
        String collectionTableName = CollectionTable.INSTANCE.getTableName();
        VersionedField entryIdField = CollectionTable.Field.ENTRY_ID.get();
        entryIdField.checkPresent();
        String entryIdName = entryIdField.definition.name;
        // Example: tables A and B, id column A.id and field entry_id give "A INNER JOIN B ON
        // (A.id=B.entry_id)"; the 20 is the combined length of the literal pieces, 12 + 5 + 1 + 1
        // + 1, used only to presize the builder.
        return new StringBuilder(((((String.valueOf(entryTable).length() + 20) + String.valueOf(collectionTable).length()) + String.valueOf(entryIdColumn).length()) + String.valueOf(collectionTableName).length()) + String.valueOf(entryIdName).length()).append(entryTable).append(" INNER JOIN ").append(collectionTable).append(" ON (").append(entryIdColumn).append("=").append(collectionTableName).append(".").append(entryIdName).append(")").toString();
    }
}
