/*
 * Holds a loaded file either as an open InputStream (local files and data URLs) or as a byte array
 * (downloads), and each public constructor sets only one of them. close closes only the stream, so
 * for a byte result it does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class FileResult implements Closeable {
    public final InputStream stream;
    public byte[] bytes;

    public FileResult(InputStream stream) {
        this(stream, (byte[])null);
    }

    public FileResult(byte[] bytes) {
        this((InputStream)null, bytes);
    }

    private FileResult(InputStream stream, byte[] bytes) {
        this.stream = stream;
        this.bytes = bytes;
    }

    @Override
    public final void close() throws IOException {
        if (this.stream != null) {
            this.stream.close();
        }
    }
}
