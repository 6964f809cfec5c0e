/*
 * Declares the "Collection" table as a singleton with one column, the indexed id of the entry that
 * the row marks as a folder.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The folder part of an entry that is a folder. Named "Collection".
 */
public final class CollectionTable extends TitledItemBase {
    public static final CollectionTable INSTANCE = new CollectionTable();

    private CollectionTable() {
    }

    @Override
    public final String getTableName() {
        return "Collection";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * The row carries only this id, so it is indexed to find a folder's row from its entry;
         * like the others, the column is added at version 29.
         */
        ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER).setIndexed());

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
