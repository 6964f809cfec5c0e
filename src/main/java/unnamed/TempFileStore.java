package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A factory for {@link File}s, which cleans up the files after their {@link ReferenceCounted} is
 * released.
 */
@Singleton
public final class TempFileStore {

  /**
   * Shared by all stores; it runs when a file's reference count is released.
   */
  private static ReferenceCounted.Releaser<File> releaser = new TempFileReleaser();

  public final Context context;

  @Inject
  public TempFileStore(Context context) {
    this.context = context;

    // Every construction schedules a sweep of the cache directory, so creating several stores
    // repeats the cleanup.
    TaskScheduler.INSTANCE.lowPriorityExecutor.execute(new CacheCleanupTask(this));
  }

  /**
   * Creates and returns a new temporary file in the cache directory.
   *
   * @return a temporary file
   * @throws IOException if there is an I/O error trying to create the file
   */
  public final ReferenceCounted<File> createTempFile() throws IOException {
    File cacheDir = context.getCacheDir();
    if (cacheDir == null) {
      throw new IOException("Cannot retrieve temporary directory.");
    }
    // Files get a "temp" prefix and suffix in the cache directory and are removed when released.
    return new ReferenceCounted<>(File.createTempFile("temp", "temp", cacheDir), releaser);
  }

  /**
   * Deletes a temporary file.
   *
   * @param file file to delete
   */
  public static void deleteFile(File file) {
    file.delete();
  }

  /**
   * Returns true if the FileChannel for a file is locked. Note that this works only if the file was
   * locked using {@link FileLock}s and not Unix-style advisory locks.
   */
  static boolean isFileLocked(File file) {
    try {
      RandomAccessFile raf = null;
      try {
        // Opening in "rw" mode creates the file if it no longer exists.
        raf = new RandomAccessFile(file, "rw");
        FileLock fileLock = raf.getChannel().tryLock();
        if (fileLock != null) {
          fileLock.release();
          // The lock is released at once; it is taken only to probe whether another holder has it.
          return false;
        } else {
          return true;
        }
      } catch (OverlappingFileLockException ofle) {
        // "Thrown when an attempt is made to acquire a lock on a region of a file and that region
        // overlaps a region already locked by the same Java virtual machine"
        return true;
      } finally {
        if (raf != null) {
          raf.close();
        }
      }
    } catch (IOException ioe) {
      // Any I/O failure, including opening or closing, reports the file as unlocked, so cleanup
      // may delete it.
      return false;
    }
  }
}
