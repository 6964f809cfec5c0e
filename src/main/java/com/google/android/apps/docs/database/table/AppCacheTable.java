package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * A table of the doc list database; its columns are the constants of Field. Named "AppCache".
 */
public final class AppCacheTable extends TitledItemBase {
    public static final AppCacheTable INSTANCE = new AppCacheTable();

    private AppCacheTable() {
    }

    @Override
    public final String getTableName() {
        return "AppCache";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    /** One app cache (a downloaded version of a manifest's files): its version and keys (StoredFile). */
    public enum Field implements FieldRef {
        VERSION(new FieldDefinition.Builder("version", FieldDefinition.SqlType.TEXT)),
        CACHE_KEY(new FieldDefinition.Builder("cacheKey", FieldDefinition.SqlType.TEXT)),
        ROUTING_KEY(new FieldDefinition.Builder("routingKey", FieldDefinition.SqlType.TEXT)),
        THROWAWAY_CACHE_ID(new FieldDefinition.Builder("throwawayCacheId", FieldDefinition.SqlType.INTEGER));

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
