/*
 * Defines the columns of the "PendingOperation" table. Each Field constant builds a VersionedField
 * from its definition and the singleton's current version. getFields returns the five columns in
 * declaration order.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Operations done offline and not yet sent to the server. Named "PendingOperation".
 */
public final class PendingOperationTable extends TitledItemBase {
    /**
     * Read by every Field constructor; the private, empty constructor ensures that this is the
     * only instance.
     */
    public static final PendingOperationTable INSTANCE = new PendingOperationTable();

    private PendingOperationTable() {
    }

    @Override
    public final String getTableName() {
        return "PendingOperation";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // The list holds ACCOUNT_ID, PAYLOAD, TIMESTAMP, RETRY_COUNT and HAD_UNRECOVERABLE_ERROR,
        // in that order.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * The one indexed column, so that the operations of a single account can be selected by
         * index.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        PAYLOAD(new FieldDefinition.Builder("payload", FieldDefinition.SqlType.TEXT)),
        TIMESTAMP(new FieldDefinition.Builder("timestamp", FieldDefinition.SqlType.INTEGER)),
        RETRY_COUNT(new FieldDefinition.Builder("retryCount", FieldDefinition.SqlType.INTEGER)),
        HAD_UNRECOVERABLE_ERROR(new FieldDefinition.Builder("hadUnrecoverableError", FieldDefinition.SqlType.TEXT));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Each column is registered at version 29 and is never removed.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
