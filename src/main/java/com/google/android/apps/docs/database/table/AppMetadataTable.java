package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * A table of the doc list database; its columns are the constants of Field. Named "AppMetadata".
 */
public final class AppMetadataTable extends TitledItemBase {
    public static final AppMetadataTable INSTANCE = new AppMetadataTable();

    private AppMetadataTable() {
    }

    @Override
    public final String getTableName() {
        return "AppMetadata";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    /** An app of an account: its id, its private directory and its default author (StoredAuthor). */
    public enum Field implements FieldRef {
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        APP_ID(new FieldDefinition.Builder("appId", FieldDefinition.SqlType.TEXT)),
        DIRECTORY(new FieldDefinition.Builder("directory", FieldDefinition.SqlType.TEXT)),
        DISPLAY_NAME(new FieldDefinition.Builder("displayName", FieldDefinition.SqlType.TEXT)),
        AVATAR_URL(new FieldDefinition.Builder("avatarUrl", FieldDefinition.SqlType.TEXT));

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
