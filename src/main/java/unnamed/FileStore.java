package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.libraries.docs.time.Clocks;

import java.io.File;
import java.io.IOException;

/**
 * Primary public interface to the file cache.
 */
public final class FileStore {

  /**
   * Static, so one background deleter thread serves every FileStore in the process.
   */
  private static FileDeleter deleter = new FileDeleter();

  /**
   * Temp directory, emptied when the store is created.
   */
  public final File tempDir;

  private FileCacheState index;

  public FileStore(final Context context, final String subdirName, final long maxBytes) {
    this(context.getCacheDir(), subdirName, maxBytes, Clocks.WALL);
  }

  /**
   * Order matters: FileCacheState scans the data directory and drops entries older than 30 days,
   * then temp files are queued for deletion, then setMaxSize evicts until the size fits.
   */
  private FileStore(File file, long maxBytes, Clock clock) {
    this.tempDir = new File(file, "temp");
    File dataDir = new File(file, "data");
    FileDeleter fileDeleter = deleter;
    this.index = new FileCacheState(dataDir, fileDeleter, clock);
    clearDir(this.tempDir);
    setMaxSize(maxBytes);
  }

  private FileStore(File file, String subdirName, long maxBytes, Clock clock) {
    // prepareDir runs before the other constructor so "temp" and "data" exist; FileCacheState
    // throws IllegalStateException if "data" is not a directory.
    this(prepareDir(new File(file, subdirName)), maxBytes, clock);
  }

  private static File prepareDir(File file) {
    ensureDir(new File(file, "temp"));
    ensureDir(new File(file, "data"));
    return file;
  }

  private final void setMaxSize(long newMaxSize) {
    synchronized (this) {
      FileCacheState fileCacheState = this.index;
      fileCacheState.maxSize = newMaxSize;
      // Evicting with zero extra bytes removes oldest entries until the current size is at most
      // newMaxSize.
      fileCacheState.ensureCapacity(0);
      StringBuilder sb = new StringBuilder(48);
      sb.append("cache max size bytes set to ");
      sb.append(newMaxSize);
    }
  }

  private static void ensureDir(File dir) {
    try {
      // The mkdirs result is not used; isDirectory decides, so an existing directory passes.
      dir.mkdirs();
      if (!dir.isDirectory()) {
        String name = dir.getName();
        throw new IOException(new StringBuilder(15 + String.valueOf(name).length())
                .append("Can't mkdir: '").append(name).append("'").toString());
      }
    } catch (Throwable thrown) {
      // The IOException escapes unchecked through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  private static void clearDir(File dir) {
    // Deletion is asynchronous, so temp files may still exist after the constructor returns.
    for (File file : dir.listFiles()) {
      deleter.schedule(file);
    }
  }

  public final File get(String key) {
    synchronized (this) {
      FileCacheState fileCacheState = index;
      FileCacheState.CacheEntry cacheEntry = fileCacheState.entries.get(key);
      if (cacheEntry == null) {
        return null;
      }
      File file = new File(fileCacheState.directory, key);
      // Touching the file makes eviction and the 30-day trim treat it as recent; markAccessed
      // throws IllegalStateException if the time can't be set on an existing file.
      if (file.exists()) {
        fileCacheState.markAccessed(cacheEntry, file);
        return file;
      }
      // The file vanished on disk, so its entry and bytes are dropped and the lookup misses.
      fileCacheState.size = fileCacheState.size - cacheEntry.size;
      fileCacheState.entries.remove(key);
      return null;

    }
  }

  public final File put(String key, File file) {
    try {
      File cachedFile;
      long length;
      long sizeDelta = 0;
      synchronized (this) {
        FileCacheState fileCacheState = index;
        boolean isFile = file.isFile();
        String absolutePath = String.valueOf(file.getAbsolutePath());
        String str2 = absolutePath.length() != 0 ? "Expected a file ".concat(absolutePath) : new String("Expected a file ");
        if (!isFile) {
          throw new IllegalStateException(String.valueOf(str2));
        }
        FileCacheState.CacheEntry cacheEntry = fileCacheState.entries.get(key);
        cachedFile = new File(fileCacheState.directory, key);
        length = file.length();
        // Replacing an entry counts only the difference, e.g. old 100 bytes and new 150 give
        // sizeDelta 50.
        if (cacheEntry != null) {
          Object[] objArr2 = {cachedFile};
          sizeDelta = length - cacheEntry.size;
        } else {
          // An earlier eviction may have queued this path for deletion; cancelling keeps the
          // deleter thread from removing the new file after the rename.
          fileCacheState.deleter.cancel(cachedFile);
          sizeDelta = length;
        }
        // Eviction happens before the rename and could remove the existing entry for this same
        // key, while sizeDelta was computed assuming it stays. In that case the full length counts and the
        // queued deletion of the path is cancelled.
        fileCacheState.ensureCapacity(sizeDelta);
        if (cacheEntry != null && fileCacheState.entries.get(key) != cacheEntry) {
          fileCacheState.deleter.cancel(cachedFile);
          sizeDelta = length;
        }
        // renameTo moves the caller's file into the data directory. If it fails, an IOException is
        // thrown, and any evictions already done stay in effect.
        if (!file.renameTo(cachedFile)) {
          String absolutePath2 = file.getAbsolutePath();
          String absolutePath3 = cachedFile.getAbsolutePath();
          throw new IOException(new StringBuilder(21 + String.valueOf(absolutePath2).length() + String.valueOf(absolutePath3).length())
                  .append("Can't rename '").append(absolutePath2).append("' to '").append(absolutePath3).append("'").toString());
        }
        // A read-only failure is only logged; the file is still cached.
        if (!cachedFile.setReadOnly() && 6 >= LogConfig.level) {
          Log.e("FileStore", "setReadOnly() failed");
        }
        FileCacheState.CacheEntry cacheEntry2 = new FileCacheState.CacheEntry(key, length, cachedFile.lastModified());
        fileCacheState.entries.put(key, cacheEntry2);
        // With the example above, the tracked size grows by 50, not 150, since the old entry's 100
        // bytes were already counted.
        fileCacheState.size += sizeDelta;
        fileCacheState.markAccessed(cacheEntry2, cachedFile);
      }
      return cachedFile;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Drops entries whose files were last modified more than 30 days before the clock's current
   * time.
   */
  public final void trim() {
    synchronized (this) {
      index.trim();
    }
  }

  /**
   * Rethrows any throwable, checked or not, without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException return
    // type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
