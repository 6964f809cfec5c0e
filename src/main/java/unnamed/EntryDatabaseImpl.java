package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.AccountMetadataTable;
import com.google.android.apps.docs.database.table.AccountTable;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The accounts of the account database: one Account row per account (made on first use), with the
 * account's sync record, and its AccountMetadata row.
 */
@Singleton
public class EntryDatabaseImpl implements EntryDatabase {
  private final SearchStateLoader searchStateLoader;
  private final AccountDatabase database;

  @Inject
  public EntryDatabaseImpl(SearchStateLoader searchStateLoader) {
    this.searchStateLoader = searchStateLoader;
    this.database = searchStateLoader.database;
  }

  private static String idColumn() {
    return AccountTable.INSTANCE.getIdColumnName();
  }

  private static String nameColumn() {
    return AccountTable.Field.ACCOUNT_HOLDER_NAME.get().definition.name;
  }

  @Override
  public AccountRef getEntryById(long entryId) {
    Cursor cursor = database.query(AccountTable.INSTANCE.getTableName(), new String[] {nameColumn()},
        idColumn() + "=?", new String[] {Long.toString(entryId)}, null);
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      return new AccountRef(new AccountId(cursor.getString(0)), entryId);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The account's row, read from the table, or null when it has none yet. */
  private DatabaseEntryRecord findRecord(AccountId accountId) {
    Cursor cursor = database.query(AccountTable.INSTANCE.getTableName(), null, nameColumn() + "=?",
        new String[] {accountId.name}, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      return DatabaseEntryRecord.fromCursor(database, cursor);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * The account's row; a new one is saved when the account has none yet. Read and made in one
   * database transaction (not under this object's lock: a sync thread that holds the database in
   * its own transaction comes here too, and the list's thread would then wait for the database
   * while holding the lock that the sync thread waits for). A row that is there is read without
   * one: callers come here inside their own transaction once it is marked successful (an
   * operation's revert), where a transaction can't begin.
   */
  @Override
  public DatabaseEntryRecord getEntryByResourceKey(AccountId accountId) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    DatabaseEntryRecord found = findRecord(accountId);
    if (found != null) {
      return found;
    }
    database.beginTransaction();
    try {
      DatabaseEntryRecord record = findRecord(accountId);
      if (record == null) {
        record = new DatabaseEntryRecord(database, accountId);
        record.save();
      }
      database.setTransactionSuccessful();
      return record;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public AccountRef getEntryByResource(AccountId accountId) {
    DatabaseEntryRecord record = getEntryByResourceKey(accountId);
    return new AccountRef(record.accountId, record.sqlId);
  }

  @Override
  public Set<AccountId> getResourceSpecs() {
    Set<AccountId> accountIds = new HashSet<>();
    Cursor cursor = database.query(AccountTable.INSTANCE.getTableName(), new String[] {nameColumn()},
        null, null, null);
    try {
      while (cursor != null && cursor.moveToNext()) {
        if (!cursor.isNull(0)) {
          accountIds.add(new AccountId(cursor.getString(0)));
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return accountIds;
  }

  /** Makes sure the account has its row. */
  @Override
  public void insertEntry(AccountRef entry) {
    getEntryByResourceKey(entry.accountId);
  }

  /** The account row holds nothing an AccountRef changes; it is made when missing. */
  @Override
  public void updateEntry(AccountRef entry) {
    getEntryByResourceKey(entry.accountId);
  }

  /**
   * The account's AccountMetadata row; when it has none, a new unsaved one with no content and
   * {@link FeedResponse#defaultDate}.
   */
  @Override
  public FeedResponse getCollectionOf(AccountRef entry) {
    Cursor cursor = database.query(AccountMetadataTable.INSTANCE.getTableName(), null,
        AccountMetadataTable.Field.ACCOUNT_ID.get().definition.name + "=?",
        new String[] {Long.toString(entry.sqlId)}, null);
    try {
      if (cursor != null && cursor.moveToFirst()) {
        return FeedResponse.fromCursor(database, cursor);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return new FeedResponse(database, entry.sqlId);
  }

  @Override
  public void beginTransaction() {
    database.beginTransaction();
  }

  @Override
  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  @Override
  public void endTransaction() {
    database.endTransaction();
  }

  @Override
  public FeatureChecker getFeatureChecker() {
    return database.getFeatureChecker();
  }

  @Override
  public void startSync() {
    searchStateLoader.startSync();
  }

  @Override
  public void stopSync() {
    searchStateLoader.stopSync();
  }

  @Override
  public void pauseSync() {
    searchStateLoader.pauseSync();
  }

  @Override
  public void resumeSync() {
    searchStateLoader.resumeSync();
  }
}
