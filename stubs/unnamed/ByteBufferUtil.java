// Stand-in for Glide's ByteBufferUtil: reads a whole stream into a buffer.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Buffer helpers of the image loader. */
public final class ByteBufferUtil {
  private ByteBufferUtil() {}

  /** Every remaining byte of the stream, in a direct buffer positioned at 0. */
  public static ByteBuffer fromStream(InputStream stream) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
    byte[] chunk = new byte[16 * 1024];
    int read;
    while ((read = stream.read(chunk)) >= 0) {
      out.write(chunk, 0, read);
    }
    byte[] bytes = out.toByteArray();
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    buffer.rewind();
    return buffer;
  }
}
