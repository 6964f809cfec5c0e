package com.google.android.apps.docs.discussion.model.offline;

import android.content.ContentValues;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.DocosTableBase;
import unnamed.FieldRef;
import unnamed.VersionedField;

/**
 * The discussions kept for offline use: one row per discussion, found by its server id or, before
 * the server has seen it, by its client id, holding the serialized discussion.
 */
public final class DiscussionTable extends DocosTableBase {

    /** The docos schema version the fields are defined at. */
    private static final int VERSION = 1;

    public DiscussionTable() {
    }

    @Override
    public final String getTableName() {
        return "Discussion";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    /** The row values of a discussion. */
    public static ContentValues toContentValues(String serverId, String clientId, String data) {
        ContentValues values = new ContentValues();
        values.put(Field.SERVER_ID.get().definition.name, serverId);
        values.put(Field.CLIENT_ID.get().definition.name, clientId);
        values.put(Field.DATA.get().definition.name, data);
        return values;
    }

    public enum Field implements FieldRef {
        SERVER_ID(new FieldDefinition.Builder("serverId", FieldDefinition.SqlType.TEXT).setIndexed()),
        CLIENT_ID(new FieldDefinition.Builder("clientId", FieldDefinition.SqlType.TEXT).setIndexed()),
        DATA(new FieldDefinition.Builder("data", FieldDefinition.SqlType.TEXT));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            field = new VersionedField.Builder(VERSION).addField(VERSION, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
