package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * Kept in the table list so the tables after it keep their positions; no column of it is used. Named "Jobset".
 */
public final class JobsetTable extends TitledItemBase {
    public static final JobsetTable INSTANCE = new JobsetTable();

    private JobsetTable() {
    }

    @Override
    public final String getTableName() {
        return "Jobset";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
