package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * Kept in the table list so the tables after it keep their positions; no column of it is used. Named "ExposedContent".
 */
public final class ExposedContentTable extends TitledItemBase {
    public static final ExposedContentTable INSTANCE = new ExposedContentTable();

    private ExposedContentTable() {
    }

    @Override
    public final String getTableName() {
        return "ExposedContent";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
