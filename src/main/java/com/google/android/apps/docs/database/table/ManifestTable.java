/*
 * Defines the columns of the "Manifest" table, with one Field constant for each column. Each
 * constant turns its column definition into a VersionedField when the enum is first used.
 * getFields hands all of them out in declaration order. Each constant reads INSTANCE while it is
 * being built, so the singleton has to exist by then.
 */
package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * Offline application manifests. Named "Manifest".
 */
public final class ManifestTable extends TitledItemBase {
    /**
     * The private constructor is empty and never touches Field, so this singleton is already
     * assigned when the Field constants ask it for its current version.
     */
    public static final ManifestTable INSTANCE = new ManifestTable();

    private ManifestTable() {
    }

    @Override
    public final String getTableName() {
        return "Manifest";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        // Each call builds a fixed-size list over a new values() array, from APP_NAME through
        // IS_FAST_TRACK, in declaration order.
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        APP_NAME(new FieldDefinition.Builder("appName", FieldDefinition.SqlType.TEXT)),
        JOBSET_NAME(new FieldDefinition.Builder("jobsetName", FieldDefinition.SqlType.TEXT)),
        ETAG(new FieldDefinition.Builder("etag", FieldDefinition.SqlType.TEXT)),
        LOCALE(new FieldDefinition.Builder("locale", FieldDefinition.SqlType.TEXT)),
        APP_CACHE_ID(new FieldDefinition.Builder("appCacheId", FieldDefinition.SqlType.INTEGER)),
        REFRESH_TIME(new FieldDefinition.Builder("refreshTime", FieldDefinition.SqlType.INTEGER)),
        IS_CACHE_OBSOLETE(new FieldDefinition.Builder("isCacheObsolete", FieldDefinition.SqlType.INTEGER)),
        ACCOUNT(new FieldDefinition.Builder("account", FieldDefinition.SqlType.TEXT)),
        IS_FAST_TRACK(new FieldDefinition.Builder("isFastTrack", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            // Each column is registered with addField at version 29 and gets no removal step, so
            // it stays in the schema at every later version.
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
