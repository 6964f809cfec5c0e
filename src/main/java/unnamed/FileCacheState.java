package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runtime status for a file cache instance. This is effectively all data managed behind the lock
 * by the main cache oriented datatype.
 */
final class FileCacheState {

  /**
   * Ordering is reversed at the call site, giving oldest-first eviction.
   */
  private static Comparator<CacheEntry> lastModifiedOrder = new ByLastModifiedComparator();
  public final Map<String, CacheEntry> entries = new HashMap();
  /**
   * Reference to {@link FileDeleter} used for deleting files marked for death.
   */
  public final FileDeleter deleter;
  /**
   * Cache directory used to store, access, and link files.
   */
  public final File directory;
  /**
   * All fields are unsynchronized. Callers hold the FileStore lock.
   */
  public long maxSize;
  public long size;
  private Clock clock;


  /**
   * Constructs a File Cache over given {@code cacheDir} directory.
   * Clock is used internally to compute age of cache entries.
   *
   * @param cacheDir the backing directory for the file cache
   * @param deleter handles deleting files stored in cacheDir
   * @param c gives the current time to compute age of cached files
   */
  FileCacheState(final File cacheDir, FileDeleter deleter, Clock c) {
      directory = cacheDir;
    if (!cacheDir.isDirectory()) {
      throw new IllegalStateException();
    }
    this.deleter = deleter;
    if (c == null) {
        throw new NullPointerException();
    } else {
      clock =  c;
      // Every file already in the directory is adopted as an entry, and its on-disk mtime serves
      // as its access time.
      String[] list = cacheDir.list();
      if (list == null) {
        throw new NullPointerException();
      } else {
        long size = 0;
        for (String s : list) {
          File file = new File(cacheDir, s);
          CacheEntry cacheEntry = new CacheEntry(s, file.length(), file.lastModified());
          size = cacheEntry.size + size;
          entries.put(s, cacheEntry);
        }
        this.size = size;
        trim();
      }
    }
  }

  /**
   * Schedules deletion of files that were not accessed for more than 30 days.
   */
  final void trim() {
    long currentTime = clock.read();
    Iterator<Map.Entry<String, CacheEntry>> iterator = entries.entrySet().iterator();
    while (true) {
      if (iterator.hasNext()) {
        CacheEntry value = (CacheEntry) ((Map.Entry) iterator.next()).getValue();
        // 2592000000 ms is 30 days (30 × 24 × 3600 × 1000). An entry exactly 30 days old is kept.
        if (currentTime - value.lastModified <= 2592000000L) {
          continue;
        }
        FileDeleter fileDeleter = deleter;
        File file = new File(directory, value.name);
        fileDeleter.schedule(file);
        iterator.remove();
        size = size - value.size;
      } else {
        return;
      }
    }
  }

  /**
   * Deletes files, oldest first, while the current size plus {@code sizeToReclaim} exceeds the max
   * size.
   */
  final void ensureCapacity(final long sizeToReclaim) {
    // sizeToReclaim may be negative, for example a smaller replacement, which lowers the threshold
    // check.
    if (sizeToReclaim + size > maxSize) {
        Object[] objArr = new Object[3];
        objArr[0] = size;
        objArr[1] = maxSize;
        objArr[2] = sizeToReclaim;
      ArrayList<CacheEntry> arrayList = new ArrayList<CacheEntry>(entries.values());
      Collections.sort(arrayList, java.util.Collections.reverseOrder(lastModifiedOrder));
      int size = arrayList.size();
      int i = 0;
      while (true) {
        // The loop stops once the cache fits or it runs out of entries, so a single entry larger
        // than maxSize still cannot be made to fit.
        if (sizeToReclaim + this.size > maxSize && i < size) {
          CacheEntry cacheEntry = arrayList.get(i);
            i++;
          String str = cacheEntry.name;
          long j = cacheEntry.size;
          FileDeleter fileDeleter = deleter;
          File file = new File(directory, cacheEntry.name);
          fileDeleter.schedule(file);
          entries.remove(str);
          this.size -= j;
            Object[] objArr2 = new Object[3];
            objArr2[0] = str;
            objArr2[1] = j;
            objArr2[2] = cacheEntry.lastModified;
        } else {
          return;
        }
      }
    }
  }

  /**
   * Sets the file's modification time to now and records it on the entry.
   */
 final void markAccessed(CacheEntry cacheEntry, File file) {
    long sourceTime = clock.read();
    // A file that no longer exists counts as success, and only the in-memory time is updated.
    boolean sourceTimeObtained = file.setLastModified(sourceTime) || !file.exists();
    Object[] objArr = new Object[1];
    objArr[0] = file;
  
    if (sourceTimeObtained) {
      cacheEntry.lastModified = sourceTime;
    } else 
      throw new IllegalStateException(Preconditions.format("Can't setLastModified for %s", objArr));
  }

  /**
   * Represents a Cache Entry.
   */
  static final class CacheEntry {
    public final String name;
    public final long size;
    public long lastModified;

    CacheEntry(final String fileName, final long bytes, final long lastModified) {
        name = fileName;
        size = bytes;
        this.lastModified = lastModified;
    }
  }
}
