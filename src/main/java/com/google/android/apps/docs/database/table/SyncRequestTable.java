/*
 * Defines the columns of the "SyncRequest" table through the Field enum. Each constant wraps its
 * column definition in a VersionedField built against the singleton's current version. getFields
 * returns all nine columns in declaration order, and the legacy entryId column is one of them.
 * Flags such as IS_IMPLICIT, IS_PAUSED_MANUALLY and IS_COMPLETED are INTEGER columns.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Pending requests to make entries available offline. Named "SyncRequest".
 */
public final class SyncRequestTable extends TitledItemBase {
    /**
     * The Field constructors read this singleton, and the private, empty constructor never touches
     * Field, so the instance exists before any constant is built.
     */
    public static final SyncRequestTable INSTANCE = new SyncRequestTable();

    private SyncRequestTable() {
    }

    @Override
    public final String getTableName() {
        return "SyncRequest";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // The list runs from ENTRY_SPEC_PAYLOAD through __LEGACY_ENTRY_ID, in the order the
        // constants are declared.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * The entry spec is stored as TEXT, so a request names its entry through a serialized
         * payload.
         */
        ENTRY_SPEC_PAYLOAD(new FieldDefinition.Builder("entrySpecPayload", FieldDefinition.SqlType.TEXT)),
        /**
         * Indexed so that the requests of one account can be looked up without a full scan.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        BATCH_NUMBER(new FieldDefinition.Builder("batchNumber", FieldDefinition.SqlType.INTEGER)),
        IS_IMPLICIT(new FieldDefinition.Builder("isImplicit", FieldDefinition.SqlType.INTEGER)),
        IS_PAUSED_MANUALLY(new FieldDefinition.Builder("isPausedManually", FieldDefinition.SqlType.INTEGER)),
        IS_COMPLETED(new FieldDefinition.Builder("isCompleted", FieldDefinition.SqlType.INTEGER)),
        /**
         * Stored as an INTEGER, whereas the journal table keeps a sync direction as TEXT.
         */
        SYNC_DIRECTION_IN_BATCH(new FieldDefinition.Builder("syncDirectionInBatch", FieldDefinition.SqlType.INTEGER)),
        REQUEST_TIME(new FieldDefinition.Builder("requestTime", FieldDefinition.SqlType.INTEGER)),
        /** The Entry row of requests made before entry specs were stored as payloads. */
        __LEGACY_ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Each of the nine columns is added at version 29 with no removal step, so all of them
            // are present at the current version.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
