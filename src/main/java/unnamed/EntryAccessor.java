package unnamed;

/**
 * A positioned view over a list of entries: it is moved to a row, then the row's entry is read.
 */
public interface EntryAccessor {

  /** Returns the number of rows. */
  int getCount();

  /** Moves to the given row; fails if the row is outside the list. */
  void moveToPosition(int position) throws CursorPositionException;

  /** Releases the rows. */
  void close();

  /** The entry at a row could not be read. */
  class EntryUnavailableException extends Exception {
    public final int position;

    public EntryUnavailableException(int position) {
      super("Entry unavailable at position " + position);
      this.position = position;
    }

    public EntryUnavailableException(String message) {
      super(message);
      this.position = -1;
    }
  }

  /** A move to a row outside the list. */
  class CursorPositionException extends EntryUnavailableException {
    public CursorPositionException(int position) {
      super(position);
    }
  }
}
