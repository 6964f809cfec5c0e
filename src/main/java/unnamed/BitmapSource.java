package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Where an image to decode is read from: a file descriptor, which may or may not allow seeking.
 * A decoder leaves the descriptors of a seekable source open for the source to reuse, and closes
 * the others itself.
 */
public interface BitmapSource {

  /** Opens a descriptor over the image data. */
  ParcelFileDescriptor getDescriptor() throws IOException;

  /** Whether the descriptor can be seeked and is kept by the source for several reads. */
  boolean isSeekable();
}
