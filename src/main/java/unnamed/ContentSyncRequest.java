package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.SyncRequestTable;
import com.google.android.apps.docs.sync.result.SyncResult;

import java.util.Date;

/**
 * One request to sync an entry's content (download, upload or both): a row of the SyncRequest
 * table, plus the transfer state of the running attempt, which lives only as long as this object.
 */
public final class ContentSyncRequest extends AbstractJournalOperation<SyncRequestTable, DatabaseInstance> {

  /** Bits of {@link #typeFlags}. */
  public static final int TYPE_DOWNLOAD = 1;
  public static final int TYPE_UPLOAD = 2;

  public final String entrySpecPayload;
  public final long accountSqlId;
  public long batchNumber;
  public boolean implicit;
  public boolean paused;
  public boolean completed;
  public long syncDirectionInBatch;
  public Date requestTime;

  public int typeFlags;
  public long attemptCount;
  public boolean backedOff;
  public long bytesTransferred;
  public String uploadUri;
  public boolean uploadUriFlag;
  public Object uploadData;
  public boolean persistent;
  /** Whether the user allowed this transfer on any network. */
  public boolean connectivityOverridden;
  public Date syncStartTime;
  public SyncResult syncResult;
  private ContentId contentId;

  public ContentSyncRequest(DatabaseInstance database, String entrySpecPayload, long accountSqlId, ContentId contentId) {
    super(database, SyncRequestTable.INSTANCE, null);
    this.entrySpecPayload = entrySpecPayload;
    this.accountSqlId = accountSqlId;
    this.batchNumber = getCurrentBatchNumber(database);
    this.requestTime = new Date();
    this.typeFlags = contentId == null ? TYPE_DOWNLOAD : TYPE_UPLOAD;
    this.contentId = contentId;
  }

  /** Reads the request at the cursor's position. */
  public static ContentSyncRequest fromCursor(DatabaseInstance database, Cursor cursor) {
    Long account = SyncRequestTable.Field.ACCOUNT_ID.get().readLong(cursor);
    ContentSyncRequest request = new ContentSyncRequest(database,
        SyncRequestTable.Field.ENTRY_SPEC_PAYLOAD.get().readString(cursor),
        account == null ? -1 : account, null);
    Long batch = SyncRequestTable.Field.BATCH_NUMBER.get().readLong(cursor);
    request.batchNumber = batch == null ? 0 : batch;
    request.implicit = isSet(SyncRequestTable.Field.IS_IMPLICIT.get().readLong(cursor));
    request.paused = isSet(SyncRequestTable.Field.IS_PAUSED_MANUALLY.get().readLong(cursor));
    request.completed = isSet(SyncRequestTable.Field.IS_COMPLETED.get().readLong(cursor));
    Long direction = SyncRequestTable.Field.SYNC_DIRECTION_IN_BATCH.get().readLong(cursor);
    request.syncDirectionInBatch = direction == null ? 0 : direction;
    Long time = SyncRequestTable.Field.REQUEST_TIME.get().readLong(cursor);
    request.requestTime = time == null ? null : new Date(time);
    request.setSqlId(cursor.getLong(cursor.getColumnIndexOrThrow(SyncRequestTable.INSTANCE.getIdColumnName())));
    return request;
  }

  private static boolean isSet(Long value) {
    return value != null && value != 0;
  }

  /** The highest batch number in the table; 0 when there are no requests. */
  public static long getCurrentBatchNumber(DatabaseInstance database) {
    String column = SyncRequestTable.Field.BATCH_NUMBER.get().definition.name;
    Cursor cursor = database.query(SyncRequestTable.INSTANCE.getTableName(),
        new String[] {"MAX(" + column + ")"}, null, null, null);
    try {
      return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
    } finally {
      cursor.close();
    }
  }

  /** The content to upload; null for a download. */
  public ContentId getContentId() {
    return contentId;
  }

  /** Sets the content to upload; a content makes the request an upload too. */
  public void setContentId(ContentId contentId) {
    this.contentId = contentId;
    if (contentId != null) {
      this.typeFlags |= TYPE_UPLOAD;
    }
  }

  /** Starts the transfer over: no bytes, no attempts, not completed. */
  public void restart() {
    this.completed = false;
    this.attemptCount = 0;
    this.backedOff = false;
    this.bytesTransferred = 0;
    this.uploadUri = null;
    this.uploadUriFlag = false;
    this.uploadData = null;
    this.syncResult = null;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putString(SyncRequestTable.Field.ENTRY_SPEC_PAYLOAD, entrySpecPayload);
    setter.putLong(SyncRequestTable.Field.ACCOUNT_ID, accountSqlId);
    setter.putLong(SyncRequestTable.Field.BATCH_NUMBER, batchNumber);
    setter.putBoolean(SyncRequestTable.Field.IS_IMPLICIT, implicit);
    setter.putBoolean(SyncRequestTable.Field.IS_PAUSED_MANUALLY, paused);
    setter.putBoolean(SyncRequestTable.Field.IS_COMPLETED, completed);
    setter.putLong(SyncRequestTable.Field.SYNC_DIRECTION_IN_BATCH, syncDirectionInBatch);
    setter.putLong(SyncRequestTable.Field.REQUEST_TIME, requestTime == null ? null : requestTime.getTime());
  }

  @Override
  public String toString() {
    return "SyncRequest[" + sqlId + ", " + entrySpecPayload + "]";
  }
}
