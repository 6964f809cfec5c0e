package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body held in memory: the given bytes, written whole each time.
 */
public final class ByteRequestBody implements YahRequest.RequestBody {
  private final byte[] bytes;

  public ByteRequestBody(byte[] bytes) {
    if (bytes == null) {
      throw new NullPointerException();
    }
    this.bytes = bytes;
  }

  @Override
  public Long contentLength() {
    return Long.valueOf(bytes.length);
  }

  @Override
  public void writeTo(OutputStream stream) throws IOException {
    stream.write(bytes);
  }
}
