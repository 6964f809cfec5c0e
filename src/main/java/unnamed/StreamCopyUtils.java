/*
 * Copies an input stream to an output stream in 4096-byte chunks until end of stream, and returns
 * the byte count as a long. Neither stream is closed. A 10000-byte input is written as 4096, 4096
 * and 1808 bytes, and 10000 is returned.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopyUtils {
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        long totalRead = 0;
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return totalRead;
            }
            out.write(buffer, 0, read);
            totalRead += read;
        }
    }
}
