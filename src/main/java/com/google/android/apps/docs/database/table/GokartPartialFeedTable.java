package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * Kept in the table list so the tables after it keep their positions; no column of it is used. Named "GokartPartialFeed".
 */
public final class GokartPartialFeedTable extends TitledItemBase {
    public static final GokartPartialFeedTable INSTANCE = new GokartPartialFeedTable();

    private GokartPartialFeedTable() {
    }

    @Override
    public final String getTableName() {
        return "GokartPartialFeed";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
