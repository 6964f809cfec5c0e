package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.sync.filemanager.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A caching {@link ContentOpener} that copies content into temporary files, shared by key.
 *
 * @see ContentOpener
 * @see TempFileStore
 */
public final class TempFileCache implements ContentOpener {

  public final FileContentSource storage;
  public final TempFileStore context;

  /**
   * Keyed by content key; an entry stays here only while its reference count is above zero.
   */
  public final Map<String, CachedFileEntry> cache = new HashMap<String, CachedFileEntry>();

  public TempFileCache(FileContentSource storage, TempFileStore context) {
    this.storage = storage;
    this.context = context;
  }

  /**
   * Returns the shared entry for the key, creating it on first use, and counts one more holder.
   * Each call must be matched by one close() on the returned handle.
   */
  @Override
  public ContentHandle openContent(String key) {
    CachedFileEntry entry;
    // Lookup, insert and acquire happen under one lock so a concurrent close() cannot remove the
    // entry between finding it and counting the new holder.
    synchronized (this) {
      entry = cache.get(key);
      if (entry == null) {
        entry = new CachedFileEntry(key);
        cache.put(key, entry);
      }
      entry.acquire();
    }
    return entry;
  }

  /**
   * One cached copy of a key's content, written to a temp file on the first open and deleted when
   * the last holder closes.
   */
  final class CachedFileEntry implements ContentHandle {

    // The key used for accessing the description of the
    // content to be cached.
    private String key;

    // The number of active users of this cache.
    private int refCount = 0;

    // The temporary file cache, or null if it hasn't been
    // initialized yet.
    private File tempFile = null;

    public CachedFileEntry(String key) {
      this.key = key;
    }

    @Override
    public synchronized ParcelFileDescriptor openDescriptor(
        ImmutableSet<FileProvider.FileMode> mode) {
      try {
        if (mode.contains(FileProvider.FileMode.WRITE)
                || mode.contains(FileProvider.FileMode.TRUNCATE)) {
          throw new ContentOpener.ContentOpenException("Writing is not supported");
        }

        int fdMode = FileProvider.FileMode.toOpenFlags(mode);

        // Zero open flags means the mode maps to no access that can be opened.
        if (fdMode == 0) {
          throw new FileNotFoundException("Unsupported permission");
        }
        if (tempFile != null) {
          // Reopen the cached temp file in the requested mode.
          return ParcelFileDescriptor.open(tempFile, fdMode);
        }
        // No cache present, create a new one.
        File dir = TempFileCache.this.context.context.getCacheDir();
        if (dir == null) {
          throw new IOException("Cannot retrieve temporary directory.");
        }
        // The file is recorded only after it is filled, so a failed copy is deleted rather than
        // reused by later opens.
        File file = File.createTempFile("temp", "temp", dir);
        try {
          OutputStream out = new FileOutputStream(file.getAbsolutePath());
          try {
            file.deleteOnExit();
            storage.writeContent(key, out);
          } finally {
            out.close();
          }
        } catch (Throwable copyFailure) {
          TempFileStore.deleteFile(file);
          throw copyFailure;
        }
        tempFile = file;
        return ParcelFileDescriptor.open(tempFile, fdMode);
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    @Override
    public String getFileName() {
      return storage.getFileName(key);
    }

    @Override
    public long getSize() throws FileNotFoundException {
      return storage.getContentLength(key);
    }

    @Override
    public String getMimeType() throws FileNotFoundException {
      return storage.getMimeType(key);
    }

    /**
     * Throws if closed more times than acquired. The last close deletes the temp file and drops
     * the entry, so a later open for the key copies the content again.
     */
    @Override
    public void close() {
      // This locks the cache and then the entry, in the same order as openContent, so removal
      // from the map is ordered against openContent's lock on the cache.
      synchronized (TempFileCache.this) {
        synchronized (this) {
          if (refCount <= 0) {
            throw new IllegalStateException();
          }
          --refCount;
          if (refCount == 0) {
            if (tempFile != null) {
              TempFileStore.deleteFile(tempFile);
            }
            cache.remove(key);
          }
        }
      }
    }

    public void acquire() {
      synchronized (this) {
        ++refCount;
      }
    }

    // Lets checked I/O failures propagate without being declared.
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
