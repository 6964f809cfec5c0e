package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.EntryPropertiesTable;

import java.util.Locale;

/**
 * A set of entry property values to be inserted or updated in the database.
 */
public final class EntryProperty extends AbstractJournalOperation<EntryPropertiesTable, AccountDatabase> {

  public final long entryId;
  public final String propertyName;
  public String propertyValue;

  /**
   * @param entryId database id of the entry that this property belongs to
   * @param propertyName property name
   * @param propertyValue property value
   */
  public EntryProperty(AccountDatabase db, long entryId, String propertyName,
                String propertyValue) {
    super(db, EntryPropertiesTable.INSTANCE, null);
    // Entry ids must be zero or more; name and value must be non-null.
    if (entryId < 0) {
      throw new IllegalArgumentException();
    }
    this.entryId = entryId;

    if (propertyName == null) {
      throw new NullPointerException();
    }
    this.propertyName = propertyName;

    if (propertyValue == null) {
      throw new NullPointerException();
    }
    this.propertyValue = propertyValue;
  }

  /**
   * Creates a {@link EntryProperty} from the values pointed to by the {@link Cursor}.
   *
   * @param cursor a cursor pointing to a row in the table belonging to
   *               {@link AccountDatabase}
   * @return the {@link EntryProperty} with the values filled in
   */
  public static EntryProperty fromCursor(AccountDatabase db, Cursor cursor) {
    EntryProperty entryProperty = new EntryProperty(db,
        EntryPropertiesTable.Field.ENTRY_ID.get().readLong(cursor),
        EntryPropertiesTable.Field.PROPERTY_NAME.get().readString(cursor),
        EntryPropertiesTable.Field.PROPERTY_VALUE.get().readString(cursor));
    int idColumn = cursor.getColumnIndexOrThrow(EntryPropertiesTable.INSTANCE.getIdColumnName());
    // A null id column makes id null, and unboxing it then throws.
    Long id = cursor.isNull(idColumn) ? null : cursor.getLong(idColumn);
    entryProperty.setSqlId(id.longValue());
    return entryProperty;
  }

  @Override
  protected void fillValues(FieldValueSetter o) {
    o.putLong(EntryPropertiesTable.Field.ENTRY_ID, entryId);
    o.putString(EntryPropertiesTable.Field.PROPERTY_NAME, propertyName);
    o.putString(EntryPropertiesTable.Field.PROPERTY_VALUE, propertyValue);
  }

  @Override
  public String toString() {
    // Locale.US keeps the number formatting independent of the device locale.
    return String.format(Locale.US,
        "EntryProperty[sqlId=%d, entrySqlId=%d, propertyName=%s, propertyValue=%s]",
        sqlId, entryId, propertyName, propertyValue);
  }
}
