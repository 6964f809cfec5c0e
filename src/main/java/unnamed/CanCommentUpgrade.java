/*
 * Copies each entry row's edit permission into its comment permission with a single UPDATE. The
 * two column names come from the team drive field definitions at version 207, and the table name
 * comes from the entry table at that version. The statement text is built once in the static
 * initializer, which throws NullPointerException if either field is missing, and upgrade only runs
 * it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.TeamDriveTable;
import com.google.android.libraries.docs.time.Clocks;

public final class CanCommentUpgrade implements UpgradeStep {
    private static String canCommentColumn;
    private static String canEditColumn;
    private static String sqlUpdateCanComment;

    public CanCommentUpgrade() {
    }

    static {
        FieldDefinition canCommentDefinition = TeamDriveTable.Field.CAN_COMMENT.get().fields.get(Integer.valueOf(207));
        if(canCommentDefinition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(207)}));
        } else {
            canCommentColumn = canCommentDefinition.name;
            FieldDefinition canEditDefinition = TeamDriveTable.Field.CAN_EDIT.get().fields.get(Integer.valueOf(207));
            if(canEditDefinition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(207)}));
            } else {
                canEditColumn = canEditDefinition.name;
                String tableName = String.valueOf(EntryTable.INSTANCE.getTableName(207));
                // Builds e.g. UPDATE t SET comment = edit; the presize of 15 covers the fixed
                // text. With no WHERE clause every row is overwritten, including rows whose
                // comment value already matched.
                sqlUpdateCanComment = new StringBuilder(15 + String.valueOf(tableName).length() + String.valueOf(canCommentColumn).length() + String.valueOf(canEditColumn).length()).append("UPDATE ").append(tableName).append(" SET ").append(canCommentColumn).append(" = ").append(canEditColumn).toString();
            }
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        ElapsedTimer timer = new ElapsedTimer(Clocks.WALL);
        database.execSQL(sqlUpdateCanComment);
        Object[] logArgs = new Object[]{timer};
    }
}
