package unnamed;

import com.google.android.apps.docs.database.table.CacheListTable;

/**
 * One file of an app cache ({@link StoredFile}), held in the CacheList table: the local path of
 * the downloaded file.
 */
public final class StoredFileRecord
    extends AbstractJournalOperation<CacheListTable, DatabaseInstance> {

  private final long appCacheId;
  public final String path;

  public StoredFileRecord(DatabaseInstance database, long appCacheId, String path) {
    super(database, CacheListTable.INSTANCE, null);
    if (path == null) {
      throw new NullPointerException();
    }
    this.appCacheId = appCacheId;
    this.path = path;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putLong(CacheListTable.Field.APP_CACHE_ID, appCacheId);
    setter.putString(CacheListTable.Field.FILE_PATH, path);
  }

  @Override
  public String toString() {
    return String.format("CacheList[appCacheId=%s, path=%s, sqlId=%s]", appCacheId, path, sqlId);
  }
}
