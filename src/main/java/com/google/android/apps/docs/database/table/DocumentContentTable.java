/*
 * Declares the "DocumentContent" table as a singleton with sixteen columns; each is a Field
 * constant whose VersionedField is built once from a definition added at version 29. A row holds a
 * local content copy's file path and type, its encryption settings, its checksum and version, and
 * its times.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The local copies of documents' content. Named "DocumentContent".
 */
public final class DocumentContentTable extends TitledItemBase {
    public static final DocumentContentTable INSTANCE = new DocumentContentTable();

    private DocumentContentTable() {
    }

    @Override
    public final String getTableName() {
        return "DocumentContent";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        CONTENT_TYPE(new FieldDefinition.Builder("contentType", FieldDefinition.SqlType.TEXT)),
        OWNED_FILE_PATH(new FieldDefinition.Builder("ownedFilePath", FieldDefinition.SqlType.TEXT)),
        SERVER_SIDE_LAST_MODIFIED_TIME(new FieldDefinition.Builder("serverSideLastModifiedTime", FieldDefinition.SqlType.INTEGER)),
        /**
         * Stored as INTEGER, as are the other yes/no columns of this table.
         */
        IS_DIRTY(new FieldDefinition.Builder("isDirty", FieldDefinition.SqlType.INTEGER)),
        /**
         * Like PARENT_CONTENT_ID, an integer column without setIndexed; no column of this table is
         * marked indexed.
         */
        REFERENCED_CONTENT_ID(new FieldDefinition.Builder("referencedContentId", FieldDefinition.SqlType.INTEGER)),
        IS_SEPARATELY_MANAGED(new FieldDefinition.Builder("isSeparatelyManaged", FieldDefinition.SqlType.INTEGER)),
        REFERENCED_FONT_FAMILIES(new FieldDefinition.Builder("referencedFontFamilies", FieldDefinition.SqlType.TEXT)),
        // The key that encrypts the owned file (Base64), its cipher transformation and MAC key.
        ENCRYPTION_KEY(new FieldDefinition.Builder("encryptionKey", FieldDefinition.SqlType.TEXT)),
        ENCRYPTION_ALGORITHM(new FieldDefinition.Builder("encryptionAlgorithm", FieldDefinition.SqlType.TEXT)),
        MAC_KEY(new FieldDefinition.Builder("macKey", FieldDefinition.SqlType.TEXT)),
        /**
         * The content's server id, stored as TEXT like the Entry table's resourceId, but not
         * indexed here.
         */
        RESOURCE_ID(new FieldDefinition.Builder("resourceId", FieldDefinition.SqlType.TEXT)),
        MD5_CHECKSUM(new FieldDefinition.Builder("md5Checksum", FieldDefinition.SqlType.TEXT)),
        PARENT_CONTENT_ID(new FieldDefinition.Builder("parentContentId", FieldDefinition.SqlType.INTEGER)),
        DOCUMENT_VERSION(new FieldDefinition.Builder("documentVersion", FieldDefinition.SqlType.INTEGER)),
        LAST_MODIFIED_TIME(new FieldDefinition.Builder("lastModifiedTime", FieldDefinition.SqlType.INTEGER)),
        /**
         * The times here are plain INTEGER columns; unlike the Entry table's lastModifiedTime,
         * neither has a NOT NULL rule or a default.
         */
        LAST_OPENED_TIME(new FieldDefinition.Builder("lastOpenedTime", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Built once per constant at enum initialization; get returns this same object on
            // every call.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
