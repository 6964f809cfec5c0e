package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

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
        return Collections.emptyList();
    }
}
