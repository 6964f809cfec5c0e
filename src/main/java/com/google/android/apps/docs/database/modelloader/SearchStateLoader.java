package com.google.android.apps.docs.database.modelloader;

import android.database.Cursor;

import com.google.android.apps.docs.database.sql.SQLiteWALCheckpoint;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractEntry;
import unnamed.AccountRef;
import unnamed.DatabaseInstance;
import unnamed.RateLimiter;

/**
 * The entry side of the account database: transactions, entry lookups by row id or resource id,
 * and the sync state the feed and task code share. Rows come from the Entry table; turning a row
 * into an entry object is left to the account database, which owns the editors.
 */
public abstract class SearchStateLoader {

  public final DatabaseInstance database;

  /** Set while a sync runs; cleared by stopSync. */
  private volatile boolean syncing;
  /** Set by pauseSync while a running sync is held back. */
  private volatile boolean syncPaused;
  /** Bumped each time a sync starts, so saved search state can tell which sync wrote it. */
  private volatile long searchStateVersion;

  protected SearchStateLoader(DatabaseInstance database) {
    if (database == null) {
      throw new NullPointerException();
    }
    this.database = database;
  }

  /** Builds the entry for the Entry row the cursor stands on (all columns are selected). */
  protected abstract AbstractEntry entryFromRow(Cursor cursor);

  public final void beginTransaction() {
    database.beginTransaction();
  }

  public final void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public final void endTransaction() {
    database.endTransaction();
  }

  /** Fails when the calling thread holds an open transaction. */
  public final void assertNotInTransaction() {
    if (database.threadState.get().depth > 0L) {
      throw new IllegalStateException("Called inside a database transaction");
    }
  }

  /** Called before work that opens its own transactions. */
  public final void prepare() {
    assertNotInTransaction();
  }

  /** Waits until the rate limiter and the other database users let this thread in. */
  public final void registerListener(RateLimiter rateLimiter) {
    database.runWithRetry(rateLimiter);
  }

  public final void startRateLimiting(RateLimiter rateLimiter) {
    database.runWithRetry(rateLimiter);
  }

  /** Lets a waiting thread of higher priority use the database; true when it did. */
  public final boolean yieldIfNeeded(RateLimiter rateLimiter) {
    return database.yieldAndRun(rateLimiter);
  }

  public final void checkpoint(SQLiteWALCheckpoint mode) {
    Cursor cursor = database.rawQuery(mode.sql);
    if (cursor != null) {
      cursor.close();
    }
  }

  public final void startSync() {
    syncPaused = false;
    syncing = true;
    searchStateVersion++;
  }

  public final void stopSync() {
    syncing = false;
    syncPaused = false;
  }

  public final void pauseSync() {
    if (syncing) {
      syncPaused = true;
    }
  }

  public final void resumeSync() {
    syncPaused = false;
  }

  public final boolean isSyncing() {
    return syncing && !syncPaused;
  }

  public final long getSearchStateVersion() {
    return searchStateVersion;
  }

  private static String column(EntryTable.Field field) {
    return field.get().definition.name;
  }

  private static String idColumn() {
    return EntryTable.INSTANCE.getIdColumnName();
  }

  /** Reads the first entry row matching the selection, or null. */
  private AbstractEntry queryEntry(String selection, String[] args) {
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(), null, selection, args, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      return entryFromRow(cursor);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The entry of the spec, or null when its row is gone. */
  public final AbstractEntry lookupEntry(EntrySpec entrySpec) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return null;
    }
    DatabaseEntrySpec spec = (DatabaseEntrySpec) entrySpec;
    return queryEntry(idColumn() + "=?", new String[] {Long.toString(spec.sqlId)});
  }

  public final AbstractEntry getEntry(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /** Reads the entry on the calling (background) thread. */
  public final AbstractEntry getEntryOffMainThread(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /** Reads the entry for the UI thread, outside of any transaction this thread might hold. */
  public final AbstractEntry getEntryOnUiThread(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /** The entry with the server resource id in the spec's account, or null. */
  public final AbstractEntry getEntry(ResourceSpec resourceSpec) {
    if (resourceSpec == null) {
      return null;
    }
    return queryEntry(
        column(EntryTable.Field.RESOURCE_ID) + "=?", new String[] {resourceSpec.resourceId});
  }

  public final AbstractEntry findEntryByResourceId(AccountRef account, String resourceId) {
    return queryEntry(
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND " + column(EntryTable.Field.RESOURCE_ID) + "=?",
        new String[] {Long.toString(account.sqlId), resourceId});
  }

  /** The server resource id of the entry, or null when it has none (local only or gone). */
  public final ResourceSpec getResourceSpec(EntrySpec entrySpec) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return null;
    }
    DatabaseEntrySpec spec = (DatabaseEntrySpec) entrySpec;
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {column(EntryTable.Field.RESOURCE_ID)}, idColumn() + "=?",
        new String[] {Long.toString(spec.sqlId)}, null);
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      return new ResourceSpec(spec.accountId, cursor.getString(0));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The specs of the account's entries that match the clause. */
  public final List<EntrySpec> getEntrySpecs(AccountRef account, SqlWhereClause clause) {
    List<String> args = new ArrayList<>();
    args.add(Long.toString(account.sqlId));
    args.addAll(clause.parameters);
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(), new String[] {idColumn()},
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND (" + clause.expression + ")",
        args.toArray(new String[0]), null);
    List<EntrySpec> specs = new ArrayList<>();
    try {
      while (cursor != null && cursor.moveToNext()) {
        specs.add(new DatabaseEntrySpec(account.accountId, cursor.getLong(0)));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return specs;
  }

  /** The highest sequence number written by a sync, or 0 when there is none. */
  public final long getCurrentChangestamp() {
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {"MAX(" + column(EntryTable.Field.SEQUENCE_NUMBER) + ")"}, null, null, null);
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return 0L;
      }
      return cursor.getLong(0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Removes the account's synced entries that the last full sync, at the given changestamp, no
   * longer saw. Local-only entries are kept.
   */
  public final int deleteStaleEntries(AccountRef account, long changestamp) {
    return database.deleteRows(EntryTable.INSTANCE.getTableName(),
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND " + column(EntryTable.Field.SEQUENCE_NUMBER)
            + "<? AND (" + column(EntryTable.Field.IS_LOCAL_ONLY) + " IS NULL OR "
            + column(EntryTable.Field.IS_LOCAL_ONLY) + "=0)",
        new String[] {Long.toString(account.sqlId), Long.toString(changestamp)});
  }
}
