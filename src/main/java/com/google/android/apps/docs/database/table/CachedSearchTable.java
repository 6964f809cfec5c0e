/*
 * Declares the "CachedSearch" table as a singleton; getFields hands callers the four Field
 * constants, and each constant builds its VersionedField once from a column definition added at
 * schema version 29.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Search queries whose results are kept. Named "CachedSearch".
 */
public final class CachedSearchTable extends TitledItemBase {
    public static final CachedSearchTable INSTANCE = new CachedSearchTable();

    private CachedSearchTable() {
    }

    @Override
    public final String getTableName() {
        return "CachedSearch";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    /** The account, the query, when it was made, and how far its results are fetched. */
    public enum Field implements FieldRef {
        /**
         * Indexed, so the searches of one account can be found without reading every row; the
         * other three columns carry no setIndexed call.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        QUERY(new FieldDefinition.Builder("query", FieldDefinition.SqlType.TEXT)),
        CREATION_TIME(new FieldDefinition.Builder("creationTime", FieldDefinition.SqlType.INTEGER)),
        COMPLETION_STATE(new FieldDefinition.Builder("completionState", FieldDefinition.SqlType.TEXT));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Reading INSTANCE here initializes the outer class first if it is not yet
            // initialized, so its current version is known before any constant is built.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
