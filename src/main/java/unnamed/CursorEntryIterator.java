/*
 * Adapts a cursor into an entry future source that returns already-completed futures wrapping the
 * cursor's row accessor. hasNext closes the cursor when it is on its first row or after its last.
 * next throws once the cursor is closed or is not on its last row.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.concurrent.Future;

final class CursorEntryIterator extends EntryFutureSource {

	private FullEntryCursor source;

	public CursorEntryIterator(FullEntryCursor source) {
		if (source == null) {
			throw new NullPointerException();
		}
		this.source = source;
	}

	@Override
	public void close() {
		this.source.close();
	}

	@Override
	public boolean hasNext() {
		boolean closed = this.source.isClosed();
		boolean status = false;
		if (!closed) {
			if (!this.source.isFirst() && !this.source.isAfterLast()) {
				status = true;
			} else {
				this.source.close();
				status = false;
			}
		}
		return status;
	}

	@Override
	public Future<EntryAttributes> next() {
		if (this.source.isClosed() || !this.source.isLast()) {
			throw new NoSuchElementException();
		}
		return Futures.immediateFuture((EntryAttributes) this.source.getAccessor());
	}
}
