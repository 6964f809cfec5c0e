/*
 * Holds a bounded number of unfinished downloads keyed by string. Entries live in a
 * PartialDownloadLruCache sized from a flag, which closes entries it evicts; get treats a closed
 * entry as a miss, and put closes the value it replaces or, when the size is zero, the new file
 * itself. open wraps a ContentEditor in an EncryptedPartialFile that writes through a
 * byte-counting stream. All cache access is synchronized on the instance.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LruPartialDownloadCache
    implements PartialDownloadCache {
  private static final int DEFAULT_MAX_INCOMPLETE_DOWNLOADS = 3;

  /**
   * Read from the flag store in the constructor; the default of 3 applies when no store is given.
   */
  private static final Flags.FlagReader<Integer> maxIncompleteDownloads = Flags.intFlag(
      "maxIncompleteDownloads", DEFAULT_MAX_INCOMPLETE_DOWNLOADS).readSingle();

  private int maxEntries;
  private Cache<String, PartialDownloadCache.PartialDownloadedFile> cache;
  private FileUtils cryptor;

  @Inject
  public LruPartialDownloadCache(FlagStore store, FileUtils cryptor) {
    // Negative flag values are clamped to 0, for example -2 gives 0, and a size of 0 makes put
    // close every file it is given.
    this.maxEntries = Math.max(
        store != null
            ? maxIncompleteDownloads.read(store).intValue()
            : DEFAULT_MAX_INCOMPLETE_DOWNLOADS, 0);
    this.cache = new PartialDownloadLruCache(maxEntries);
    this.cryptor = cryptor;
  }

  @Override
  public final PartialDownloadCache.PartialDownloadedFile open(ContentEditor brain, String str) {
    return new EncryptedPartialFile(brain, this.cryptor, str);
  }

  @Override
  public final PartialDownloadCache.PartialDownloadedFile get(String str) {
    PartialDownloadCache.PartialDownloadedFile obj;
    synchronized (this) {
      obj = this.cache.get(str);
      // An entry that is no longer open is closed again and reported as a miss, but it stays in
      // the cache; for EncryptedPartialFile that second close returns at once.
      if (obj != null && !obj.isOpen()) {
        try {
          obj.close();
        } catch (IOException e) {
        }
        obj = null;
      }
    }
    return obj;
  }

  @Override
  public final void put(String str, PartialDownloadCache.PartialDownloadedFile file) {
    synchronized (this) {
      if (file != null) {
        if (this.maxEntries == 0) {
          try {
            file.close();
          } catch (IOException e) {
          }
        } else {
          // entryRemoved closes only evicted entries, so the value returned by put is closed here.
          Closeable deleted = this.cache.put(str, file);
          if (deleted != null) {
            try {
              deleted.close();
            } catch (IOException e) {
            }
          }
        }
      }
    }
  }

  /**
   * Partial file backed by a ContentEditor. A non-null builder means open; close sets it to null,
   * after which markComplete, isComplete, getKey and getDescriptor throw IllegalStateException.
   */
  final static class EncryptedPartialFile
      implements PartialDownloadCache.PartialDownloadedFile {

    private ContentEditor builder;
    private OutputStream output;
    private String key;
    private boolean complete;

    /**
     * Set by PartialFileProgressListener as the output stream writes.
     */
    public long bytesWritten;

    public EncryptedPartialFile(ContentEditor contentEditor, FileUtils fileUtils, String str) {
      if (contentEditor == null)
        throw new NullPointerException();
      else {
        this.builder = contentEditor;
        if (fileUtils == null)
        {
          throw new NullPointerException();
        }
        else
        {
          this.key = str;
          return;
        }
      }
    }

    /**
     * Opens the editor's output stream on first write or descriptor request, wrapped so each write
     * updates bytesWritten; an EncryptionException becomes an IOException whose message starts
     * with Encryption failure.
     */
    private final void ensureOutput()
        throws IOException
    {
      if (this.output == null)
        try
        {
          if (this.builder == null)
          {
            throw new IllegalStateException();
          }
          PartialFileProgressListener listener = new PartialFileProgressListener(this);
          this.output = new ProgressOutputStream(this.builder.openOutputStream(), listener, 0L, (byte) 0);
        }
      catch (EncryptionException e)
      {
        // A null message becomes the text null, so only an empty message leaves the prefix alone.
        String str = String.valueOf(e.getMessage());
        if (str.length() != 0)
        {
          str = "Encryption failure: ".concat(str);
        } else
        {
          str = new String("Encryption failure: ");
        }
        throw new IOException(str, e);
      }
    }

    /**
     * Only sets the flag; close acts on it by reading the editor's metadata.
     */
    @Override
    public final void markComplete()
    {
      boolean flag;
      if (this.builder != null)
        flag = true;
      else
        flag = false;
      if (flag) {
        this.complete = true;
      } else {
        throw new IllegalStateException();
      }
    }

    @Override
    public final void write(InputStream inputStream)
        throws IOException
    {
      ensureOutput();
      FileUtils.copyStream(inputStream, this.output, false);
    }

    @Override
    public final boolean isComplete()
    {
      boolean flag;
      if (this.builder != null)
        flag = true;
      else
        flag = false;
      if (flag) {
        return this.complete;
      }
      throw new IllegalStateException();
    }

    @Override
    public final String getKey()
    {
      boolean flag;
      if (this.builder != null)
        flag = true;
      else
        flag = false;
      if (flag) {
        return this.key;
      }
      throw new IllegalStateException();
    }

    /**
     * A second call returns at once. The output is closed before the editor, and the finally step
     * closes the editor and clears both fields even if closing the output throws; for a completed
     * file getMetadata is called and EntryException is dropped.
     */
    @Override
    public final void close()
        throws IOException
    {
      if (this.builder == null) {
        return;
      }
      try {
        if (this.output != null)
        {
          this.output.close();
        }
        if (this.complete) {
          try {
            this.builder.getMetadata();
          } catch (EntryException entryException) {
          }
        }
      } finally {
        this.builder.close();
        this.output = null;
        this.builder = null;
      }
    }

    @Override
    public final long getBytesWritten() {
      return this.bytesWritten;
    }

    @Override
    public final boolean isOpen()
    {
      return this.builder != null;
    }

    /**
     * Opens the output stream first, then returns the editor's write descriptor.
     */
    @Override
    public final ParcelFileDescriptor getDescriptor()
        throws IOException
    {
      if (this.builder != null)
      {
        ensureOutput();
        return this.builder.getWriteDescriptor();
      }
      throw new IllegalStateException();
    }

    @Override
    public final String toString()
    {
      return String.format("ContentBuilderPartialDownloadedFile[%s]", new Object[] {
          this.builder
      });
    }
  }
}
