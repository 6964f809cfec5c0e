/*
 * Creates a private app directory for one cache and tracks the temp files created in it, so that
 * deleteAll can remove them together.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A private app directory holding the files downloaded for an app cache.
 */
public final class AppCache {
  public final File directory;
  public List<CacheFile> files = new ArrayList<>();

  public AppCache(FileUtils fileUtils, Context context, String cacheId) {
    String appsUid = String.valueOf("apps_");
    String appUid = String.valueOf(cacheId);
    // The directory name is "apps_" followed by cacheId, or just "apps_" when cacheId is empty.
    String uid = appUid.length() != 0
        ? appsUid.concat(appUid)
        : new String(appsUid);

    File cacheFile = context.getDir(uid, Context.MODE_PRIVATE);

    this.directory = cacheFile;
  }

  public final void deleteAll() {
    for (CacheFile cacheFile : files) {
      cacheFile.file.delete();
    }

    // The directory is removed after its tracked files, because File.delete fails on a non-empty
    // directory; the list is cleared either way.
    directory.delete();

    files.clear();
  }

  public static final class CacheFile {
    public final File file;

    CacheFile(AppCache appCache) throws IOException {
      this.file = File.createTempFile("app", ".cache", appCache.directory);
    }
  }
}
