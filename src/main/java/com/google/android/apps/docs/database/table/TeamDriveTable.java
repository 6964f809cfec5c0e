package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The shared drives of each account. Named "TeamDrive".
 */
public final class TeamDriveTable extends TitledItemBase {
    public static final TeamDriveTable INSTANCE = new TeamDriveTable();

    private TeamDriveTable() {
    }

    @Override
    public final String getTableName() {
        return "TeamDrive";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        CAN_SHARE(new FieldDefinition.Builder("canShare", FieldDefinition.SqlType.INTEGER)),
        START_SYNC_SEQUENCE_NUMBER(new FieldDefinition.Builder("startSyncSequenceNumber", FieldDefinition.SqlType.INTEGER)),
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        TEAM_DRIVE_ID(new FieldDefinition.Builder("teamDriveId", FieldDefinition.SqlType.TEXT)),
        INVALIDATION_STATE(new FieldDefinition.Builder("invalidationState", FieldDefinition.SqlType.INTEGER)),
        NAME(new FieldDefinition.Builder("name", FieldDefinition.SqlType.TEXT)),
        LAST_ACCESSED_TIME(new FieldDefinition.Builder("lastAccessedTime", FieldDefinition.SqlType.INTEGER)),
        CAN_COMMENT(new FieldDefinition.Builder("canComment", FieldDefinition.SqlType.INTEGER)),
        CAN_EDIT(new FieldDefinition.Builder("canEdit", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
