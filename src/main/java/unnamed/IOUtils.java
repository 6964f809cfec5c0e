/*
 * Copies bytes between streams in a read-write loop with an 8192-byte buffer. copyAll reads to the
 * end of the stream, and copyUpTo stops once a byte count has been reached. copy and copyLimited
 * wrap these two, close both streams whatever happens and turn an IOException into -1. readString
 * decodes a full copy as UTF-8. copyWithProgress copies chunk by chunk, reports a fraction done to
 * a FetchTask, and stops early when a prefetch task is cancelled.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class IOUtils {

    /**
     * Returns the number of bytes copied, or -1 on any read or write error, so a partial copy is
     * not distinguished from none. Both streams end up closed, and errors while closing are logged
     * rather than thrown.
     */
    public static int copy(InputStream inputStream, OutputStream outputStream) {
        int returnVal = -1;
        try {
            try {
                returnVal = copyAll(inputStream, outputStream);
                inputStream.close();
            } catch (IOException e) {
                returnVal = -1;
                Log.w("IOUtils", "i/o error while copying streams", e);
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    ErrorLogger.instance.log(e2);
                }
            }
            try {
                outputStream.close();
            } catch (Exception e3) {
                ErrorLogger.instance.log(e3);
            }
            return returnVal;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e4) {
                    ErrorLogger.instance.log(e4);
                }
            }
            try {
                outputStream.close();
            } catch (Exception e5) {
                ErrorLogger.instance.log(e5);
            }
            throw th;
        }
    }

    /**
     * Copies up to maxBytes. The limit is checked before each read, so the count can pass it by up
     * to 8191 bytes: with maxBytes 10000, two full reads copy 16384.
     */
    public static int copyLimited(InputStream inputStream, OutputStream outputStream, int maxBytes) {
        int returnVal = -1;
        try {
            try {
                returnVal = copyUpTo(inputStream, outputStream, maxBytes);
                inputStream.close();
            } catch (IOException e) {
                returnVal = -1;
                Log.w("IOUtils", "i/o error while copying streams", e);
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    ErrorLogger.instance.log(e2);
                }
            }
            try {
                outputStream.close();
            } catch (Exception e3) {
                ErrorLogger.instance.log(e3);
            }
            return returnVal;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e4) {
                    ErrorLogger.instance.log(e4);
                }
            }
            try {
                outputStream.close();
            } catch (Exception e5) {
                ErrorLogger.instance.log(e5);
            }
            throw th;
        }
    }

    /**
     * Returns null when the copy fails and an empty string for an empty stream. The input stream
     * is closed by copy.
     */
    public static String readString(InputStream inputStream) {
        String str = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (copy(inputStream, outputStream) != -1) {
            try {
                str = new String(outputStream.toByteArray(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 is not supported?");
            }
        }
        return str;
    }

    /**
     * Returns true when the input is exhausted and false when a cancelled prefetch task stops the
     * copy. Only prefetch tasks are checked, so any other task copies to the end. After each chunk
     * the fraction is reported: 16384 of 65536 bytes gives 0.25. A totalBytes of -1 means the size
     * is unknown, and then no progress is sent.
     */
    public static boolean copyWithProgress(InputStream inputStream, OutputStream outputStream, long totalBytes, IOUtils.TaskRef activity) throws IOException {
        int bytes;
        long l = 0;
        boolean keepGoing;
        do {
            // Each chunk is at least 8192 bytes unless the stream ends first, because copyUpTo
            // keeps reading short reads until it reaches the limit.
            bytes = copyUpTo(inputStream, outputStream, 8192);
            if (bytes <= 0) {
                return true;
            }
            l += (long) bytes;
            if (activity.task.prefetch && ((AsyncTask) activity.task).isCancelled()) {
                // The cancelled task reports itself: AsyncTask calls its onCancelled, which fails the
                // callback with the result this copy leads to.
                keepGoing = false;
            } else {
                if (totalBytes != -1) {
                    FetchTask.reportProgress(activity.task, new Float[] {(float) l / (float) totalBytes});
                }
                keepGoing = true;
            }
        } while (keepGoing);
        return false;
    }

    /**
     * A read returning 0 is treated like end of stream and stops the loop. The output is flushed
     * once, at the end.
     */
    public static int copyAll(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int totalSize = 0;
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead <= 0) {
                break;
            }
            totalSize += bytesRead;
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        return totalSize;
    }

    /**
     * Streams the copied bytes through with no buffering across calls.
     */
    static int copyUpTo(InputStream inputStream, OutputStream outputStream, int maxSize) throws IOException {
        int bytesRead = 0;
        byte[] buffer = new byte[8192];
        while (bytesRead < maxSize) {
            int n = inputStream.read(buffer);
            if (n <= 0) {
                break;
            }
            bytesRead += n;
            outputStream.write(buffer, 0, n);
        }
        outputStream.flush();
        return bytesRead;
    }

    /**
     * Wraps the FetchTask whose cancel state and progress reporting copyWithProgress uses.
     */
    public static final class TaskRef {
        public final FetchTask task;

        public TaskRef(FetchTask fetchtask) {
            task = fetchtask;
        }
    }
}
