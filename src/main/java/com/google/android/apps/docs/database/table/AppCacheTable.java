package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * A table of the doc list database; its columns are the constants of Field. Named "AppCache".
 */
public final class AppCacheTable extends TitledItemBase {
    public static final AppCacheTable INSTANCE = new AppCacheTable();

    private AppCacheTable() {
    }

    @Override
    public final String getTableName() {
        return "AppCache";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
