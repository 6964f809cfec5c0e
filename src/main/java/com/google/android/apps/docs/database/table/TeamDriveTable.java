/*
 * Defines the columns of the "TeamDrive" table, with each Field constant turned into a
 * VersionedField at the singleton's current version. Most columns are registered at version 29 and
 * are never removed. The two legacy columns use a second constructor that also ends them after
 * version 201. ENTRY_ID links each row to the Entry table through a foreign key with the CASCADE
 * action. getFields lists every constant, legacy ones included; versionedField and get return the
 * same object.
 */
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
    /**
     * Every Field constructor reads this singleton; its empty constructor never touches Field, so
     * the instance is assigned before any constant is built.
     */
    public static final TeamDriveTable INSTANCE = new TeamDriveTable();

    private TeamDriveTable() {
    }

    @Override
    public final String getTableName() {
        return "TeamDrive";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // Returns all the constants, the two legacy columns included, so the per-version view
        // inside each VersionedField decides whether a column belongs to a given schema.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * The permission and membership flags here and below are stored as INTEGER columns, the
         * way SQLite stores boolean values.
         */
        CAN_SHARE(new FieldDefinition.Builder("canShare", FieldDefinition.SqlType.INTEGER)),
        START_SYNC_SEQUENCE_NUMBER(new FieldDefinition.Builder("startSyncSequenceNumber", FieldDefinition.SqlType.INTEGER)),
        /**
         * The table's one indexed column, used to find the team drives of an account.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        TEAM_DRIVE_ID(new FieldDefinition.Builder("teamDriveId", FieldDefinition.SqlType.TEXT)),
        INVALIDATION_STATE(new FieldDefinition.Builder("invalidationState", FieldDefinition.SqlType.INTEGER)),
        NAME(new FieldDefinition.Builder("name", FieldDefinition.SqlType.TEXT)),
        LAST_ACCESSED_TIME(new FieldDefinition.Builder("lastAccessedTime", FieldDefinition.SqlType.INTEGER)),
        CAN_COMMENT(new FieldDefinition.Builder("canComment", FieldDefinition.SqlType.INTEGER)),
        CAN_EDIT(new FieldDefinition.Builder("canEdit", FieldDefinition.SqlType.INTEGER)),
        COLOR(new FieldDefinition.Builder("color", FieldDefinition.SqlType.TEXT)),
        BACKGROUND_IMAGE_ID(new FieldDefinition.Builder("backgroundImageId", FieldDefinition.SqlType.TEXT)),
        BACKGROUND_IMAGE_LINK(new FieldDefinition.Builder("backgroundImageLink", FieldDefinition.SqlType.TEXT)),
        THEME_ID(new FieldDefinition.Builder("themeId", FieldDefinition.SqlType.TEXT)),
        /**
         * A foreign key to EntryTable with the CASCADE action, which ties each team drive row to
         * its Entry row.
         */
        ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER)
            .setForeignKey(EntryTable.INSTANCE, "CASCADE")),
        LARGEST_CHANGE_ID(new FieldDefinition.Builder("largestChangeId", FieldDefinition.SqlType.INTEGER)),
        LAST_SYNC_TIME(new FieldDefinition.Builder("lastSyncTime", FieldDefinition.SqlType.INTEGER)),
        LAST_UPDATE_TIME(new FieldDefinition.Builder("lastUpdateTime", FieldDefinition.SqlType.INTEGER)),
        CAN_ADD_CHILDREN(new FieldDefinition.Builder("canAddChildren", FieldDefinition.SqlType.INTEGER)),
        CAN_CHANGE_TEAM_DRIVE_BACKGROUND(new FieldDefinition.Builder("canChangeTeamDriveBackground", FieldDefinition.SqlType.INTEGER)),
        CAN_COPY(new FieldDefinition.Builder("canCopy", FieldDefinition.SqlType.INTEGER)),
        CAN_DELETE_TEAM_DRIVE(new FieldDefinition.Builder("canDeleteTeamDrive", FieldDefinition.SqlType.INTEGER)),
        CAN_DOWNLOAD(new FieldDefinition.Builder("canDownload", FieldDefinition.SqlType.INTEGER)),
        CAN_LIST_CHILDREN(new FieldDefinition.Builder("canListChildren", FieldDefinition.SqlType.INTEGER)),
        CAN_MANAGE_MEMBERS(new FieldDefinition.Builder("canManageMembers", FieldDefinition.SqlType.INTEGER)),
        CAN_PRINT(new FieldDefinition.Builder("canPrint", FieldDefinition.SqlType.INTEGER)),
        CAN_READ_REVISIONS(new FieldDefinition.Builder("canReadRevisions", FieldDefinition.SqlType.INTEGER)),
        CAN_REMOVE_CHILDREN(new FieldDefinition.Builder("canRemoveChildren", FieldDefinition.SqlType.INTEGER)),
        CAN_RENAME(new FieldDefinition.Builder("canRename", FieldDefinition.SqlType.INTEGER)),
        CAN_RENAME_TEAM_DRIVE(new FieldDefinition.Builder("canRenameTeamDrive", FieldDefinition.SqlType.INTEGER)),
        CAN_SHARE_TO_ALL_USERS(new FieldDefinition.Builder("canShareToAllUsers", FieldDefinition.SqlType.INTEGER)),
        DOMAIN_USERS_ONLY(new FieldDefinition.Builder("domainUsersOnly", FieldDefinition.SqlType.INTEGER)),
        TEAM_MEMBERS_ONLY(new FieldDefinition.Builder("teamMembersOnly", FieldDefinition.SqlType.INTEGER)),
        /** The server's permissions summary (JSON text: memberCount, entryCount, ...). */
        PERMISSIONS_SUMMARY(new FieldDefinition.Builder("permissionsSummary", FieldDefinition.SqlType.TEXT)),
        /**
         * The 201 is the removedAfter argument, so the field builder is given removeUntil(202) by
         * the two-argument constructor.
         */
        __LEGACY_CAN_MANAGER_MEMBER_UPGRADES(new FieldDefinition.Builder("canManagerMemberUpgrades", FieldDefinition.SqlType.INTEGER), 201),
        __LEGACY_CAN_MANAGER_VISITORS(new FieldDefinition.Builder("canManagerVisitors", FieldDefinition.SqlType.INTEGER), 201);

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Used by every non-legacy column: added at version 29 with no removal, so the column
            // is present at the current version.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        /** A legacy column: in the schema until the upgrade step of version 201 moves its values. */
        Field(FieldDefinition.Builder definition, int removedAfter) {
            // The removal bound is one past the given version; for example, 201 becomes
            // removeUntil(202), and the column is then absent from later schemas.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition)
                .removeUntil(removedAfter + 1).build();
        }

        @Override
        public final VersionedField get() {
            // The same VersionedField that versionedField returns, built once in the constructor
            // and shared by every caller.
            return field;
        }

        /** The field at every version, also where it is no longer present. */
        public final VersionedField versionedField() {
            // Returns the same object as get, so the two accessors can be used interchangeably.
            return field;
        }
    }
}
