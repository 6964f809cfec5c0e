package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that counts the bytes read through it; skipped bytes count too, and a reset
 * moves the count back to the mark.
 */
final class CountingInputStream extends FilterInputStream {
  /** The bytes read (or skipped) so far. */
  long count;
  private long mark = -1;

  CountingInputStream(InputStream in) {
    super(in);
  }

  @Override public int read() throws IOException {
    int result = in.read();
    if (result != -1) {
      count++;
    }
    return result;
  }

  @Override public int read(byte[] b, int off, int len) throws IOException {
    int result = in.read(b, off, len);
    if (result != -1) {
      count += result;
    }
    return result;
  }

  @Override public long skip(long n) throws IOException {
    long result = in.skip(n);
    count += result;
    return result;
  }

  @Override public synchronized void mark(int readlimit) {
    in.mark(readlimit);
    mark = count;
  }

  @Override public synchronized void reset() throws IOException {
    if (!in.markSupported()) {
      throw new IOException("Mark not supported");
    }
    if (mark == -1) {
      throw new IOException("Mark not set");
    }
    in.reset();
    count = mark;
  }
}
