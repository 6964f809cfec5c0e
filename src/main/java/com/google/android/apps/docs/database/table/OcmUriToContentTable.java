/*
 * Defines the four columns of the "OcmUriToContent" table. Each Field constant wraps its
 * definition in a VersionedField that is built from the singleton's current version. getFields
 * returns them in declaration order.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The content behind documents opened from other apps. Named "OcmUriToContent".
 */
public final class OcmUriToContentTable extends TitledItemBase {
    public static final OcmUriToContentTable INSTANCE = new OcmUriToContentTable();

    private OcmUriToContentTable() {
    }

    @Override
    public final String getTableName() {
        return "OcmUriToContent";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // The list order, URI, CONTENT_ID, HAS_UNSAVED_CHANGES and then IS_NEW_DOC, is the order
        // of the enum constants.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        URI(new FieldDefinition.Builder("uri", FieldDefinition.SqlType.TEXT)),
        CONTENT_ID(new FieldDefinition.Builder("contentId", FieldDefinition.SqlType.INTEGER)),
        /**
         * This flag and IS_NEW_DOC are stored as INTEGER columns, the way SQLite keeps boolean
         * values.
         */
        HAS_UNSAVED_CHANGES(new FieldDefinition.Builder("hasUnsavedChanges", FieldDefinition.SqlType.INTEGER)),
        IS_NEW_DOC(new FieldDefinition.Builder("isNewDoc", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // The constructor reads INSTANCE, which is assigned by the outer class's static setup,
            // and registers the column at version 29 with no removal.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
