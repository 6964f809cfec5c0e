package unnamed;

import java.io.Closeable;

/**
 * A resource that frees what it holds when closed.
 */
public interface Releasable extends Closeable {
}
