/*
 * Declares the "Document" table as a singleton; its thirteen Field constants each build a
 * VersionedField once from a column definition added at version 29, and getFields returns them as
 * a fixed-size list in declaration order.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The file part of an entry that is not a folder: its size, content and sync state. Named "Document".
 */
public final class DocumentTable extends TitledItemBase {
    public static final DocumentTable INSTANCE = new DocumentTable();

    private DocumentTable() {
    }

    @Override
    public final String getTableName() {
        return "Document";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        HTML_URI(new FieldDefinition.Builder("htmlUri", FieldDefinition.SqlType.TEXT)),
        /**
         * Neither this column nor PDF_CONTENT_ID is indexed; ENTRY_ID below is this table's only
         * indexed column, so finding a document by its entry is the indexed path.
         */
        CONTENT_ID(new FieldDefinition.Builder("contentId", FieldDefinition.SqlType.INTEGER)),
        ENTRY_ID(new FieldDefinition.Builder("entryId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        QUOTA_BYTES_USED(new FieldDefinition.Builder("quotaBytesUsed", FieldDefinition.SqlType.INTEGER)),
        RELEVANCE_SYNCED(new FieldDefinition.Builder("relevanceSynced", FieldDefinition.SqlType.INTEGER)),
        SYNC_REASON(new FieldDefinition.Builder("syncReason", FieldDefinition.SqlType.INTEGER)),
        /**
         * The count and the JSON text are separate columns, so the count can be read without
         * parsing the JSON.
         */
        ACTION_ITEM_COUNT(new FieldDefinition.Builder("actionItemCount", FieldDefinition.SqlType.INTEGER)),
        ACTION_ITEMS_JSON(new FieldDefinition.Builder("actionItemsJson", FieldDefinition.SqlType.TEXT)),
        /**
         * SIZE and PENDING_UPLOAD_SIZE are INTEGER columns, which SQLite stores as values of up to
         * 64 bits, so sizes beyond the int range fit.
         */
        SIZE(new FieldDefinition.Builder("size", FieldDefinition.SqlType.INTEGER)),
        PENDING_UPLOAD_SIZE(new FieldDefinition.Builder("pendingUploadSize", FieldDefinition.SqlType.INTEGER)),
        DO_SYNC(new FieldDefinition.Builder("doSync", FieldDefinition.SqlType.INTEGER)),
        PDF_CONTENT_ID(new FieldDefinition.Builder("pdfContentId", FieldDefinition.SqlType.INTEGER)),
        MD5_CHECKSUM(new FieldDefinition.Builder("md5Checksum", FieldDefinition.SqlType.TEXT));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Reading INSTANCE forces the outer class to initialize first, so the version passed
            // to the builder is set before any constant exists.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
