package unnamed;

import unnamed.EntryAccessor.EntryUnavailableException;
import java.io.Closeable;

/**
 * Holds a range of cursor that represents a page.
 */
public final class CursorPage implements Closeable {
  /**
   * The offset given when this page was created.
   */
  public final int offset;
  /**
   * The position of {@code cursor} when this page was created.
   */
  public final int count;
  /**
   * The cursor this page covers.
   */
  public final FullEntryCursor cursor;

  /**
   * The smaller of offset + count and the number of items in the cursor.
   */
  public final int limit;

  /**
   * Creates a page over the given cursor; the offset must be positive.
   */
  public CursorPage(FullEntryCursor cursor, int offset) {
    // The delegated constructor reads the cursor first, so a null cursor fails there before this
    // check.
    this(cursor, offset, true);
    if (cursor == null) {
      throw new NullPointerException();
    }
    if (offset <= 0) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Create a page that covers the given cursor.
   */
  public CursorPage(FullEntryCursor cursor, int offset, boolean hasEntry) {
    this.cursor = cursor;
    if (hasEntry) {
      // Called for its effect on the cursor position before the position is recorded as count.
      cursor.hasEntry();
    }
    this.count = cursor.getPosition();
    this.offset = offset;
    // Clamps the end to the cursor size; offset 10, count 5 and 12 rows give limit 12.
    this.limit = Math.min(offset + count, cursor.getCount());
  }

  public void moveTo(int position) {
    try {
      cursor.moveToPosition(position);
    } catch (Exception e) {
      // A failed move is turned into an error, so callers must pass positions inside the page.
      // (EntryCursor throws EntryUnavailableException whether or not FullEntryCursor declares it.)
      if (e instanceof EntryUnavailableException) {
        throw new AssertionError("could not move cursor to position " + position, e);
      }
      throw (RuntimeException) e;
    }
  }

  @Override
  public void close() {
    cursor.close();
  }
}
