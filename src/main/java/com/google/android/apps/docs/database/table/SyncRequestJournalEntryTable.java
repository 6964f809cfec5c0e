/*
 * Defines the columns of the "SyncRequestJournalEntry" table, and each Field constant becomes a
 * VersionedField built at the singleton's current version. getFields lists all five columns in
 * declaration order, and that includes the deprecated entryId column, which stays in the schema.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * A record of finished offline-sync requests. Named "SyncRequestJournalEntry".
 */
public final class SyncRequestJournalEntryTable extends TitledItemBase {
    /**
     * The Field constants read this instance while the enum is being set up; the empty constructor
     * never touches Field, so the instance is assigned first.
     */
    public static final SyncRequestJournalEntryTable INSTANCE = new SyncRequestJournalEntryTable();

    private SyncRequestJournalEntryTable() {
    }

    @Override
    public final String getTableName() {
        return "SyncRequestJournalEntry";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // The deprecated column is listed last, after IS_IMPLICIT.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * The entry spec is kept as TEXT, so it is stored as a serialized payload rather than as a
         * row reference.
         */
        ENTRY_SPEC_PAYLOAD(new FieldDefinition.Builder("entrySpecPayload", FieldDefinition.SqlType.TEXT)),
        /**
         * Indexed so that an account's journal entries can be queried by index.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        SYNC_DIRECTION(new FieldDefinition.Builder("syncDirection", FieldDefinition.SqlType.TEXT)),
        IS_IMPLICIT(new FieldDefinition.Builder("isImplicit", FieldDefinition.SqlType.INTEGER)),
        /** The Entry row of journal entries written before entry specs were stored as payloads. */
        __DEPRECATED_ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Every column, the deprecated one included, is added at version 29 and has no removal
            // step.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
