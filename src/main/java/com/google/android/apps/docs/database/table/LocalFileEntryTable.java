package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * Kept in the table list so the tables after it keep their positions; no column of it is used. Named "LocalFileEntry".
 */
public final class LocalFileEntryTable extends TitledItemBase {
    public static final LocalFileEntryTable INSTANCE = new LocalFileEntryTable();

    private LocalFileEntryTable() {
    }

    @Override
    public final String getTableName() {
        return "LocalFileEntry";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
