// Stand-in for Guava's Closeables: the members this app calls.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Closing helpers. */
public final class Closeables {
  private Closeables() {
  }

  /** Closes the closeable, if any; with swallowIOException an IOException is logged, not thrown. */
  public static void close(Closeable closeable, boolean swallowIOException) throws IOException {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      if (!swallowIOException) {
        throw e;
      }
      Logger.getLogger(Closeables.class.getName())
          .log(Level.WARNING, "IOException thrown while closing Closeable.", e);
    }
  }

  /** Closes the stream, if any; an IOException is logged, not thrown. */
  public static void closeQuietly(java.io.InputStream inputStream) {
    try {
      close(inputStream, true);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
  }
}
