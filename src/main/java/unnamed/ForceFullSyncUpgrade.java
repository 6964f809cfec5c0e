/*
 * Sets the force-full-sync flag on every account row when the team drive table, as of version 209,
 * holds at least one row. The static initializer builds a COUNT query and an UPDATE of the account
 * table with no filter. upgrade runs the count, then runs the update only if the count is
 * positive, closing the cursor either way.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.AccountTable;
import com.google.android.apps.docs.database.table.TeamDriveTable;
import com.google.android.libraries.docs.time.Clocks;

public final class ForceFullSyncUpgrade implements UpgradeStep {
    /**
     * This field initializer runs before the static block, which appends the table name to the
     * prefix.
     */
    private static String teamDriveCountSql = "SELECT COUNT(*) FROM ";
    private static String sqlForceFullSync;

    public ForceFullSyncUpgrade() {
    }

    static {
        String tableName = String.valueOf(TeamDriveTable.INSTANCE.getTableName(209));
        if(tableName.length() != 0) {
            teamDriveCountSql = teamDriveCountSql.concat(tableName);
        } else {
            new String(teamDriveCountSql);
        }

        tableName = AccountTable.INSTANCE.getTableName(209);
        FieldDefinition column = AccountTable.Field.FORCE_FULL_SYNC.get().fields.get(Integer.valueOf(209));
        if(column == null) {
            throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(209)}));
        } else {
            // Builds e.g. UPDATE a SET flag = 1; 16 covers the fixed text. With no WHERE clause
            // every account row is flagged.
            sqlForceFullSync = new StringBuilder(16 + String.valueOf(tableName).length() + String.valueOf(column.name).length()).append("UPDATE ").append(tableName).append(" SET ").append(column.name).append(" = 1").toString();
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        ElapsedTimer timer = new ElapsedTimer(Clocks.WALL);
        Cursor cursor = null;

        try {
            // A full sync is only forced when there are team drives stored.
            cursor = database.rawQuery(teamDriveCountSql, (String[])null);
            // COUNT(*) returns one row and its value is read from column 0; e.g. 2 team drives
            // runs the update, while 0 leaves the accounts unchanged.
            if(cursor.moveToFirst() && cursor.getInt(0) > 0) {
                database.execSQL(sqlForceFullSync);
            }
        } finally {
            // Closed in finally so the cursor is released even if the query or the update throws.
            if(cursor != null) {
                cursor.close();
            }

        }

        Object[] logArgs = new Object[]{timer};
    }
}
