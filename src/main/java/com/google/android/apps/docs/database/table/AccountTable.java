package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

/**
 * The accounts known to the app, one row each; other tables refer to an account by its row id. Named "Account".
 */
public final class AccountTable extends TitledItemBase {
    public static final AccountTable INSTANCE = new AccountTable();

    private AccountTable() {
    }

    @Override
    public final String getTableName() {
        return "Account";
    }

    @Override
    public final Collection<? extends FieldRef> getFields() {
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        ACCOUNT_HOLDER_NAME(new FieldDefinition.Builder("accountHolderName", FieldDefinition.SqlType.TEXT)),
        FORCE_FULL_SYNC(new FieldDefinition.Builder("forceFullSync", FieldDefinition.SqlType.INTEGER));

        private final VersionedField field;

        Field(FieldDefinition.Builder definition) {
            field = new VersionedField.Builder(INSTANCE.getCurrentVersion()).addField(29, definition).build();
        }

        @Override
        public final VersionedField get() {
            return field;
        }
    }
}
