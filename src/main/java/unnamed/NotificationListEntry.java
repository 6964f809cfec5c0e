/*
 * Maps one notification row to an object and back. fromCursor reads six columns from the cursor's
 * current row, rebuilds the NotificationId from the given account plus the stored type and local
 * id, and then sets the row id. fillValues writes the same six columns through the setter. The id,
 * account row id and timestamp are fixed at construction, while state and payload can be changed
 * before the entry is written again.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.NotificationListTable;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.NotificationType;

/**
 * One stored notification of an account: its id (type and local id), state, time and the
 * payload text it was received with, a row of the NotificationList table.
 */
public final class NotificationListEntry
    extends AbstractJournalOperation<NotificationListTable, DatabaseInstance> {
  public final NotificationId notificationId;
  /**
   * The account's database row id, separate from the AccountId inside notificationId; fromCursor
   * takes it from the ACCOUNT_ID column.
   */
  private final long accountSqlId;
  public NotificationState state;
  public final long timestamp;
  public String payload;

  public NotificationListEntry(DatabaseInstance database, NotificationId notificationId,
      long accountSqlId, NotificationState state, long timestamp, String payload) {
    super(database, NotificationListTable.INSTANCE, null);
    this.notificationId = notificationId;
    this.accountSqlId = accountSqlId;
    this.state = state;
    this.timestamp = timestamp;
    this.payload = payload;
  }

  /** Reads the row the cursor stands on; the account is the one the rows were queried for. */
  public static NotificationListEntry fromCursor(
      AccountId accountId, DatabaseInstance database, Cursor cursor) {
    // Type and state are stored as longs and turned back into enums with fromValue; fillValues
    // writes the same numeric values.
    NotificationType type = NotificationType.fromValue(
        NotificationListTable.Field.TYPE.get().readLong(cursor).longValue());
    String localId = NotificationListTable.Field.LOCAL_ID.get().readString(cursor);
    NotificationState state = NotificationState.fromValue(
        NotificationListTable.Field.STATE.get().readLong(cursor).longValue());
    long timestamp = NotificationListTable.Field.TIMESTAMP.get().readLong(cursor).longValue();
    long accountSqlId = NotificationListTable.Field.ACCOUNT_ID.get().readLong(cursor).longValue();
    String payload = NotificationListTable.Field.PAYLOAD.get().readString(cursor);
    NotificationListEntry entry = new NotificationListEntry(database,
        new NotificationId(accountId, type, localId), accountSqlId, state, timestamp, payload);
    // The row id is set after construction because the constructor takes none. The id column is
    // found by name, and getColumnIndexOrThrow fails if the query did not select it.
    entry.setSqlId(cursor.getLong(
        cursor.getColumnIndexOrThrow(NotificationListTable.INSTANCE.getIdColumnName())));
    return entry;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    // These six columns mirror those read in fromCursor, so an entry that is written and read back
    // keeps its fields. A new column must be added in both places.
    setter.putLong(NotificationListTable.Field.ACCOUNT_ID, accountSqlId);
    setter.putLong(NotificationListTable.Field.TYPE, (long) notificationId.type.value);
    setter.putString(NotificationListTable.Field.LOCAL_ID, notificationId.localId);
    setter.putLong(NotificationListTable.Field.STATE, state.value);
    setter.putLong(NotificationListTable.Field.TIMESTAMP, timestamp);
    setter.putString(NotificationListTable.Field.PAYLOAD, payload);
  }

  @Override
  public String toString() {
    return String.format("NotificationListEntry[%s, state=%s, timestamp=%s, sqlId=%s]",
        notificationId, state, timestamp, sqlId);
  }
}
