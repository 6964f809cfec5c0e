package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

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
        return Collections.emptyList();
    }
}
