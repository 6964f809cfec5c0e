/*
 * Presents an already open DoubleEndedFile as PDF data: streams and descriptors come from the
 * file's integer descriptor, and the length is the file's complete size.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.pdflib.DoubleEndedFile;

import java.io.FileInputStream;
import java.io.InputStream;

public final class DoubleEndedFileOpenedData implements Openable.OpenedData {
  private DoubleEndedFile file;

  public DoubleEndedFileOpenedData(DoubleEndedFile file) {
    this.file = file;
  }

  @Override
  public final InputStream openStream() {
    ParcelFileDescriptor d = openDescriptor();
    // Closing the returned stream also closes the descriptor made above.
    FileInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(d);
    return stream;
  }

  @Override
  @lombok.SneakyThrows
  public final ParcelFileDescriptor openDescriptor() {
    int fd = this.file.fd;
    // fromFd duplicates the descriptor and may throw IOException, which SneakyThrows rethrows
    // undeclared; each call yields a new descriptor.
    return ParcelFileDescriptor.fromFd(fd);
  }

  @Override
  public final long length() {
    return this.file.completeSize;
  }

  @Override
  public final String getContentType() {
    return "application/pdf";
  }
}
