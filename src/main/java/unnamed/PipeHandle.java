package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;

/**
 * Ownership of a pipe, with handles for reading and/or writing data to the pipe.  Metadata for
 * the transfer is associated with the pipe.
 */
public interface PipeHandle extends Closeable {
  /** Returns a handle for reading data from the pipe.*/
  ParcelFileDescriptor getReadFd();

  /** Returns a handle for writing data to the pipe.  */
  ParcelFileDescriptor getWriteFd();

  /** Returns metadata associated with the pipe.  */
  ContentRecord getMetadata();

  /** Closes the pipe.  */
  @Override
  void close();
}
