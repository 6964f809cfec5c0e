// Stand-in for the HTTP client library's InputStreamContent: a request body read from a stream (once), closed after writing.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A body copied from an input stream, which is closed once written. */
public final class StreamContent extends ByteSource {
  private final InputStream inputStream;
  /** The length, or -1 when not known. */
  public long length = -1;

  public StreamContent(String type, InputStream inputStream) {
    super(type);
    if (inputStream == null) {
      throw new NullPointerException();
    }
    this.inputStream = inputStream;
  }

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    try {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = inputStream.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      out.flush();
    } finally {
      inputStream.close();
    }
  }
}
