package unnamed;

import android.widget.SectionIndexer;

/**
 * A cursor over the doc list's rows that knows their sections: moves by position, hands out the
 * row at the current position and the sort key of its section.
 */
public interface SectionedAccessor<T> {
  /** The row at the current position, or null when there is none. */
  T getAccessor();

  void moveToPosition(int position) throws EntryAccessor.EntryUnavailableException;

  void close();

  int getCount();

  boolean isClosed();

  int getPosition();

  boolean isAfterLast();

  boolean isFirst();

  /** Moves to the next row that can be read; false when none is left. */
  boolean isLast();

  /** Moves to the first row; false when it cannot be read. */
  boolean hasEntry();

  SectionIndexer getSectionIndexer();

  /** The sort key of the current row's section. */
  SortKey getSectionKey();
}
