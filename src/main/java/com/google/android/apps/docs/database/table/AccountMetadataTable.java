package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * A table of the doc list database; its columns are the constants of Field. Named "AccountMetadata".
 */
public final class AccountMetadataTable extends TitledItemBase {
    public static final AccountMetadataTable INSTANCE = new AccountMetadataTable();

    private AccountMetadataTable() {
    }

    @Override
    public final String getTableName() {
        return "AccountMetadata";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
