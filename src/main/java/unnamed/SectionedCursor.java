/*
 * Joins several SectionedAccessors into one sequence. A CursorIndexer built from the list gives
 * the total count and the accessor for each overall position. moveToPosition reads and caches the
 * accessor and section key for the current position, and getAccessor and getSectionKey return
 * those cached values. isLast steps forward and hasEntry moves to the first position, both through
 * moveToPosition. close closes every joined accessor.
 */
package unnamed;

import unnamed.EntryAccessor.EntryUnavailableException;
import android.widget.SectionIndexer;

import java.util.List;

public final class SectionedCursor implements SectionedAccessor<Object> {
  public final CursorIndexer sectionIndexer;
  private SortKey currentEntryInfo;
  private ImmutableList<SectionedAccessor<?>> cursors;
  private boolean closed;
  private int position;
  private Object currentValue;

  public SectionedCursor(List<SectionedAccessor<?>> accessors) {
    this.closed = false;
    this.position = -1;
    this.currentValue = null;
    this.currentEntryInfo = null;
    this.cursors = ImmutableList.copyOf(accessors);
    this.sectionIndexer = new CursorIndexer(this.cursors);
  }

  @Override
  public final Object getAccessor() {
    return this.currentValue;
  }

  @Override
  public final void moveToPosition(int pos) {
    // The cached values are cleared first, so out-of-range moves and failed reads leave both null.
    this.currentValue = null;
    this.currentEntryInfo = null;
    // Positions are clamped to -1 before the first row or to totalCount after the last; for
    // example, with 5 rows, moving to 7 sets position 5 and makes isAfterLast true.
    if (pos < 0) {
      this.position = -1;
    } else if (pos >= this.sectionIndexer.totalCount) {
      this.position = this.sectionIndexer.totalCount;
    } else {
      this.position = pos;
      try {
        SectionedAccessor cursor = this.sectionIndexer.readItem(pos);
        this.currentValue = cursor.getAccessor();
        this.currentEntryInfo = cursor.getSectionKey();
      } catch (Exception exception) {
        this.currentValue = null;
        this.currentEntryInfo = null;
        throw exception;
      }
    }
  }

  @Override
  public final void close() {
    this.closed = true;
    // The closed flag is set first, then each joined accessor is closed in list order.
    ImmutableList<SectionedAccessor<?>> list = this.cursors;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      SectionedAccessor cursor = list.get(i);
      cursor.close();
    }
  }

  @Override
  public final int getCount() {
    return this.sectionIndexer.totalCount;
  }

  @Override
  public final boolean isClosed() {
    return this.closed;
  }

  @Override
  public final int getPosition() {
    return this.position;
  }

  @Override
  public final boolean isAfterLast() {
    boolean result = false;
    if (this.position == this.sectionIndexer.totalCount) {
      result = true;
    }
    return result;
  }

  @Override
  public final SectionIndexer getSectionIndexer() {
    return this.sectionIndexer;
  }

  @Override
  public final SortKey getSectionKey() {
    return this.currentEntryInfo;
  }

  @Override
  public final boolean isFirst() {
    boolean result = false;
    // True at the last position, as in the other SectionedAccessors (the name lies).
    if (this.position == this.sectionIndexer.totalCount - 1) {
      result = true;
    }
    return result;
  }

  @Override
  public final boolean isLast() {
    // From the after-last position there is nothing further to move to.
    if (this.position == this.sectionIndexer.totalCount) {
      return false;
    }
    int pos = this.position + 1;
    // Positions whose entry is unavailable are skipped. For example, from position 1 with 2
    // unavailable, it ends at 3 and returns true; it returns false once the end is passed.
    while (pos < this.sectionIndexer.totalCount) {
      try {
        // never taken; lets the checked exception be caught below
        if (false) {
          throw (EntryUnavailableException) null;
        }
        this.moveToPosition(pos);
        return true;
      } catch (EntryUnavailableException e) {
        pos = pos + 1;
      }
    }
    return false;
  }

  @Override
  public final boolean hasEntry() {
    try {
      // never taken; lets the checked exception be caught below
      if (false) {
        throw (EntryUnavailableException) null;
      }
      // Returns true unless reading position 0 throws EntryUnavailableException.
      this.moveToPosition(0);
      return true;
    } catch (EntryUnavailableException e) {
      return false;
    }
  }

}
