// Stand-in for Guava's ByteSource (relocated into unnamed as DataSource2): a source of bytes that opens a fresh stream over them on each call.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public abstract class DataSource2 {

  /** Opens a new stream over the bytes, positioned at the start; the caller closes it. */
  public abstract InputStream openStream() throws IOException;

  /** The bytes of an array. */
  public static class ByteArraySource extends DataSource2 {
    final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
      if (bytes == null) {
        throw new NullPointerException();
      }
      this.bytes = bytes;
    }

    @Override
    public InputStream openStream() {
      return new ByteArrayInputStream(bytes);
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof ByteArraySource && Arrays.equals(bytes, ((ByteArraySource) other).bytes);
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
      return "DataSource2.wrap(" + bytes.length + " bytes)";
    }
  }
}
