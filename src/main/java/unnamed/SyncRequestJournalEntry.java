package unnamed;

import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.database.table.SyncRequestJournalEntryTable;

/**
 * A change asked of an entry's sync (which way, and whether implicitly), written to the journal
 * table and applied to the entry's sync request later.
 */
public final class SyncRequestJournalEntry
    extends AbstractJournalOperation<SyncRequestJournalEntryTable, DatabaseInstance> {

  /** The entry row id of rows written before payloads existed; null for newer rows. */
  public final Long deprecatedEntrySqlId;
  public final String entrySpecPayload;
  public final Long accountSqlId;
  public final SyncDirection syncDirection;
  public final boolean isImplicit;

  public SyncRequestJournalEntry(DatabaseInstance database, String entrySpecPayload, long accountSqlId,
      SyncDirection syncDirection, boolean isImplicit) {
    this(database, null, entrySpecPayload, accountSqlId, syncDirection, isImplicit);
  }

  public SyncRequestJournalEntry(DatabaseInstance database, Long deprecatedEntrySqlId,
      String entrySpecPayload, Long accountSqlId, SyncDirection syncDirection, boolean isImplicit) {
    super(database, SyncRequestJournalEntryTable.INSTANCE, null);
    this.deprecatedEntrySqlId = deprecatedEntrySqlId;
    this.entrySpecPayload = entrySpecPayload;
    this.accountSqlId = accountSqlId;
    this.syncDirection = syncDirection;
    this.isImplicit = isImplicit;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putString(SyncRequestJournalEntryTable.Field.ENTRY_SPEC_PAYLOAD, entrySpecPayload);
    setter.putLong(SyncRequestJournalEntryTable.Field.ACCOUNT_ID, accountSqlId);
    setter.putString(SyncRequestJournalEntryTable.Field.SYNC_DIRECTION,
        syncDirection == null ? null : syncDirection.value);
    setter.putBoolean(SyncRequestJournalEntryTable.Field.IS_IMPLICIT, isImplicit);
  }

  @Override
  public String toString() {
    return "SyncRequestJournalEntry[" + sqlId + ", " + entrySpecPayload + ", " + syncDirection + "]";
  }
}
