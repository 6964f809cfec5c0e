/*
 * Contract for keeping unfinished downloads by key: open makes a new PartialDownloadedFile over a
 * ContentEditor, put stores one and get returns a stored one. A PartialDownloadedFile takes data
 * through write, is flagged with markComplete and is Closeable.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface PartialDownloadCache {

  PartialDownloadedFile open(ContentEditor brain, String ext);

  PartialDownloadedFile get(String encryptedFormat);

  void put(String encryptedFormat, PartialDownloadedFile partialFile);

  public interface PartialDownloadedFile extends Closeable {

    void write(InputStream source) throws IOException;

    void markComplete();

    String getKey();

    @Override
    void close() throws IOException;

    long getBytesWritten();

    boolean isComplete();

    boolean isOpen();

    ParcelFileDescriptor getDescriptor() throws IOException;
  }
}
