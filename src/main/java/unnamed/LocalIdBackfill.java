/*
 * Gives every entry row whose local id is NULL a value from LocalSpec.generate. The entry table,
 * id column and local id column are resolved at version 206 in the static initializer, which
 * throws NullPointerException if the local id field is missing then. upgrade reads all affected
 * row ids into a list and closes the cursor, then updates each row by its id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.libraries.docs.time.Clocks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocalIdBackfill implements UpgradeStep {
    private static String entryTableName;
    private static String entryIdColumn;
    private static String localIdColumn;
    private static String selectUnsetLocalIdSql;

    public LocalIdBackfill() {
    }

    static {
        entryTableName = EntryTable.INSTANCE.getTableName(206);
        entryIdColumn = EntryTable.INSTANCE.getIdColumnName();
        FieldDefinition idDefinition = EntryTable.Field.LOCAL_ID.get().fields.get(Integer.valueOf(206));
        if(idDefinition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(206)}));
        } else {
            localIdColumn = idDefinition.name;
            // Builds e.g. SELECT id FROM t WHERE local IS NULL; 28 covers the fixed text.
            selectUnsetLocalIdSql = new StringBuilder(28 + String.valueOf(entryIdColumn).length() + String.valueOf(entryTableName).length() + String.valueOf(localIdColumn).length()).append("SELECT ").append(entryIdColumn).append(" FROM ").append(entryTableName).append(" WHERE ").append(localIdColumn).append(" IS NULL").toString();
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        ElapsedTimer timer = new ElapsedTimer(Clocks.WALL);
        // Ids are collected in full before any update, because each update clears the very
        // condition the query selects on.
        List<Long> entryIds = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(selectUnsetLocalIdSql, (String[])null);
            int entryIdColumnIdx = cursor.getColumnIndex(entryIdColumn);

            while(cursor.moveToNext()) {
                entryIds.add(Long.valueOf(cursor.getLong(entryIdColumnIdx)));
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        Iterator<Long> iterator = entryIds.iterator();

        while(iterator.hasNext()) {
            long entryId = iterator.next().longValue();
            ContentValues values = new ContentValues();
            // generate is called once per row, so each row gets the result of its own call.
            values.put(localIdColumn, LocalSpec.generate().localId);
            String tableExpression = entryTableName;
            String whereClause = String.valueOf(entryIdColumn).concat("=?");
            String[] whereArgs = new String[]{Long.toString(entryId)};
            // Each row is updated by its primary key; an id that matches no row changes nothing.
            database.update(tableExpression, values, whereClause, whereArgs);
        }

        Object[] logArgs = new Object[]{timer};
    }
}
