package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An {@link InputStream} decorator that does not close delegate.
 *
 */
public final class NonClosingInputStream extends FilterInputStream {

  /**
   * Create a non-closing wrapper around the given stream.
   */
  public NonClosingInputStream(InputStream stream) {
    // Reads and skips pass through; only close is suppressed.
    super(stream);
  }

  /**
   * The owner of the underlying stream must close it; callers closing this wrapper leave it open.
   */
  @Override
  public void close() {
    // do nothing
  }
}
