/*
 * Stores blobs as plain files under a base directory. Finished blobs live in "blobs", and
 * in-progress writes go to a per-instance session directory under "blobs_in_construction", named
 * by a random UUID. initialize creates and checks these directories once, under the instance lock.
 * openWrite, openRead and statBlob reach it through ensureInitialized, which rethrows failures
 * unchecked; deleteBlob catches the failure, logs it and returns false. Writes are handed to
 * BlobBuilder with both directories, and reads stamp the file time from the injected clock.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public final class BlobStore {
  private final File baseDir;
  public final File blobsDir;
  public final File tmpDir;
  public final File sessionDir;
  private boolean initialized;
  private final Clock clock;
  private final String sessionId;
  
  /**
   * Only names the directories; nothing touches disk until initialize. A null clock or session id
   * throws NullPointerException.
   */
  private BlobStore(File baseDir, String sessionId, Clock clock) {
    this.baseDir = baseDir;
    this.blobsDir = new File(baseDir, "blobs");
    this.tmpDir = new File(baseDir, "blobs_in_construction");
    this.sessionDir = new File(tmpDir, sessionId);
    if (clock == null) {
      throw new NullPointerException();
    }
    this.clock = clock;
    if (sessionId == null) {
      throw new NullPointerException();
    }
    this.sessionId = sessionId;
    this.initialized = false;
  }
  
  public BlobStore(File baseDir, Clock clock) {
    this(baseDir, UUID.randomUUID().toString(), clock);
  }
  
  /**
   * Throws unless the path is an existing, writable directory.
   */
  private static void checkDirectory(File dir) throws IOException {
    if (!dir.isDirectory()) {
      throw new IOException("Not a directory");
    }
    if (!dir.canWrite()) {
      throw new IOException("Not writable");
    }
  }
  
  /**
   * Accepts only write-only or read-write modes; any other mode is rejected with the mode in the
   * message. It initializes first so both target directories exist before BlobBuilder gets them.
   */
  public final BlobBuilder openWrite(int mode, final Handler handler, final ParcelFileDescriptor.OnCloseListener finishListener) throws IOException {
    boolean cond = mode == ParcelFileDescriptor.MODE_WRITE_ONLY || mode == ParcelFileDescriptor.MODE_READ_WRITE;
    if (!cond) {
      Object[] args = new Object[1];
      args[0] = Integer.valueOf(mode);
      throw new IllegalArgumentException(Preconditions.format("Unsupported mode: %s", args));
    }
    ensureInitialized();
    return new BlobBuilder(blobsDir, sessionDir, clock, mode, handler, finishListener);
  }
  
  /**
   * sneakyThrow lets the checked IOException escape although this method declares no throws
   * clause.
   */
  public final void ensureInitialized() {
    try {
      initialize();
    } catch (IOException e) {
      throw BlobStore.<RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * Sets initialized only after every step succeeds, so a failure leaves the store uninitialized
   * and the next call runs setup again. For blobs and tmp, the mkdir result is ignored and the
   * directory is checked instead. The session directory, however, must be created by this call.
   */
  void initialize() throws IOException {
    synchronized (this) {
      if (!initialized) {
        Object[] args = new Object[2];
        args[0] = baseDir;
        args[1] = sessionId;
        if (baseDir == null) {
          throw new IOException("Base directory is null");
        }
        blobsDir.mkdir();
        checkDirectory(blobsDir);
        tmpDir.mkdir();
        if (!tmpDir.isDirectory()) {
          throw new IOException("Tmp directory cannot be created");
        }
        if (!sessionDir.mkdir()) {
          throw new IOException("Tmp session directory cannot be created");
        }
        checkDirectory(sessionDir);
        initialized = true;
        (new Object[1])[0] = sessionId;
      }
    }
  }
  
  /**
   * Deletes children depth-first, then the node itself. A failed delete is logged through Log.wtf
   * when LogConfig.level is at most 7, and the walk goes on instead of throwing.
   */
  public final void deleteRecursively(File f) {
    if (f.isDirectory()) {
      for (File child : f.listFiles()) {
        deleteRecursively(child);
      }
    }
    if (!f.delete()) {
      String str = String.valueOf(f.getName());
      String errMessage;
      if (str.length() != 0) {
        errMessage = "Could not delete: ".concat(str);
      } else {
        errMessage = new String("Could not delete: ");
      }
      if (7 >= LogConfig.level) {
        Log.wtf("BlobStore", errMessage);
      }
    }
  }
  
  /**
   * Returns false when setup fails, logged as a warning when LogConfig.level is at most 5, or when
   * File.delete fails, including when no such file exists.
   */
  public final boolean deleteBlob(String id) {
    try {
      initialize();
    } catch (IOException ioe) {
      Object[] args = new Object[0];
      if (5 >= LogConfig.level) {
        Log.w("BlobStore", String.format(Locale.US, "Unable to delete due to initialization failures", args), ioe);
      }
      return false;
    }
    return new File(blobsDir, id).delete();
  }
  
  /**
   * Opens the blob read-only and sets its last-modified time to clock.read(). A
   * FileNotFoundException yields Absent. The caller owns the returned wrapper, whose close
   * releases the descriptor.
   */
  public final Optional<PfdWrapper> openRead(String id) {
    ensureInitialized();
    File f = new File(blobsDir, id);
    Optional result;
    try {
      ParcelFileDescriptor pfd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
      f.setLastModified(clock.read());
      long length = f.length();
      f.lastModified();
      PresentOptional present = new PresentOptional(new PfdWrapper(pfd, 
          new BlobInfo(id, length)));
      result = present;
    } catch (FileNotFoundException fnfe) {
      result = Absent.INSTANCE;
    }
    return result;
  }
  
  /**
   * Unlike openRead, leaves the file's modification time untouched; a missing file yields Absent.
   */
  public final Optional<BlobInfo> statBlob(String id) throws IOException {
    ensureInitialized();
    File f = new File(blobsDir, id);
    Optional result;
    if (f.exists()) {
      long length = f.length();
      f.lastModified();
      result = new PresentOptional(new BlobInfo(id, length));
    } else {
      result = Absent.INSTANCE;
    }
    return result;
  }
  
  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so any Throwable passes through unchanged. The
    // RuntimeException return type only lets callers write it as a throw statement.
    throw (T) thrown;
  }
}
