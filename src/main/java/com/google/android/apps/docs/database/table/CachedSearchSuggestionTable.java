package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * A table of the doc list database; its columns are the constants of Field. Named "CachedSearchSuggestion".
 */
public final class CachedSearchSuggestionTable extends TitledItemBase {
    public static final CachedSearchSuggestionTable INSTANCE = new CachedSearchSuggestionTable();

    private CachedSearchSuggestionTable() {
    }

    @Override
    public final String getTableName() {
        return "CachedSearchSuggestion";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
