package unnamed;

import com.google.android.apps.viewer.data.Openable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Utilities for accessing data.
 */
public final class DataUtils {

    static {
        // Looks up the default charset when the class is loaded.
        Charset.defaultCharset();
    }

    /**
     * Reads all of the bytes from the given {@code input}.
     *
     * @throws IOException if an I/O error occurs while reading or data is too large
     */
    public static byte[] readAllBytes(Openable.OpenedData input) throws IOException {
        // 1024 is only a starting capacity for unknown lengths; the output grows as needed.
        int bufferSize = 1024;

        long length = input.length();
        // A single Java array can hold at most Integer.MAX_VALUE bytes, so longer data is rejected
        // before any reading.
        if (length > Integer.MAX_VALUE) {
            throw new IOException("data is too large " + length);
        }
        // A length of zero or less is taken as unknown and keeps the default capacity.
        if (length > 0) {
            bufferSize = (int) length;
        }
        return readStream(input.openStream(), bufferSize);
    }

    /**
     * Reads all of the bytes from the given {@code inputStream} and closes it.
     *
     * @throws IOException if an I/O error occurs while reading.
     */
    private static byte[] readStream(InputStream inputStream, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
        try {
            IOUtils.copyAll(inputStream, out);
        } catch (OutOfMemoryError e2) {
            ViewerErrorLogger.logError("DataUtils", "toByteArray", e2.toString());
            IOException ioException = new IOException(e2);
            throw ioException;
        } finally {
            // The stream is always closed, even when the copy fails.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    ErrorLogger.instance.log(e);
                }
            }
        }
        return out.toByteArray();
    }

}
