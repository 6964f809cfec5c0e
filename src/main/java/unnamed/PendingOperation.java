/*
 * Represents one queued operation for an account, carrying a string payload, its timestamp and
 * retry state, and writes them as a row through the journal base class via fillValues. The short
 * constructor starts with zero retries and no unrecoverable error, and the full one takes both as
 * arguments. Unlike the partial-feed row, this passes a null content URI to the base class.
 */
package unnamed;

import com.google.android.apps.docs.database.table.PendingOperationTable;

public final class PendingOperation
    extends AbstractJournalOperation<PendingOperationTable, DatabaseInstance> {
  private long accountSqlId;
  public String payload;

  public PendingOperation(DatabaseInstance db, long accountSqlId, String payload, long timestamp) {
    this(db, accountSqlId, payload, timestamp, 0, false);
  }

  public PendingOperation(DatabaseInstance db, long accountSqlId, String payload, long timestamp,
      int retryCount, boolean hadUnrecoverableError) {
    super(db, PendingOperationTable.INSTANCE, null);

    this.accountSqlId = accountSqlId;
    // Account id, payload and timestamp are checked one at a time, so the first bad argument
    // decides which exception is thrown.
    if (accountSqlId < 0L) {
      throw new IllegalStateException("not persisted: " + accountSqlId);
    }
    if (payload == null) {
      throw new NullPointerException("null payload");
    }
    this.payload = payload;
    if (timestamp < 0L) {
      throw new IllegalArgumentException("invalid timestamp: " + timestamp);
    }
    this.timestamp = timestamp;
    this.retryCount = retryCount;
    this.hadUnrecoverableError = hadUnrecoverableError;
  }

  private long timestamp;
  /**
   * These two fields are public and can change after construction; fillValues writes whatever they
   * hold at save time.
   */
  public int retryCount;
  public boolean hadUnrecoverableError;

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putLong(PendingOperationTable.Field.ACCOUNT_ID, accountSqlId);
    setter.putString(PendingOperationTable.Field.PAYLOAD, payload);
    setter.putLong(PendingOperationTable.Field.TIMESTAMP, timestamp);
    setter.putInt(PendingOperationTable.Field.RETRY_COUNT, retryCount);
    setter.putBoolean(PendingOperationTable.Field.HAD_UNRECOVERABLE_ERROR, hadUnrecoverableError);
  }

  @Override
  public void save() {
    // Unused.
    Object[] args = {sqlId, timestamp};
    super.save();
  }

  @Override
  public String toString() {
    return String.format("Operation[accountSqlId=%s, payload=%s, timestamp=%s, sqlId=%s]",
        accountSqlId, payload, timestamp, sqlId);
  }
}
