/*
 * Writes a blob to a temporary file under a random name and later moves it into the committed
 * directory under a caller-chosen key. The constructor checks its arguments, creates the empty
 * file in externalDir and opens a descriptor on it with the given mode. commit closes the
 * descriptor, stamps the file's modification time from the clock and renames the file to
 * parentDir/key. close instead closes the descriptor and deletes the file. The shared closed flag
 * lets only the first of commit or close take effect.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A BlobBuilder abstracts away details of file naming and supports committing a non-existing file
 * with a given name.
 */
public final class BlobBuilder implements Closeable {
  /**
   * The descriptor opened on the temporary file.
   */
  public final ParcelFileDescriptor descriptor;

  /**
   * The temporary file written by this builder.
   */
  public final File file;
  /**
   * Clock whose read() value becomes the file's last-modified time at commit.
   */
  private Clock timeSource;
  /**
   * The directory where this builder will eventually commit to.
   */
  private File parentDir;
  public final int mode;
  /**
   * Only the first compareAndSet from false to true succeeds, so the builder is committed or
   * discarded at most once.
   */
  public final AtomicBoolean closed = new AtomicBoolean(false);

  BlobBuilder(File filesDir,
      File externalDir,
      Clock timeSource,
      int mode,
      Handler cleanupHandler,
      ParcelFileDescriptor.OnCloseListener onCloseListener) throws IOException {
    if (filesDir == null) {
      throw new NullPointerException();
    }

    parentDir = filesDir;

    if (timeSource == null) {
      throw new NullPointerException();
    }

    this.timeSource = timeSource;
    this.mode = mode;
    if (externalDir == null) {
      throw new NullPointerException();
    }

    // True when the handler and the close listener are both given or both null; passing just one
    // of them is rejected.
    boolean areNull = (cleanupHandler == null) == (onCloseListener == null);
    if (!areNull) {
      throw new IllegalStateException();
    }

    // The temporary file gets a random UUID name in externalDir; createNewFile returns false if
    // that name already exists, and this becomes an IOException.
    this.file = new File(externalDir, UUID.randomUUID().toString());

    if (!this.file.createNewFile()) {
      boolean exists = file.exists();
      throw new IOException(new StringBuilder(43).append("Failed to create a new file, exists = ")
          .append(exists).toString());
    }

    // When a handler is given, the four-argument open reports the descriptor's close to
    // onCloseListener on that handler.
    if (cleanupHandler == null) {
      this.descriptor = ParcelFileDescriptor.open(file, mode);
    } else {
      this.descriptor = ParcelFileDescriptor.open(file, mode, cleanupHandler, onCloseListener);
    }
  }

  /**
   * Commits this blob builder to a given key.
   */
  public BlobLocation commit(String key) throws IOException {
    // A second commit, or a commit after close, finds the flag already set and throws
    // IllegalStateException.
    if (this.closed.compareAndSet(false, true)) {
      boolean success = false;
      Object[] objectArray;
      try {
        if (key == null) {
          throw new NullPointerException();
        }
        objectArray = new Object[] {this.file.getName(), key};
        // The descriptor is closed before the length is read and the file is renamed, so the
        // recorded size is taken after writing through the descriptor has ended.
        this.descriptor.close();
        long size = this.file.length();
        File destination = new File(this.parentDir, key);
        this.file.setLastModified(this.timeSource.read());
        this.file.lastModified();

        // An existing blob is never overwritten: this throws, and the finally block deletes the
        // temporary file.
        if (destination.exists()) {
          objectArray = new Object[1];
          objectArray[0] = key;
          throw new IOException(
              String.valueOf(key).length() != 0 ? "A blob already exists with key:" + String.valueOf(key) :
              new String("A blob already exists with key:"));
        }

        boolean commitSuccess = this.file.renameTo(destination);
        if (!commitSuccess) {
          throw new IOException("Could not commit blob.");
        }

        success = true;
        objectArray = new Object[] {key};
        return new BlobLocation(key, size);
      } finally {
        // Any failure after the flag was taken, including a null key, deletes the temporary file
        // and closes the descriptor again, ignoring errors; the builder stays closed.
        if (!success) {
          objectArray = new Object[] {this.file.getName()};
          this.file.delete();
          try {
            this.descriptor.close();
          } catch (IOException ignore) {}
        }
      }
    } else {
      throw new IllegalStateException("The BlobBuilder was already either committed or closed");
    }
  }

  @Override
  public void close() {
    // This does nothing if commit has already run, so a committed file is not deleted.
    if (closed.compareAndSet(false, true)) {
      try {
        descriptor.close();
      } catch (IOException ignore) {}

      Object[] objectArray = new Object[1];
      objectArray[0] = file.getName();
      file.delete();
    }
  }

  @Override
  public String toString() {
    Object[] objectArray = new Object[3];
    objectArray[0] = "BlobBuilder";
    objectArray[1] = hashCode();
    objectArray[2] = file.getName();
    return String.format("%s@%x[file = %s]", objectArray);
  }
}
