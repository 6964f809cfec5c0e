package unnamed;

import com.google.android.apps.docs.database.table.ManifestTable;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import java.util.Date;

/**
 * A set of manifest values to be inserted or updated in the database.
 */
public final class ManifestEntry extends AbstractJournalOperation<ManifestTable, DatabaseInstance> {

  private String appName;
  public final String jobsetName;

  public final TextValue locale;

  private String eTag;
  public Long appCacheId;
  private Date refreshTime;
  public boolean isCacheObsolete;
  private Long accountId;
  private boolean isFastTrack;

  /**
   * @param dbInst The database instance
   * @param appName The name of the application
   * @param jobsetName The name of the jobset
   * @param eTag The {@code ETag} or {@code null} iff there is no {@code ETag}.
   * @param appCacheId The SQL id of the app cache
   * @param refreshTime The refresh time
   * @param isCacheObsolete Whether or not the cache is tagged as obsolete
   * @param accountId The account this manifest entry belongs to
   */
  public ManifestEntry(DatabaseInstance dbInst,
      String appName,
      String jobsetName,
      String eTag,
      TextValue locale,
      Long appCacheId,
      Date refreshTime,
      boolean isCacheObsolete,
      Long accountId,
      boolean isFastTrackSync) {
    // Fails at construction if the manifest content URI has not been set up yet.
    super(dbInst, ManifestTable.INSTANCE, checkInitialized(DocListProvider.ContentUri.MANIFEST.uri));
    if (appName == null) {
      throw new NullPointerException();
    }
    this.appName = appName;

    if (jobsetName == null) {
      throw new NullPointerException();
    }
    this.jobsetName = jobsetName;
    // A null eTag is allowed and means there is no ETag.
    this.eTag = eTag;

    if (locale == null) {
      throw new NullPointerException();
    }
    this.locale = locale;

    if (appCacheId == null) {
      throw new NullPointerException();
    }
    this.appCacheId = appCacheId;

    if (refreshTime == null) {
      throw new NullPointerException();
    }
    this.refreshTime = refreshTime;
    this.isCacheObsolete = isCacheObsolete;

    // A null account id is accepted here but unboxed when values are filled.
    this.accountId = accountId;

    this.isFastTrack = isFastTrackSync;
  }

  /**
   * Returns the given content URI, failing if it has not been set up yet.
   */
  private static <T> T checkInitialized(T uri) {
    // Wraps the value in an IllegalStateException rather than a NullPointerException to show setup
    // order is at fault.
    if (uri == null) {
      throw new IllegalStateException(String.valueOf("ContentUri not initialized"));
    }
    return uri;
  }

  @Override
  protected void fillValues(FieldValueSetter o) {
    o.putString(ManifestTable.Field.APP_NAME, appName);
    o.putString(ManifestTable.Field.JOBSET_NAME, jobsetName);
    o.putString(ManifestTable.Field.ETAG, eTag);
    o.putString(ManifestTable.Field.LOCALE, locale.toString());
    o.putLong(ManifestTable.Field.APP_CACHE_ID, appCacheId);
    // The refresh time is stored as milliseconds since the epoch.
    o.putLong(ManifestTable.Field.REFRESH_TIME, refreshTime.getTime());
    // Booleans are stored as 1 or 0.
    o.putInt(ManifestTable.Field.IS_CACHE_OBSOLETE, isCacheObsolete ? 1 : 0);
    // Unboxing a null accountId here throws.
    o.putLong(ManifestTable.Field.ACCOUNT, accountId);
    o.putInt(ManifestTable.Field.IS_FAST_TRACK, isFastTrack ? 1 : 0);
  }

  @Override
  public String toString() {
    return String.format(
        "Manifest[appName=%s, jobsetName=%s, eTag=%s, locale=%s, appCacheSqlId=%s, "
        + "refreshTime=%s, isCacheObsolete=%s, accountId=%s, isFastTrack=%s, sqlId=%s]",
        appName, jobsetName, eTag, locale, appCacheId,
        refreshTime, isCacheObsolete, accountId, isFastTrack, sqlId);
  }

}
