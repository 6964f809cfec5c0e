/*
 * Exposes a cursor as an iterator whose elements are the cursor object itself, and ends iteration
 * once the cursor is closed, past its last row or at the position limit. The code here only reads
 * the cursor's position and flags and never moves it.
 */
package unnamed;

public final class BoundedCursorIterator extends AbstractIterator<FullEntryCursor> {

  private FullEntryCursor source;

  private int limit;

  private boolean firstConsumed = false;

  /**
   * Rejects an empty cursor and a limit that is not above the current position. For example, a
   * cursor at position 2 needs a limit of at least 3.
   */
  public BoundedCursorIterator(FullEntryCursor source, int limit) {
    boolean condition = source.getCount() > 0;
    if (!condition) {
      throw new IllegalArgumentException();
    }
    condition = limit > source.getPosition();
    if (!condition) {
      throw new IllegalArgumentException();
    }
    this.source = source;
    this.limit = limit;
  }

  @Override
  protected FullEntryCursor computeNext() {
    // Setting the state to 3 ends the iteration.
    FullEntryCursor result;
    if (this.source.isClosed()) {
      result = null;
      state = 3;
    } else if (this.source.isAfterLast()) {
      // A cursor that has run past its last row is closed here. A cursor that was already closed
      // is left alone.
      this.source.close();
      result = null;
      state = 3;
    } else {
      int position = this.source.getPosition();
      if (position >= this.limit) {
        result = null;
        state = 3;
      } else if (this.firstConsumed && position == this.limit - 1) {
        result = null;
        state = 3;
      } else {
        // The first call that passes the limit checks sets the flag and returns the cursor at
        // once.
        if (!this.firstConsumed) {
          this.firstConsumed = true;
        } else if (position >= this.limit || !this.source.isLast()) {
          state = 3;
          return null;
        }
        return this.source;
      }
    }
    return result;
  }
}
