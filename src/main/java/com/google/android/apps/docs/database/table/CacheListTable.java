package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * A table of the doc list database; its columns are the constants of Field. Named "CacheList".
 */
public final class CacheListTable extends TitledItemBase {
    public static final CacheListTable INSTANCE = new CacheListTable();

    private CacheListTable() {
    }

    @Override
    public final String getTableName() {
        return "CacheList";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    /** One file of an app cache: the AppCache row it belongs to and its local path (StoredFileRecord). */
    public enum Field implements FieldRef {
        APP_CACHE_ID(new FieldDefinition.Builder("appCacheId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        FILE_PATH(new FieldDefinition.Builder("filePath", FieldDefinition.SqlType.TEXT));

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
