/*
 * Base type for closeable, read-only iterators that yield futures of entry attributes.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Future;

public abstract class EntryFutureSource extends UnmodifiableIterator<Future<EntryAttributes>> implements Closeable {
}
