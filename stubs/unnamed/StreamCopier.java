// Stand-in for Guava's ByteStreams: the members this app calls.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Byte stream helpers; no method closes the streams it is given. */
public final class StreamCopier {
  private static final int BUFFER_SIZE = 8192;

  private StreamCopier() {
  }

  /** Copies everything the input has into the output and returns the number of bytes copied. */
  public static long copy(InputStream from, OutputStream to) throws IOException {
    if (from == null || to == null) {
      throw new NullPointerException();
    }
    byte[] buffer = new byte[BUFFER_SIZE];
    long total = 0;
    while (true) {
      int read = from.read(buffer);
      if (read == -1) {
        return total;
      }
      to.write(buffer, 0, read);
      total += read;
    }
  }

  /** Reads the input to its end. */
  public static byte[] toByteArray(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(32, in.available()));
    copy(in, out);
    return out.toByteArray();
  }

  /** A view of the input that ends after at most limit bytes. */
  public static InputStream limit(InputStream in, long limit) {
    if (in == null) {
      throw new NullPointerException();
    }
    if (limit < 0) {
      throw new IllegalArgumentException("limit is negative");
    }
    return new LimitedInputStream(in, limit);
  }

  /** Skips exactly n bytes of the input; fails with EOFException when it ends first. */
  public static void skipFully(InputStream in, long n) throws IOException {
    long toSkip = n;
    while (toSkip > 0) {
      long skipped = in.skip(toSkip);
      if (skipped == 0) {
        // skip() may return 0 without being at the end; a read tells.
        if (in.read() == -1) {
          throw new EOFException("reached end of stream after skipping " + (n - toSkip)
              + " bytes; " + n + " bytes expected");
        }
        skipped = 1;
      }
      toSkip -= skipped;
    }
  }

  private static final class LimitedInputStream extends FilterInputStream {
    private long left;
    private long mark = -1;

    LimitedInputStream(InputStream in, long limit) {
      super(in);
      left = limit;
    }

    @Override
    public int available() throws IOException {
      return (int) Math.min(in.available(), left);
    }

    @Override
    public synchronized void mark(int readLimit) {
      in.mark(readLimit);
      mark = left;
    }

    @Override
    public int read() throws IOException {
      if (left == 0) {
        return -1;
      }
      int result = in.read();
      if (result != -1) {
        --left;
      }
      return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
      if (left == 0) {
        return -1;
      }
      len = (int) Math.min(len, left);
      int result = in.read(b, off, len);
      if (result != -1) {
        left -= result;
      }
      return result;
    }

    @Override
    public synchronized void reset() throws IOException {
      if (!in.markSupported()) {
        throw new IOException("Mark not supported");
      }
      if (mark == -1) {
        throw new IOException("Mark not set");
      }
      in.reset();
      left = mark;
    }

    @Override
    public long skip(long n) throws IOException {
      n = Math.min(n, left);
      long skipped = in.skip(n);
      left -= skipped;
      return skipped;
    }
  }
}
