package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * Search queries whose results are kept. Named "CachedSearch".
 */
public final class CachedSearchTable extends TitledItemBase {
    public static final CachedSearchTable INSTANCE = new CachedSearchTable();

    private CachedSearchTable() {
    }

    @Override
    public final String getTableName() {
        return "CachedSearch";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
