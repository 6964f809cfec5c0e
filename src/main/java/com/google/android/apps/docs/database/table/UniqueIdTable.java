/*
 * Defines a table named UniqueId with a single integer column, nullHolder, and exposes it as one
 * shared instance. getFields lists every Field constant, so each added constant adds a column.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

public final class UniqueIdTable extends TitledItemBase {
    public static final UniqueIdTable INSTANCE = new UniqueIdTable();

    private UniqueIdTable() {
    }

    @Override
    public final String getTableName() {
        return "UniqueId";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * The builder starts from this table's current version and registers the column under 36.
         * This relies on INSTANCE being set already, which holds because UniqueIdTable's
         * initializer never touches Field.
         */
        NULL_HOLDER(new VersionedField.Builder(UniqueIdTable.INSTANCE.getCurrentVersion())
                .addField(36, new FieldDefinition.Builder("nullHolder", FieldDefinition.SqlType.INTEGER)));

        private VersionedField field;

        Field(VersionedField.Builder builder) {
            // The field is built once when the enum initializes, and get returns that same object
            // every time.
            field = builder.build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
