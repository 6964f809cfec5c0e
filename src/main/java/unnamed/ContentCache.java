package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Files fetched for an account (thumbnails, document previews) kept on disk under the app's cache
 * directory, one directory per account, each file named by its cache key.
 */
@Singleton
public final class ContentCache {

  private static final ReferenceCounted.Releaser<File> KEEP_FILE =
      new ReferenceCounted.Releaser<File>() {
        @Override
        public void release(File file) {
          // The file stays in the cache; a reference only lends it out.
        }
      };

  private final File root;

  @Inject
  public ContentCache(Context context) {
    this.root = new File(context.getCacheDir(), "content_cache");
  }

  private File fileFor(AccountId accountId, String cacheKey) {
    return new File(new File(root, accountId.name), cacheKey);
  }

  /** Copies the file into the cache under the key and returns the cached copy. */
  public File save(File file, AccountId accountId, String cacheKey) throws IOException {
    File target = fileFor(accountId, cacheKey);
    File dir = target.getParentFile();
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("Cannot create cache directory " + dir);
    }
    // Written next to the target and renamed, so a reader never sees a partly written file.
    File partial = new File(dir, cacheKey + ".partial");
    InputStream in = new FileInputStream(file);
    try {
      OutputStream out = new FileOutputStream(partial);
      try {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
    if (!partial.renameTo(target)) {
      partial.delete();
      throw new IOException("Cannot store " + target);
    }
    return target;
  }

  /** Whether a file is cached under the key. */
  public boolean contains(AccountId accountId, String cacheKey) {
    return fileFor(accountId, cacheKey).isFile();
  }

  /** A reference to the cached file, or null when none is cached under the key. */
  public ReferenceCounted<File> get(AccountId accountId, String cacheKey) {
    File file = fileFor(accountId, cacheKey);
    return file.isFile() ? new ReferenceCounted<File>(file, KEEP_FILE) : null;
  }
}
