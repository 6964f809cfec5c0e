package unnamed;

import android.util.Log;

import java.io.File;

/**
 * Deletes directories and unlocked files in the cache directory.
 */
final class CacheCleanupTask implements Runnable {

  /**
   * The {@link TempFileStore} that this cleanup task operates on.
   */
  private TempFileStore store;

  CacheCleanupTask(TempFileStore store) {
    this.store = store;
  }

  @Override
  public final void run() {
    File cacheDir = store.context.getCacheDir();
    if (cacheDir == null) {
      if (Log.WARN >= LogConfig.level) {
        Log.w("TempFileStore", "Cannot retrieve temporary directory");
      }
      return;
    }

    // Only direct children are scanned; directories are deleted without recursion, which fails for
    // non-empty ones.
    for (File file : cacheDir.listFiles()) {
      // Locked files are kept because a live temp file may still be in use.
      if (file.isDirectory() || !TempFileStore.isFileLocked(file)) {
        file.delete();
      }
    }
  }

}
