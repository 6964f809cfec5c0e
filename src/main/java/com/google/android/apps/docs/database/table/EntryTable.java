/*
 * Declares the "Entry" table as a singleton with one Field constant per column, plus two static
 * helpers built on those columns. Each constant builds a VersionedField once, added at version 29,
 * and the legacy constant also passes a removal version to removeUntil, while versionedField still
 * exposes it. getResourceId reads two columns of a cursor row to give a server id or null, and
 * pinnedClause turns the pinned column into a where clause for queries.
 */
package com.google.android.apps.docs.database.table;

import android.database.Cursor;

import com.google.android.apps.docs.database.sql.SqlWhereClause;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The entries (files and folders) of all accounts, one row each, as the doc list shows them. Named "Entry".
 */
public final class EntryTable extends TitledItemBase {
    public static final EntryTable INSTANCE = new EntryTable();

    private EntryTable() {
    }

    @Override
    public final String getTableName() {
        return "Entry";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * Indexed, like ACCOUNT_ID, so rows can be found by server id or by account without
         * reading every row.
         */
        RESOURCE_ID(new FieldDefinition.Builder("resourceId", FieldDefinition.SqlType.TEXT).setIndexed()),
        KIND(new FieldDefinition.Builder("kind", FieldDefinition.SqlType.TEXT)),
        MIME_TYPE(new FieldDefinition.Builder("mimeType", FieldDefinition.SqlType.TEXT)),
        /**
         * Stored as INTEGER; pinnedClause below matches rows through whereBoolean(true) on this
         * column.
         */
        PINNED(new FieldDefinition.Builder("pinned", FieldDefinition.SqlType.INTEGER)),
        LAST_PINNED_STATE_CHANGE_TIME(new FieldDefinition.Builder("lastPinnedStateChangeTime", FieldDefinition.SqlType.INTEGER)),
        LAST_OFFLINE_CONTENT_UPDATE_TIME(new FieldDefinition.Builder("lastOfflineContentUpdateTime", FieldDefinition.SqlType.INTEGER)),
        NUMERIC_NORMALIZED_TITLE(new FieldDefinition.Builder("numericNormalizedTitle", FieldDefinition.SqlType.TEXT)),
        TITLE(new FieldDefinition.Builder("title", FieldDefinition.SqlType.TEXT)),
        USES_SHINY_CONTENT_MANAGER(new FieldDefinition.Builder("usesShinyContentManager", FieldDefinition.SqlType.INTEGER)),
        /**
         * getResourceId checks this flag before it reads RESOURCE_ID: a nonzero value makes it
         * return null, whatever RESOURCE_ID holds.
         */
        IS_LOCAL_ONLY(new FieldDefinition.Builder("isLocalOnly", FieldDefinition.SqlType.INTEGER)),
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        LOCAL_ID(new FieldDefinition.Builder("localId", FieldDefinition.SqlType.TEXT)),
        SUBSCRIBED(new FieldDefinition.Builder("subscribed", FieldDefinition.SqlType.INTEGER)),
        TEAM_DRIVE_ID(new FieldDefinition.Builder("teamDriveId", FieldDefinition.SqlType.TEXT)),
        /**
         * One of two columns here marked NOT NULL with a default of 0, so an insert that omits it
         * stores 0 rather than null; LAST_MODIFIED_TIME is the other.
         */
        SEQUENCE_NUMBER(new FieldDefinition.Builder("sequenceNumber", FieldDefinition.SqlType.INTEGER).setNotNull().setDefaultValue(0)),
        HAS_AUGMENTED_PERMISSIONS(new FieldDefinition.Builder("hasAugmentedPermissions", FieldDefinition.SqlType.INTEGER)),
        IS_PLACE_HOLDER(new FieldDefinition.Builder("isPlaceHolder", FieldDefinition.SqlType.INTEGER)),
        NEEDS_REFRESH(new FieldDefinition.Builder("needsRefresh", FieldDefinition.SqlType.INTEGER)),
        EXPORT_MIME_TYPE(new FieldDefinition.Builder("exportMimeType", FieldDefinition.SqlType.TEXT)),
        OWNER(new FieldDefinition.Builder("owner", FieldDefinition.SqlType.TEXT)),
        STARRED(new FieldDefinition.Builder("starred", FieldDefinition.SqlType.INTEGER)),
        SHARED(new FieldDefinition.Builder("shared", FieldDefinition.SqlType.INTEGER)),
        SHARED_WITH_ME_ACCOUNT_NAME(new FieldDefinition.Builder("sharedWithMeAccountName", FieldDefinition.SqlType.TEXT)),
        TRASHED(new FieldDefinition.Builder("trashed", FieldDefinition.SqlType.INTEGER)),
        DELETED_FOREVER(new FieldDefinition.Builder("deletedForever", FieldDefinition.SqlType.INTEGER)),
        /**
         * NOT NULL with a default of 0, so sorting by modified time never meets a null; a row with
         * no known time sorts as time 0.
         */
        LAST_MODIFIED_TIME(new FieldDefinition.Builder("lastModifiedTime", FieldDefinition.SqlType.INTEGER).setNotNull().setDefaultValue(0)),
        LAST_OPENED_TIME(new FieldDefinition.Builder("lastOpenedTime", FieldDefinition.SqlType.INTEGER)),
        PLUS_MEDIA_ATTRIBUTE(new FieldDefinition.Builder("plusMediaAttribute", FieldDefinition.SqlType.INTEGER)),
        FOLDER_COLOR(new FieldDefinition.Builder("folderColor", FieldDefinition.SqlType.TEXT)),
        RECENCY_TIME(new FieldDefinition.Builder("recencyTime", FieldDefinition.SqlType.INTEGER)),
        RECENCY_REASON(new FieldDefinition.Builder("recencyReason", FieldDefinition.SqlType.INTEGER)),
        IS_DOWNLOAD_RESTRICTED(new FieldDefinition.Builder("isDownloadRestricted", FieldDefinition.SqlType.INTEGER)),
        IS_MACHINE_ROOT(new FieldDefinition.Builder("isMachineRoot", FieldDefinition.SqlType.INTEGER)),
        IS_ARBITRARY_SYNC_FOLDER(new FieldDefinition.Builder("isArbitrarySyncFolder", FieldDefinition.SqlType.INTEGER)),
        /**
         * The capability flags are nullable INTEGER columns, so a row may hold 1, 0 or no value
         * for each one.
         */
        CAN_DOWNLOAD(new FieldDefinition.Builder("canDownload", FieldDefinition.SqlType.INTEGER)),
        CAN_ADD_CHILDREN(new FieldDefinition.Builder("canAddChildren", FieldDefinition.SqlType.INTEGER)),
        CAN_COPY(new FieldDefinition.Builder("canCopy", FieldDefinition.SqlType.INTEGER)),
        CAN_DELETE(new FieldDefinition.Builder("canDelete", FieldDefinition.SqlType.INTEGER)),
        CAN_LIST_CHIDREN(new FieldDefinition.Builder("canListChidren", FieldDefinition.SqlType.INTEGER)),
        CAN_MOVE_TEAM_DRIVE_ITEM(new FieldDefinition.Builder("canMoveTeamDriveItem", FieldDefinition.SqlType.INTEGER)),
        CAN_PRINT(new FieldDefinition.Builder("canPrint", FieldDefinition.SqlType.INTEGER)),
        CAN_READ_TEAM_DRIVE(new FieldDefinition.Builder("canReadTeamDrive", FieldDefinition.SqlType.INTEGER)),
        CAN_RENAME(new FieldDefinition.Builder("canRename", FieldDefinition.SqlType.INTEGER)),
        CAN_SHARE(new FieldDefinition.Builder("canShare", FieldDefinition.SqlType.INTEGER)),
        CAN_TRASH(new FieldDefinition.Builder("canTrash", FieldDefinition.SqlType.INTEGER)),
        CAN_EDIT(new FieldDefinition.Builder("canEdit", FieldDefinition.SqlType.INTEGER)),
        CREATION_TIME(new FieldDefinition.Builder("creationTime", FieldDefinition.SqlType.INTEGER)),
        MODIFIED_BY_ME_TIME(new FieldDefinition.Builder("modifiedByMeTime", FieldDefinition.SqlType.INTEGER)),
        SHARED_WITH_ME_TIME(new FieldDefinition.Builder("sharedWithMeTime", FieldDefinition.SqlType.INTEGER)),
        LAST_MODIFIER_ACCOUNT_ALIAS(new FieldDefinition.Builder("lastModifierAccountAlias", FieldDefinition.SqlType.TEXT)),
        LAST_MODIFIER_ACCOUNT_NAME(new FieldDefinition.Builder("lastModifierAccountName", FieldDefinition.SqlType.TEXT)),
        METADATA_ETAG(new FieldDefinition.Builder("metadataEtag", FieldDefinition.SqlType.TEXT)),
        IS_FROM_CHANGE_LOG_FEED(new FieldDefinition.Builder("isFromChangeLogFeed", FieldDefinition.SqlType.INTEGER)),
        CAN_COMMENT(new FieldDefinition.Builder("canComment", FieldDefinition.SqlType.INTEGER)),
        CAN_REMOVE_CHILDREN(new FieldDefinition.Builder("canRemoveChildren", FieldDefinition.SqlType.INTEGER)),
        THUMBNAIL_STATUS(new FieldDefinition.Builder("thumbnailStatus", FieldDefinition.SqlType.INTEGER)),
        VERSION_NUMBER(new FieldDefinition.Builder("versionNumber", FieldDefinition.SqlType.INTEGER)),
        CAN_SHARE_TO_ALL_USERS(new FieldDefinition.Builder("canShareToAllUsers", FieldDefinition.SqlType.INTEGER)),
        /**
         * This is the only constant built with the two-argument constructor; its column name stays
         * externalAppEntryMimeType, and 151 reaches removeUntil as 152.
         */
        __LEGACY_EXTERNAL_APP_ENTRY_MIME_TYPE(new FieldDefinition.Builder("externalAppEntryMimeType", FieldDefinition.SqlType.TEXT), 151);

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Reading INSTANCE here forces EntryTable to initialize first if it is not yet
            // initialized, so the current version is set before any constant is built.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        /** A legacy column: in the schema until the upgrade step of version 151 moves its values. */
        Field(FieldDefinition.Builder definition, int removedAfter) {
            // Starts the same way as the one-argument constructor, then calls
            // removeUntil(removedAfter + 1); for 151 that passes 152, one past the version the
            // caller gives.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition)
                .removeUntil(removedAfter + 1).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }

        /** The field at every version, also where it is no longer present. */
        public final VersionedField versionedField() {
            // Returns the same object as get; the two differ only in name.
            return field;
        }
    }

    /** The server resource id of the entry row the cursor stands on; null when it is local only. */
    public static String getResourceId(Cursor cursor) {
        // The result is a Long, so the flag may come back null; the next check treats null like 0.
        Long localOnly = Field.IS_LOCAL_ONLY.get().readLong(cursor);
        // Example: an isLocalOnly of 1 returns null at once, while 0 or null falls through and
        // returns whatever resourceId the row holds; the cursor must already stand on a row.
        if (localOnly != null && localOnly.longValue() != 0) {
            return null;
        }
        return Field.RESOURCE_ID.get().readString(cursor);
    }

    /** The entries that are pinned (kept available offline). */
    public static SqlWhereClause pinnedClause() {
        // Builds a new clause from PINNED on each call; nothing is cached.
        return Field.PINNED.get().whereBoolean(true);
    }
}
