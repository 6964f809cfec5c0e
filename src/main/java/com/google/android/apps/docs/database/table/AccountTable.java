package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The accounts known to the app, one row each; other tables refer to an account by its row id. Named "Account".
 */
public final class AccountTable extends TitledItemBase {
    public static final AccountTable INSTANCE = new AccountTable();

    private AccountTable() {
    }

    @Override
    public final String getTableName() {
        return "Account";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        ACCOUNT_HOLDER_NAME(new FieldDefinition.Builder("accountHolderName", FieldDefinition.SqlType.TEXT)),
        FORCE_FULL_SYNC(new FieldDefinition.Builder("forceFullSync", FieldDefinition.SqlType.INTEGER)),
        /** When the last full metadata sync ended (ms), or null. */
        LAST_SYNC_TIME(new FieldDefinition.Builder("lastSyncTime", FieldDefinition.SqlType.INTEGER)),
        SYNC_IN_PROGRESS(new FieldDefinition.Builder("syncInProgress", FieldDefinition.SqlType.INTEGER)),
        /** When the running full sync started (ms), or null. */
        SYNC_START_TIME(new FieldDefinition.Builder("syncStartTime", FieldDefinition.SqlType.INTEGER)),
        /** The largest change id the account's change feeds have been read up to. */
        LARGEST_CHANGESTAMP(new FieldDefinition.Builder("largestChangestamp", FieldDefinition.SqlType.INTEGER)),
        /** The entry sequence number when the last full sync ended. */
        LAST_SYNC_CHANGESTAMP(new FieldDefinition.Builder("lastSyncChangestamp", FieldDefinition.SqlType.INTEGER)),
        /** How far back (ms) the folder feed has been read, or null when it was read in full. */
        FOLDERS_CLIP_TIME(new FieldDefinition.Builder("foldersClipTime", FieldDefinition.SqlType.INTEGER)),
        /** How far back (ms) the file feed has been read, or null when it was read in full. */
        FILES_CLIP_TIME(new FieldDefinition.Builder("filesClipTime", FieldDefinition.SqlType.INTEGER)),
        /** The feature flag values the last sync was made with, as a JSON object of booleans. */
        FLAG_VALUES(new FieldDefinition.Builder("flagValues", FieldDefinition.SqlType.TEXT));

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
