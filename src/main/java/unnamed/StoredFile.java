package unnamed;

import com.google.android.apps.docs.database.table.AppCacheTable;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

/**
 * One app cache held in the AppCache table: a downloaded version of a manifest's files. Its files
 * are {@link StoredFileRecord}s that refer to its {@link #sqlId}; a {@link ManifestEntry} points
 * at the app cache it uses.
 */
public final class StoredFile extends AbstractJournalOperation<AppCacheTable, DatabaseInstance> {

  public final String version;
  private final String key;
  private final String routingKey;
  private final int throwawayCacheId;

  public StoredFile(DatabaseInstance database, String version, String key, String routingKey,
      int throwawayCacheId) {
    super(database, AppCacheTable.INSTANCE, DocListProvider.ContentUri.APPCACHE.uri);
    if (version == null) {
      throw new NullPointerException();
    }
    this.version = version;
    this.key = key;
    this.routingKey = routingKey;
    this.throwawayCacheId = throwawayCacheId;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putString(AppCacheTable.Field.VERSION, version);
    setter.putString(AppCacheTable.Field.CACHE_KEY, key);
    setter.putString(AppCacheTable.Field.ROUTING_KEY, routingKey);
    setter.putInt(AppCacheTable.Field.THROWAWAY_CACHE_ID, throwawayCacheId);
  }

  @Override
  public String toString() {
    return String.format("AppCache[version=%s, key=%s, routingKey=%s, throwawayCacheId=%s, sqlId=%s]",
        version, key, routingKey, throwawayCacheId, sqlId);
  }
}
