package com.google.android.apps.docs.database.table;

import java.util.Collection;
import java.util.Collections;

import unnamed.FieldRef;
import unnamed.TitledItemBase;

/**
 * Kept in the table list so the tables after it keep their positions; no column of it is used. Named "Acl".
 */
public final class AclTable extends TitledItemBase {
    public static final AclTable INSTANCE = new AclTable();

    private AclTable() {
    }

    @Override
    public final String getTableName() {
        return "Acl";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Collections.emptyList();
    }
}
