package com.google.android.apps.docs.database.table;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.Arrays;
import java.util.Collection;

import unnamed.FieldRef;
import unnamed.TitledItemBase;
import unnamed.VersionedField;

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
        return Arrays.asList(Field.values());
    }

    public enum Field implements FieldRef {
        /** The row id of the account in the Account table. */
        ACCOUNT_ID(new FieldDefinition.Builder("accountId", FieldDefinition.SqlType.INTEGER).setIndexed()),
        /** The account's About resource as the server sent it (JSON). */
        CAPABILITY_CONTENT(new FieldDefinition.Builder("capabilityContent", FieldDefinition.SqlType.TEXT)),
        /** The account's list of installed apps as the server sent it (JSON). */
        APP_LIST_CONTENT(new FieldDefinition.Builder("appListContent", FieldDefinition.SqlType.TEXT)),
        /** When the content was fetched (ms). */
        LAST_UPDATED_DATE(new FieldDefinition.Builder("lastUpdatedDate", FieldDefinition.SqlType.INTEGER)),
        /** The largest change id of the About content. */
        LARGEST_CHANGE_ID(new FieldDefinition.Builder("largestChangeId", FieldDefinition.SqlType.INTEGER));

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
