/*
 * Creates every table that TableSupplier lists in an in-memory SQLite database, then works with
 * the entry table directly. One test writes a row through ContentValuesSetter and round-trips a
 * DatabaseEntrySpec through its payload. It then finds the row again by its id column and through
 * a field's whereEquals clause. The other test checks that AND-joining an empty list of clauses
 * filters nothing out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.TableSupplier;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.Kind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's tables are created in SQLite from their field definitions, and an entry row written
 * through the table's fields is found again by its spec.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTablesTest {
    @Test
    public void entryRowIsFoundBySpec() {
        // A null path gives an in-memory database that lives only as long as this test, so each
        // test builds its own schema.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        for (TableSupplier supplier : TableSupplier.values()) {
            // All tables are created, not just the entry table, so every definition's create
            // statements must run without error.
            for (String statement : ((TableDefinition) supplier.get()).getCreateStatements()) {
                db.execSQL(statement);
            }
        }
        EntryTable table = EntryTable.INSTANCE;
        // The table name depends on the current version; the insert and both queries must use this
        // same name.
        String tableName = table.getTableName(table.getCurrentVersion());

        ContentValuesSetter row = new ContentValuesSetter();
        // Only account, title and kind are set; SQLite fills the other columns from their column
        // definitions.
        row.putLong(EntryTable.Field.ACCOUNT_ID, 1L);
        row.putString(EntryTable.Field.TITLE, "Quarterly report");
        row.putString(EntryTable.Field.KIND, Kind.DOCUMENT.kindString);
        // SQLite's insert returns -1 on failure and row ids start at 1, so a positive id means the
        // row was written.
        long sqlId = db.insert(tableName, null, row.values);
        assertTrue(sqlId > 0);

        AccountId account = new AccountId("someone@example.com");
        DatabaseEntrySpec written = new DatabaseEntrySpec(account, sqlId);
        // The spec rebuilt from its payload must equal the written one, so the sqlId survives the
        // round trip.
        DatabaseEntrySpec spec = DatabaseEntrySpec.fromPayload(account, written.getPayload());
        assertEquals(written, spec);

        Cursor cursor = db.query(tableName, null, table.getIdColumnName() + "=?",
                new String[] {Long.toString(spec.sqlId)}, null, null, null);
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals("Quarterly report", EntryTable.Field.TITLE.get().readString(cursor));
            // The kind is stored as its kindString and mapped back to the enum through
            // kindsByName.
            assertEquals(Kind.DOCUMENT, Kind.kindsByName.get(EntryTable.Field.KIND.get().readString(cursor)));
        } finally {
            cursor.close();
        }

        SqlWhereClause byTitle = EntryTable.Field.TITLE.get().whereEquals("Quarterly report");
        // The clause's expression and its parameters must be passed together, as the selection and
        // its bind arguments.
        Cursor found = db.query(tableName, new String[] {table.getIdColumnName()}, byTitle.expression,
                byTitle.parameters.toArray(new String[0]), null, null, null);
        try {
            assertTrue(found.moveToFirst());
            // Only the id column was projected, so column 0 holds the row's id.
            assertEquals(spec, new DatabaseEntrySpec(account, found.getLong(0)));
        } finally {
            found.close();
        }
    }

    @Test
    public void anAndOfNoClausesMatchesEveryRow() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        for (TableSupplier supplier : TableSupplier.values()) {
            for (String statement : ((TableDefinition) supplier.get()).getCreateStatements()) {
                db.execSQL(statement);
            }
        }
        String tableName = EntryTable.INSTANCE.getTableName(EntryTable.INSTANCE.getCurrentVersion());
        ContentValuesSetter row = new ContentValuesSetter();
        row.putLong(EntryTable.Field.ACCOUNT_ID, 1L);
        db.insert(tableName, null, row.values);

        // With one row inserted, the expression from joining no clauses must still count 1 row (1
        // row in, 1 counted).
        SqlWhereClause none = SqlWhereClause.Join.AND.joinAll(java.util.Collections.<SqlWhereClause>emptyList());
        assertEquals(1L, android.database.DatabaseUtils.queryNumEntries(db, tableName, none.expression));
    }
}
