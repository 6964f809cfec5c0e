/*
 * Defines the columns of the "PartialFeed" table, and each Field constant becomes a VersionedField
 * against the singleton's current version. getFields exposes all seven columns in declaration
 * order. Rows carry an account id, an optional team drive id, two URIs, a clip time, a cached
 * search id and a page count.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Where an interrupted feed sync continues. Named "PartialFeed".
 */
public final class PartialFeedTable extends TitledItemBase {
    /**
     * The Field constructors read this singleton, and nothing in its empty constructor reaches
     * Field, so it is set before any constant needs it.
     */
    public static final PartialFeedTable INSTANCE = new PartialFeedTable();

    private PartialFeedTable() {
    }

    @Override
    public final String getTableName() {
        return "PartialFeed";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // The list runs from ACCOUNT_ID to NUM_PAGES_RETRIEVED, following the order of the enum
        // constants.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /**
         * Indexed so the rows of a given account can be found quickly.
         */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        TEAM_DRIVE_ID(new FieldDefinition.Builder("teamDriveId", FieldDefinition.SqlType.TEXT)),
        INITIAL_URI(new FieldDefinition.Builder("initialUri", FieldDefinition.SqlType.TEXT)),
        NEXT_URI(new FieldDefinition.Builder("nextUri", FieldDefinition.SqlType.TEXT)),
        CLIP_TIME(new FieldDefinition.Builder("clipTime", FieldDefinition.SqlType.INTEGER)),
        CACHED_SEARCH_ID(new FieldDefinition.Builder("cachedSearchId", FieldDefinition.SqlType.INTEGER)),
        NUM_PAGES_RETRIEVED(new FieldDefinition.Builder("numPagesRetrieved", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Each column is added at version 29 with no removal step, so all seven columns exist
            // at the current version.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
