package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that counts what has gone through it: {@link #offset} is where the next byte
 * lands, as a PDF's cross-reference table needs for each object.
 */
public final class OffsetWriter extends FilterOutputStream {
  /** The number of bytes written so far. */
  public long offset;

  public OffsetWriter(OutputStream out) {
    super(out);
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    offset++;
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    offset += len;
  }
}
