package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StatFs;
import android.preference.PreferenceManager;

import com.google.android.libraries.docs.device.Connectivity;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device-side settings of the app: where local content is kept, how large the content cache
 * may grow, and over which connections content may sync. Values come from the default shared
 * preferences of the application context.
 */
@Singleton
public class NetworkMonitor {

  static final String CACHE_SIZE_KEY = "shared_preferences.cache_size";
  static final String WIFI_ONLY_KEY = "shared_preferences.sync_over_wifi_only";
  /** Cache size in megabytes used until the user picks one. */
  static final int DEFAULT_CACHE_SIZE = 250;
  /** Cache sizes in megabytes offered to the user, at most the size of the storage. */
  private static final int[] CACHE_SIZE_CHOICES = {50, 100, 250, 500, 1000, 2000, 5000};

  public final Context context;
  /** The chosen content cache size in megabytes. */
  public int cacheSize;

  /** A cache size in megabytes. */
  public static final class CacheQuota {
    public final int megabytes;

    CacheQuota(int megabytes) {
      this.megabytes = megabytes;
    }
  }

  /** The cache sizes the user may choose from, and the one now chosen. */
  public static final class CacheSizeOptions {
    private final int[] sizes;
    public final int selectedSize;

    CacheSizeOptions(int[] sizes, int selectedSize) {
      this.sizes = sizes;
      this.selectedSize = selectedSize;
    }

    public int[] getSizes() {
      return sizes.clone();
    }
  }

  @Inject
  public NetworkMonitor(Context context) {
    this.context = context;
    this.cacheSize = readCacheSize(DEFAULT_CACHE_SIZE);
  }

  private SharedPreferences preferences() {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  private int readCacheSize(int fallback) {
    String value = preferences().getString(CACHE_SIZE_KEY, null);
    if (value == null) {
      return fallback;
    }
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /** Takes the cache size the user saved in the preferences, or keeps the given one if none. */
  public void applyCacheSize(int megabytes) {
    this.cacheSize = readCacheSize(megabytes);
  }

  public CacheSizeOptions getCacheSizeOptions() {
    StatFs stats = new StatFs(getStorageDir().getAbsolutePath());
    long totalMegabytes = stats.getTotalBytes() / 1048576L;
    int count = 0;
    for (int size : CACHE_SIZE_CHOICES) {
      if (size <= totalMegabytes || count == 0) {
        count++;
      }
    }
    int[] sizes = new int[count];
    System.arraycopy(CACHE_SIZE_CHOICES, 0, sizes, 0, count);
    return new CacheSizeOptions(sizes, cacheSize);
  }

  public CacheQuota getCacheQuota() {
    return new CacheQuota(cacheSize);
  }

  public CacheQuota getCapacity() {
    return new CacheQuota(cacheSize);
  }

  public Context getContext() {
    return context;
  }

  /** The app's private storage, which holds every directory below. */
  public File getRootDir() {
    return context.getFilesDir();
  }

  /** Where pinned (encrypted) content is written: the pin directory, outside the cache quota. */
  public File getInternalDir() throws IOException {
    File dir = getPinDir();
    dir.mkdirs();
    return dir;
  }

  /** Where cached content is written: the files directory, which counts against the cache quota. */
  public File getExternalDir() throws IOException {
    File dir = getFilesDir();
    dir.mkdirs();
    return dir;
  }

  public File getStorageDir() {
    return getRootDir();
  }

  /** The parent of the apps' own directories (AppMetadataManagerImpl makes one per app in it). */
  public File getBaseDirectory() {
    File dir = new File(getRootDir(), "appmetadata");
    dir.mkdirs();
    return dir;
  }

  /** Downloaded document content. */
  public File getFilesDir() {
    return new File(getRootDir(), "fileinternal");
  }

  /** Content that may be evicted to free space. */
  public File getCacheDir() {
    return new File(context.getCacheDir(), "filecache");
  }

  /** Content kept for offline use. */
  public File getPinDir() throws IOException {
    return new File(getRootDir(), "pinned");
  }

  public File getMetadataDir() {
    return new File(getRootDir(), "metadata");
  }

  private boolean isWifiOnly() {
    return preferences().getBoolean(WIFI_ONLY_KEY, true);
  }

  /** Whether content may sync over the connection: any connection, or Wi-Fi only if so set. */
  public boolean canSyncOver(Connectivity.ConnectionType connectionType) {
    if (!connectionType.connected) {
      return false;
    }
    return connectionType != Connectivity.ConnectionType.MOBILE || !isWifiOnly();
  }

  public boolean isConnectionAllowed(Connectivity.ConnectionType connectionType) {
    return canSyncOver(connectionType);
  }

  public boolean getNetworkState(Connectivity.ConnectionType connectionType) {
    return canSyncOver(connectionType);
  }

  public boolean isUnmetered(Connectivity.ConnectionType connectionType) {
    return connectionType == Connectivity.ConnectionType.WIFI;
  }

  /** Whether the device is now connected through the given kind of network. */
  public boolean isConnectedVia(Connectivity.ConnectionType connectionType) {
    return new Connectivity(context).getConnectionType() == connectionType;
  }
}
