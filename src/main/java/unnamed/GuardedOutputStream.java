package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps the stream handed out for writing content. Both the writer and the builder that commits
 * the content may close it, so only the first close reaches the underlying stream; writes after
 * that fail.
 */
public final class GuardedOutputStream extends FilterOutputStream {
  private boolean closed;

  public GuardedOutputStream(OutputStream out) {
    super(out);
  }

  private void checkOpen() throws IOException {
    if (closed) {
      throw new IOException("Stream already closed");
    }
  }

  @Override
  public void write(int b) throws IOException {
    checkOpen();
    out.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    checkOpen();
    out.write(b, off, len);
  }

  @Override
  public void flush() throws IOException {
    checkOpen();
    out.flush();
  }

  @Override
  public void close() throws IOException {
    if (closed) {
      return;
    }
    closed = true;
    out.close();
  }
}
