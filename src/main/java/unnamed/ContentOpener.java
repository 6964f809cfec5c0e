package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.sync.filemanager.FileProvider;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens file contents by key, together with their name, size and mime type.
 */
public interface ContentOpener {

  /**
   * Handle to opened content, to be closed when no longer used.
   */
  interface ContentHandle extends Closeable {

    /**
     * Returns a descriptor that can be used to read the data.
     *
     * @return the {@link android.os.ParcelFileDescriptor}.
     */
    ParcelFileDescriptor openDescriptor(ImmutableSet<FileProvider.FileMode> mode) throws IOException;

    /**
     * The name of the opened content.
     */
    String getFileName();

    long getSize() throws FileNotFoundException;

    String getMimeType() throws FileNotFoundException;

    @Override
    void close();
  }

  /**
   * Opens the content stored under the given resource id; the returned handle must be closed.
   */
  ContentHandle openContent(String resourceId);

  /**
   * Thrown if the content could not be made available.
   */
  final class ContentOpenException extends IOException {
    public ContentOpenException(String message) {
      super(message);
    }
  }
}
