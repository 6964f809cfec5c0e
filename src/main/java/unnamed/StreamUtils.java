package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility operations for streams.
 */
public final class StreamUtils {

  /**
   * Reads the whole stream converting it into a string. This method does not close
   * the input stream.
   */
  public static String readStream(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int length = 0;
    // 16 KB read buffer; the stream is drained until read returns -1, so this blocks on streams
    // that never end.
    byte[] buffer = new byte[1024 * 16];
    while ((length = in.read(buffer)) != -1) {
      out.write(buffer, 0, length);
    }
    // Bytes are decoded as UTF-8 regardless of their real encoding.
    return out.toString("UTF8");
  }
}
