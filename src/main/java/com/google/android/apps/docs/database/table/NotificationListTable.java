/*
 * Defines the columns of the "NotificationList" table through the Field enum. Each constant wraps
 * its definition in a VersionedField that is built against the singleton's current version.
 * getFields lists them in declaration order.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The notifications of each account. Named "NotificationList".
 */
public final class NotificationListTable extends TitledItemBase {
    /**
     * The Field constructors read this instance, so it must be assigned before Field is first
     * used; the empty constructor keeps that order safe.
     */
    public static final NotificationListTable INSTANCE = new NotificationListTable();

    private NotificationListTable() {
    }

    @Override
    public final String getTableName() {
        return "NotificationList";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // The list follows declaration order: ACCOUNT_ID first and PAYLOAD last.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * This column is the only indexed one in the table, which lets the rows of one account be
         * looked up without a full scan.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        TYPE(new FieldDefinition.Builder("type", FieldDefinition.SqlType.INTEGER)),
        LOCAL_ID(new FieldDefinition.Builder("localId", FieldDefinition.SqlType.TEXT)),
        STATE(new FieldDefinition.Builder("state", FieldDefinition.SqlType.INTEGER)),
        TIMESTAMP(new FieldDefinition.Builder("timestamp", FieldDefinition.SqlType.INTEGER)),
        PAYLOAD(new FieldDefinition.Builder("payload", FieldDefinition.SqlType.TEXT));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Each column is registered at version 29 and has no removal step.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
