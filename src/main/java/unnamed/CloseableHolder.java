/*
 * Wraps a NamedItem in a Closeable whose close does nothing, so closing leaves the item untouched.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableHolder {

    public final class CloseableResource implements Closeable {

        public final NamedItem resource;

        public CloseableResource(NamedItem resource) {
            this.resource = resource;
        }

        @Override
        public void close() {
        }
    }
}
