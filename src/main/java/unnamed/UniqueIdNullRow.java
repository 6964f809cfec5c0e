package unnamed;

import com.google.android.apps.docs.database.table.UniqueIdTable;

/**
 * A row of the UniqueId table holding only a null: saving it takes a fresh row id, which is the
 * unique number wanted, and the row can then be deleted.
 */
public final class UniqueIdNullRow extends AbstractJournalOperation<UniqueIdTable, DatabaseInstance> {

  public UniqueIdNullRow(DatabaseInstance database) {
    super(database, UniqueIdTable.INSTANCE, null);
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putNull(UniqueIdTable.Field.NULL_HOLDER);
  }
}
