/*
 * Declares the "ContainsId" table as a singleton whose rows link a folder to an entry it holds,
 * through two indexed integer columns.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Which entries each folder contains. Named "ContainsId".
 */
public final class ContainsIdTable extends TitledItemBase {
    public static final ContainsIdTable INSTANCE = new ContainsIdTable();

    private ContainsIdTable() {
    }

    @Override
    public final String getTableName() {
        return "ContainsId";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * Both columns are indexed, so lookups work from either side: the children of a folder by
         * collection id, or the folders that hold an entry by entry id.
         */
        COLLECTION_ID(new FieldDefinition.Builder("collectionId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER).setIndexed());

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Built at enum initialization, so each column's versioning is fixed once for the
            // whole process.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
