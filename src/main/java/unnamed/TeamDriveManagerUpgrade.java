/*
 * Revokes the share permission on team drive rows where both legacy manager permission columns are
 * 0. The three column names and the table name are resolved at schema version 201 in the static
 * initializer, which throws NullPointerException if any field is missing at that version. upgrade
 * runs the single prepared UPDATE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.TeamDriveTable;
import com.google.android.libraries.docs.time.Clocks;

public final class TeamDriveManagerUpgrade implements UpgradeStep {
    private static String canShareColumn;
    private static String legacyCanManagerMemberUpgradesColumn;
    private static String legacyCanManagerVisitorsColumn;
    private static String sqlClearLegacyManagerPermissions;

    public TeamDriveManagerUpgrade() {
    }

    static {
        FieldDefinition canShareDefinition = TeamDriveTable.Field.CAN_SHARE.get().fields.get(Integer.valueOf(201));
        if(canShareDefinition == null) {
            throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(201)}));
        } else {
            canShareColumn = canShareDefinition.name;
            // The legacy fields are reached through versionedField() but are resolved at the same
            // version 201.
            FieldDefinition legacyCanManagerMemberUpgradesDefinition = TeamDriveTable.Field.__LEGACY_CAN_MANAGER_MEMBER_UPGRADES.versionedField().fields.get(Integer.valueOf(201));
            if(legacyCanManagerMemberUpgradesDefinition == null) {
                throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(201)}));
            } else {
                legacyCanManagerMemberUpgradesColumn = legacyCanManagerMemberUpgradesDefinition.name;
                FieldDefinition legacyCanManagerVisitorsDefinition = TeamDriveTable.Field.__LEGACY_CAN_MANAGER_VISITORS.versionedField().fields.get(Integer.valueOf(201));
                if(legacyCanManagerVisitorsDefinition == null) {
                    throw new NullPointerException(Preconditions.format("Field not present in version %s", new Object[]{Integer.valueOf(201)}));
                } else {
                    legacyCanManagerVisitorsColumn = legacyCanManagerVisitorsDefinition.name;
                    String tableName = String.valueOf(TeamDriveTable.INSTANCE.getTableName(201));
                    // With an empty table name the prefix is just UPDATE followed by a space.
                    String updatePrefix = tableName.length() != 0?"UPDATE ".concat(tableName):new String("UPDATE ");
                    // Builds e.g. UPDATE t SET share = 0 WHERE v = 0 AND m = 0; 29 covers the
                    // fixed text. Rows where either legacy column is NULL or nonzero keep their
                    // share value, since NULL = 0 is not true.
                    sqlClearLegacyManagerPermissions = new StringBuilder(29 + String.valueOf(updatePrefix).length() + String.valueOf(canShareColumn).length() + String.valueOf(legacyCanManagerVisitorsColumn).length() + String.valueOf(legacyCanManagerMemberUpgradesColumn).length()).append(updatePrefix).append(" SET ").append(canShareColumn).append(" = 0 WHERE ").append(legacyCanManagerVisitorsColumn).append(" = 0 AND ").append(legacyCanManagerMemberUpgradesColumn).append(" = 0").toString();
                }
            }
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase database) {
        ElapsedTimer timer = new ElapsedTimer(Clocks.WALL);
        // A table or column missing from the actual database makes execSQL throw SQLException.
        database.execSQL(sqlClearLegacyManagerPermissions);
        Object[] logArgs = new Object[]{timer};
    }
}
