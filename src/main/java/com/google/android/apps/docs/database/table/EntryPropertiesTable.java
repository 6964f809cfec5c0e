/*
 * Declares the "EntryProperties" table as a singleton whose rows are name/value pairs attached to
 * an entry; the entry id is indexed, and both name and value are stored as text.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Named properties of entries. Named "EntryProperties".
 */
public final class EntryPropertiesTable extends TitledItemBase {
    public static final EntryPropertiesTable INSTANCE = new EntryPropertiesTable();

    private EntryPropertiesTable() {
    }

    @Override
    public final String getTableName() {
        return "EntryProperties";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * Indexed so the properties of one entry can be fetched together; the name column carries
         * no setIndexed call.
         */
        ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        PROPERTY_NAME(new FieldDefinition.Builder("propertyName", FieldDefinition.SqlType.TEXT)),
        PROPERTY_VALUE(new FieldDefinition.Builder("propertyValue", FieldDefinition.SqlType.TEXT));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Uses the same version-29 builder as the other tables' columns.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
