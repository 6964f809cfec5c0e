package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.AccountTable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The Account table row of one account: how far its metadata sync has come (change ids, sync
 * times, how far back the feeds were read) and the feature flag values the last sync was made with.
 */
public final class DatabaseEntryRecord extends AbstractJournalOperation<AccountTable, DatabaseInstance> {
  public final AccountId accountId;
  /** The largest change id the account's change feeds have been read up to; 0 when none. */
  public long largestChangestamp;
  /** The entry sequence number when the last full sync ended. */
  public long lastSyncChangestamp;
  /** When the last full sync ended, or null when none has. */
  public Date lastSyncTime;
  public boolean syncInProgress;
  /** When the running full sync started, or null. */
  public Date syncStartTime;
  /** How far back the folder feed has been read; null when it was read in full. */
  public Date foldersClipTime;
  /** How far back the file feed has been read; null when it was read in full. */
  public Date filesClipTime;
  /** Set when a changed feature flag asks for a full sync. */
  public boolean needsSync;
  /** The feature flag values (by flag name) the last sync was made with. */
  public final Map<String, Boolean> flagValues = new HashMap<>();

  /** A new row for the account, not saved yet. */
  public DatabaseEntryRecord(DatabaseInstance database, AccountId accountId) {
    super(database, AccountTable.INSTANCE, null);
    if (accountId == null) {
      throw new NullPointerException();
    }
    this.accountId = accountId;
  }

  /** The row the cursor stands on. */
  public static DatabaseEntryRecord fromCursor(DatabaseInstance database, Cursor cursor) {
    DatabaseEntryRecord record = new DatabaseEntryRecord(database,
        new AccountId(AccountTable.Field.ACCOUNT_HOLDER_NAME.get().readString(cursor)));
    record.setSqlId(cursor.getLong(cursor.getColumnIndexOrThrow(AccountTable.INSTANCE.getIdColumnName())));
    record.largestChangestamp = orZero(AccountTable.Field.LARGEST_CHANGESTAMP.get().readLong(cursor));
    record.lastSyncChangestamp = orZero(AccountTable.Field.LAST_SYNC_CHANGESTAMP.get().readLong(cursor));
    record.lastSyncTime = toDate(AccountTable.Field.LAST_SYNC_TIME.get().readLong(cursor));
    record.syncInProgress = orZero(AccountTable.Field.SYNC_IN_PROGRESS.get().readLong(cursor)) != 0;
    record.syncStartTime = toDate(AccountTable.Field.SYNC_START_TIME.get().readLong(cursor));
    record.foldersClipTime = toDate(AccountTable.Field.FOLDERS_CLIP_TIME.get().readLong(cursor));
    record.filesClipTime = toDate(AccountTable.Field.FILES_CLIP_TIME.get().readLong(cursor));
    record.needsSync = orZero(AccountTable.Field.FORCE_FULL_SYNC.get().readLong(cursor)) != 0;
    String flags = AccountTable.Field.FLAG_VALUES.get().readString(cursor);
    if (flags != null) {
      try {
        JSONObject json = new JSONObject(flags);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
          String key = keys.next();
          record.flagValues.put(key, json.getBoolean(key));
        }
      } catch (JSONException e) {
        // Unreadable flag values count as none: the next sync stores them afresh.
        record.flagValues.clear();
      }
    }
    return record;
  }

  /** The value the flag had at the last sync, or null when it was not known then. */
  public Boolean getFlagValue(String flagName) {
    return flagValues.get(flagName);
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putString(AccountTable.Field.ACCOUNT_HOLDER_NAME, accountId.name);
    setter.putLong(AccountTable.Field.LARGEST_CHANGESTAMP, largestChangestamp);
    setter.putLong(AccountTable.Field.LAST_SYNC_CHANGESTAMP, lastSyncChangestamp);
    setter.putLong(AccountTable.Field.LAST_SYNC_TIME, lastSyncTime == null ? null : lastSyncTime.getTime());
    setter.putBoolean(AccountTable.Field.SYNC_IN_PROGRESS, syncInProgress);
    setter.putLong(AccountTable.Field.SYNC_START_TIME, syncStartTime == null ? null : syncStartTime.getTime());
    setter.putLong(AccountTable.Field.FOLDERS_CLIP_TIME, foldersClipTime == null ? null : foldersClipTime.getTime());
    setter.putLong(AccountTable.Field.FILES_CLIP_TIME, filesClipTime == null ? null : filesClipTime.getTime());
    setter.putBoolean(AccountTable.Field.FORCE_FULL_SYNC, needsSync);
    setter.putString(AccountTable.Field.FLAG_VALUES, new JSONObject(flagValues).toString());
  }

  private static long orZero(Long value) {
    return value == null ? 0L : value.longValue();
  }

  private static Date toDate(Long millis) {
    return millis == null ? null : new Date(millis.longValue());
  }

  @Override
  public String toString() {
    return String.format("DatabaseEntryRecord[%s, sqlId=%d, largestChangestamp=%d]", accountId, sqlId,
        largestChangestamp);
  }
}
