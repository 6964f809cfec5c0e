/*
 * Declares the "CachedSearchResult" table as a singleton whose columns come from its Field enum;
 * each result row pairs an entry's resource id, which is indexed for lookup, with the id of the
 * search it belongs to.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The kept results of searches. Named "CachedSearchResult".
 */
public final class CachedSearchResultTable extends TitledItemBase {
    public static final CachedSearchResultTable INSTANCE = new CachedSearchResultTable();

    private CachedSearchResultTable() {
    }

    @Override
    public final String getTableName() {
        return "CachedSearchResult";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    /**
     * Each constant wraps a VersionedField built once, in its constructor, from the column's
     * definition added at version 29; getFields lists the constants in declaration order.
     */
    public enum Field implements FieldRef {
        RESOURCE_ID(new FieldDefinition.Builder("resourceId", FieldDefinition.SqlType.TEXT).setIndexed()),
        CACHED_SEARCH_ID(new FieldDefinition.Builder("cachedSearchId", FieldDefinition.SqlType.INTEGER));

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
