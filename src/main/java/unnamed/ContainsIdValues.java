/*
 * Describes one row linking an entry to a collection: the constructor stores both ids and
 * fillValues writes them into the ENTRY_ID and COLLECTION_ID columns.
 */
package unnamed;

import com.google.android.apps.docs.database.table.ContainsIdTable;

/**
 * A set of values for an entry within a collection.
 */
public final class ContainsIdValues extends AbstractJournalOperation<ContainsIdTable, DatabaseInstance> {

  private long entryId;
  public final long collectionId;

  public ContainsIdValues(DatabaseInstance dbInstance, long entryId, long collectionId) {
    // No content URI is given to the base operation, unlike rows built with one.
    super(dbInstance, ContainsIdTable.INSTANCE, null);
    this.entryId = entryId;
    this.collectionId = collectionId;
  }

  @Override
  protected void fillValues(FieldValueSetter o) {
    o.putLong(ContainsIdTable.Field.ENTRY_ID, entryId);
    o.putLong(ContainsIdTable.Field.COLLECTION_ID, collectionId);
  }

}
