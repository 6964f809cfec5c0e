package unnamed;

import android.database.SQLException;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.libraries.docs.device.Connectivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps app manifests and their downloaded files in the local store.
 */
@Singleton
public final class ManifestManager {
  /**
   * The file paths of a cached manifest.
   */
  public static final class CachedManifest {
    public final List<String> filePaths;

    CachedManifest(List<String> filePaths, String jobsetName) {
      this.filePaths = filePaths;
      if (jobsetName == null) {
        throw new NullPointerException();
      }
    }
  }
  private FileDatabase store;
  private Connectivity connectivity;
  private AppCacheLoader appCacheLoader;

  @Inject
  public ManifestManager(FileDatabase store, AppCacheLoader appCacheLoader,
      Connectivity connectivity) {
    this.store = store;
    this.appCacheLoader = appCacheLoader;
    this.connectivity = connectivity;
  }

  /**
   * Creates a journal entry and saves a record for each file of the app cache.
   */
  private final StoredFile createManifest(AppCache appCache, String version, String key,
      String routingKey, int throwawayCacheId) {
    StoredFile journalEntry =
        this.store.createFile(version, key, routingKey, throwawayCacheId);
    // The journal entry is saved before its files, since each file record refers to it.
    journalEntry.save();

    for (AppCache.CacheFile cacheFile :
        (ImmutableList<AppCache.CacheFile>) ImmutableList.copyOf((List) appCache.files)) {
      this.store.createFileRecord(journalEntry, cacheFile.file.getAbsolutePath()).save();
    }

    return journalEntry;
  }

  /**
   * Returns the {@link ManifestEntry} corresponding to {@code spec},
   * or {@code null} if none is found. While connected, an entry whose locale differs from the
   * spec's is ignored.
   */
  private final ManifestEntry findManifest(ManifestSpec spec) {
    ManifestEntry manifestEntryRecord = this.store.getManifest(spec);
    NetworkInfo localNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
    boolean connected = localNetworkInfo != null && localNetworkInfo.isConnected();
    // The locale check applies only while online. Offline, any stored entry is returned so cached
    // files stay usable.
    if ((connected) && (manifestEntryRecord != null) &&
            (!manifestEntryRecord.locale.equals(spec.accountSpec))) {
        manifestEntryRecord = null;
    }
    return manifestEntryRecord;
  }

  /**
   * Returns the cached file paths for {@code spec}.
   * Returns {@code null} if no usable manifest entry exists, if a file is missing (which marks
   * the entry obsolete) or on a database error.
   */
  public final CachedManifest getManifest(ManifestSpec spec) {
    try {
      ManifestEntry manifestEntryRecord = findManifest(spec);
      if ((manifestEntryRecord == null) || (manifestEntryRecord.isCacheObsolete)) {
        return null;
      }
      StoredFile journalEntry =
          this.store.getFileById(manifestEntryRecord.appCacheId);
      List journalOperations = this.store.getFileRecords(journalEntry);
      List filePaths = new ArrayList();
      Iterator cacheFiles;
      for (cacheFiles = journalOperations.iterator(); cacheFiles.hasNext(); ) {
        StoredFileRecord cacheFile = (StoredFileRecord) cacheFiles.next();
        String fileName = cacheFile.path;
        // One missing file marks the whole entry obsolete and returns null. The flag is saved so
        // the next fetch downloads the manifest again.
        if (!new File(fileName).exists()) {
          manifestEntryRecord.isCacheObsolete = true;
          manifestEntryRecord.save();
          return null;
        }
        filePaths.add(fileName);
      }
      return new CachedManifest(filePaths, manifestEntryRecord.jobsetName);
    } catch (SQLException localSQLException) {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = spec.packageName;
      if (6 >= LogConfig.level) {
          Log.e("ManifestManagerImpl",
              String.format(Locale.US,
                  "DB error fetching manifest for %s; recreating manifest.",
                  arrayOfObject),
              localSQLException);
        }
      return null;

    }
  }

  /**
   * Returns the spec of the manifest, downloading and storing it unless a stored one already
   * has the requested version.
   */
  public final ManifestSpec fetchManifestSpec(
      String packageName, TextValue account, ManifestRequest data, CsiMetrics timings)
      throws AppCacheLoader.AppCacheException {
    String version = data.getVersion();
    String label = data.getLabel();
    ManifestSpec spec = new ManifestSpec(packageName, label, account, false);
    try {
      boolean isCacheValid = false;
      ManifestEntry manifestEntryRecord = findManifest(spec);
      // The download is skipped only when a non-obsolete entry points to a journal with exactly
      // the requested version.
      if ((manifestEntryRecord == null) || (manifestEntryRecord.isCacheObsolete)) {
        isCacheValid = false;
      } else {
        StoredFile journalEntry = this.store.getFileById(manifestEntryRecord.appCacheId);
        if (journalEntry == null) {
          isCacheValid = false;
        } else {
          isCacheValid = journalEntry.version.equals(version);
        }
      }
      if (isCacheValid) {
        return spec;
      }
    } catch (SQLException sqlException) {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = packageName;
      if (6 >= LogConfig.level) {
        Log.e("ManifestManagerImpl",
            String.format(Locale.US,
                "DB error fetching manifest for %s; recreating manifest.",
                arrayOfObject), sqlException);
      }
    }
    Set<String> filePaths = data.getPackages();
    // The download happens outside the transaction, so a download failure leaves the database
    // untouched.
    AppCache appCache =
        this.appCacheLoader.loadAppCache(packageName, version, filePaths, timings);
    if (timings.asEvent == null) {
      throw new NullPointerException(
          String.valueOf("DocsCsiMetrics must be initialized."));
    }
    timings.asEvent.start();
    this.store.beginTransaction();
    try {
      ManifestEntry manifestEntryRecord = findManifest(spec);
      AbstractJournalOperation opRecord =
          createManifest(appCache, version, null, null, 0);
      // An existing entry is reused and pointed at the new journal. A new entry gets an expiry of
      // now plus the request's expiry millis.
      if (manifestEntryRecord != null) {
        manifestEntryRecord.isCacheObsolete = false;
        manifestEntryRecord.appCacheId = opRecord.sqlId;
        opRecord = manifestEntryRecord;
      } else {
        opRecord = this.store.addManifest(packageName, label, null,
            opRecord.sqlId,
            new Date(System.currentTimeMillis() + data.getExpiryMillis()),
            account, false);
      }
      opRecord.save();
      this.store.setTransactionSuccessful();
    } catch (SQLException sqlException) {
      throw new AppCacheLoader.AppCacheException(String.format("DB error fetching manifest %s %s.",
          packageName, version), sqlException);
    } finally {
      this.store.endTransaction();
    }
    return spec;
  }
}
