/*
 * Reads and creates the records of four tables through the shared database. Lookups query a table
 * with bound arguments, copy each cursor row into a record, attach the row id and close the cursor
 * in a finally block; the create methods only build records. The manifest lookup picks one entry
 * among the rows of the same app, jobset and track. Transaction calls go straight to the database
 * and sync calls to the search state loader, so callers decide the order of saves and commits.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.AppCacheTable;
import com.google.android.apps.docs.database.table.AppMetadataTable;
import com.google.android.apps.docs.database.table.CacheListTable;
import com.google.android.apps.docs.database.table.ManifestTable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The {@link FileDatabase} of the app's database: app caches (AppCache) and their files
 * (CacheList), the manifests that point at them (Manifest), and the apps' metadata (AppMetadata).
 * Rows come back unsaved where they are new; callers save them, in a transaction of their own.
 */
@Singleton
public final class FileDatabaseImpl implements FileDatabase {

  private final DatabaseInstance database;
  private final SearchStateLoader searchStateLoader;

  @Inject
  public FileDatabaseImpl(DatabaseInstance database, SearchStateLoader searchStateLoader) {
    this.database = database;
    this.searchStateLoader = searchStateLoader;
  }

  /**
   * The column's name, taken from its versioned definition, for building selection strings.
   */
  private static String column(FieldRef field) {
    return field.get().definition.name;
  }

  /**
   * Queries here pass a null column list, so the id column is expected in every cursor;
   * getColumnIndexOrThrow throws if it is missing.
   */
  private static long readId(Cursor cursor, TableDefinition table) {
    return cursor.getLong(cursor.getColumnIndexOrThrow(table.getIdColumnName()));
  }

  /**
   * A null cell reads as false and any nonzero number as true, so 2 counts as true as well as 1.
   */
  private static boolean readFlag(Cursor cursor, FieldRef field) {
    Long value = field.get().readLong(cursor);
    return value != null && value.longValue() != 0;
  }

  @Override
  public StoredFile createFile(String version, String key, String routingKey,
      int throwawayCacheId) {
    // Only builds the record: no query runs and no row id is set here.
    return new StoredFile(database, version, key, routingKey, throwawayCacheId);
  }

  @Override
  public StoredAuthor findAuthor(AccountRef syncAccount, String appId) {
    // Selects the account's row for the app; the account is matched by its numeric row id written
    // as text, e.g. sqlId 7 is bound as "7".
    Cursor cursor = database.query(AppMetadataTable.INSTANCE.getTableName(), null,
        column(AppMetadataTable.Field.ACCOUNT_ID) + "=? AND "
            + column(AppMetadataTable.Field.APP_ID) + "=?",
        new String[] {Long.toString(syncAccount.sqlId), appId}, null);
    try {
      // No matching row, or no cursor at all, gives null rather than a new record.
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      // A null directory column gives a null File.
      String directory = AppMetadataTable.Field.DIRECTORY.get().readString(cursor);
      StoredAuthor author = new StoredAuthor(database, syncAccount.sqlId,
          AppMetadataTable.Field.APP_ID.get().readString(cursor),
          directory == null ? null : new File(directory),
          AppMetadataTable.Field.DISPLAY_NAME.get().readString(cursor),
          AppMetadataTable.Field.AVATAR_URL.get().readString(cursor));
      // Records read back carry their row id, unlike the ones the create methods build.
      author.setSqlId(readId(cursor, AppMetadataTable.INSTANCE));
      return author;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** A new app metadata record (not yet saved) with its directory and no default author. */
  @Override
  public StoredAuthor findAuthor(AccountRef syncAccount, String appId, File directory) {
    return new StoredAuthor(database, syncAccount.sqlId, appId, directory, null, null);
  }

  @Override
  public StoredFileRecord createFileRecord(StoredFile storedFile, String localFilePath) {
    return new StoredFileRecord(database, storedFile.sqlId, localFilePath);
  }

  /**
   * The manifest of the spec's app, jobset and track. The locale is not part of the lookup (the
   * caller decides whether an entry of another locale will do); among several entries, the one of
   * the spec's locale wins, else the newest.
   */
  @Override
  public ManifestEntry getManifest(ManifestSpec spec) {
    // Fast track is matched as the exact text "1" or "0"; the last argument names the id column,
    // which sets the order the rows are read in.
    Cursor cursor = database.query(ManifestTable.INSTANCE.getTableName(), null,
        column(ManifestTable.Field.APP_NAME) + "=? AND "
            + column(ManifestTable.Field.JOBSET_NAME) + "=? AND "
            + column(ManifestTable.Field.IS_FAST_TRACK) + "=?",
        new String[] {spec.packageName, spec.label, spec.fastTrack ? "1" : "0"},
        ManifestTable.INSTANCE.getIdColumnName());
    ManifestEntry found = null;
    try {
      while (cursor != null && cursor.moveToNext()) {
        ManifestEntry entry = readManifest(cursor);
        // A row replaces the pick when nothing is picked yet, when its locale equals the spec's,
        // or when the current pick's locale does not; so the last row with the spec's locale wins,
        // else the last row. With rows en, fr, de and spec fr: en is taken, fr replaces it, de
        // does not.
        if (found == null || entry.locale.equals(spec.accountSpec)
            || !found.locale.equals(spec.accountSpec)) {
          found = entry;
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return found;
  }

  private ManifestEntry readManifest(Cursor cursor) {
    String locale = ManifestTable.Field.LOCALE.get().readString(cursor);
    Long refreshTime = ManifestTable.Field.REFRESH_TIME.get().readLong(cursor);
    // The account column is declared TEXT but written as a number.
    String account = ManifestTable.Field.ACCOUNT.get().readString(cursor);
    // A null locale becomes an empty text value, so the locale comparisons in getManifest never
    // see null. A null refresh time becomes Date(0). A null account stays null; any other text
    // must parse as a long or Long.valueOf throws.
    ManifestEntry entry = new ManifestEntry(database,
        ManifestTable.Field.APP_NAME.get().readString(cursor),
        ManifestTable.Field.JOBSET_NAME.get().readString(cursor),
        ManifestTable.Field.ETAG.get().readString(cursor),
        new TextValue(locale == null ? "" : locale),
        ManifestTable.Field.APP_CACHE_ID.get().readLong(cursor),
        new Date(refreshTime == null ? 0L : refreshTime.longValue()),
        readFlag(cursor, ManifestTable.Field.IS_CACHE_OBSOLETE),
        account == null ? null : Long.valueOf(account),
        readFlag(cursor, ManifestTable.Field.IS_FAST_TRACK));
    entry.setSqlId(readId(cursor, ManifestTable.INSTANCE));
    return entry;
  }

  /** A new manifest entry (not yet saved), not obsolete and of no account. */
  @Override
  public ManifestEntry addManifest(String appName, String jobsetName, String eTag,
      long appCacheId, Date refreshTime, TextValue locale, boolean isFastTrack) {
    return new ManifestEntry(database, appName, jobsetName, eTag, locale, appCacheId, refreshTime,
        false, null, isFastTrack);
  }

  @Override
  public List<StoredFileRecord> getFileRecords(StoredFile storedFile) {
    List<StoredFileRecord> records = new ArrayList<>();
    // Cache list rows point at their file through the file's row id. They come back in id order,
    // and when none match the result is an empty list, not null.
    Cursor cursor = database.query(CacheListTable.INSTANCE.getTableName(), null,
        column(CacheListTable.Field.APP_CACHE_ID) + "=?",
        new String[] {Long.toString(storedFile.sqlId)}, CacheListTable.INSTANCE.getIdColumnName());
    try {
      while (cursor != null && cursor.moveToNext()) {
        StoredFileRecord record = new StoredFileRecord(database, storedFile.sqlId,
            CacheListTable.Field.FILE_PATH.get().readString(cursor));
        record.setSqlId(readId(cursor, CacheListTable.INSTANCE));
        records.add(record);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return records;
  }

  @Override
  public StoredFile getFileById(long id) {
    Cursor cursor = database.query(AppCacheTable.INSTANCE.getTableName(), null,
        AppCacheTable.INSTANCE.getIdColumnName() + "=?", new String[] {Long.toString(id)}, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      // A missing throwaway cache id reads as 0; intValue keeps only the low 32 bits of the stored
      // long.
      Long throwawayCacheId = AppCacheTable.Field.THROWAWAY_CACHE_ID.get().readLong(cursor);
      StoredFile file = new StoredFile(database,
          AppCacheTable.Field.VERSION.get().readString(cursor),
          AppCacheTable.Field.CACHE_KEY.get().readString(cursor),
          AppCacheTable.Field.ROUTING_KEY.get().readString(cursor),
          throwawayCacheId == null ? 0 : throwawayCacheId.intValue());
      // The record takes the id it was asked for, which the query guarantees is the row's id.
      file.setSqlId(id);
      return file;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Passes through to the database; the lookups above run outside any transaction unless the
   * caller has begun one.
   */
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

  /**
   * Sync control goes to the search state loader, not to the database.
   */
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
