// Stand-in for Guava's Closer: the members this app calls.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Closes the resources pushed onto it, last pushed first. The first failure is thrown once all
 * are closed; later failures go to the suppressor.
 */
public final class CloseableStack implements Closeable {

  /** Hears a failure that came after the first one while closing. */
  public interface Suppressor {
    void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
  }

  /** Adds each later failure to the first one as a suppressed exception. */
  public static final Suppressor SUPPRESSOR = new Suppressor() {
    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
      if (thrown != suppressed) {
        thrown.addSuppressed(suppressed);
      }
    }
  };

  /** The resources to close; the first one is closed first. */
  public final Deque<Closeable> stack = new ArrayDeque<>(4);

  private final Suppressor suppressor;

  public CloseableStack(Suppressor suppressor) {
    if (suppressor == null) {
      throw new NullPointerException();
    }
    this.suppressor = suppressor;
  }

  @Override
  public void close() throws IOException {
    Throwable thrown = null;
    while (!stack.isEmpty()) {
      Closeable closeable = stack.removeFirst();
      try {
        closeable.close();
      } catch (Throwable e) {
        if (thrown == null) {
          thrown = e;
        } else {
          suppressor.suppress(closeable, thrown, e);
        }
      }
    }
    if (thrown != null) {
      if (thrown instanceof IOException) {
        throw (IOException) thrown;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof Error) {
        throw (Error) thrown;
      }
      throw new AssertionError(thrown);
    }
  }
}
